// Stand-in for the Baidu location SDK's Poi (com.baidu.location): a point of interest near the fix.
// The stand-in's fixes carry no POI list, so none is ever made.
package com.baidu.location;

public class Poi {
    private String name;
    private String tags;

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
