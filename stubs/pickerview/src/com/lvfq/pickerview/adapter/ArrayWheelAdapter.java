// Stand-in for pickerview's ArrayWheelAdapter (com.lvfq.pickerview): the items a WheelView shows.
package com.lvfq.pickerview.adapter;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        // An index out of range gives null here, where pickerview's adapter returns an empty
        // string.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
