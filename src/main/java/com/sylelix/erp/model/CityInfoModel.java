/*
 * Holds a region reply as Gson parses it: data is a list of entries, each with a code, a name and
 * a level number. data stays null when the reply omits it, so callers check before looping.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Region list of globalApi getCityInfoList and getCityInfoListByParentCodeAndLevel.
 * unitLevel is 1 (province), 2 (city) or 3 (county).
 */
public class CityInfoModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String unitCode;
        private String unitName;
        private int unitLevel;

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitName() {
            return unitName;
        }

        public int getUnitLevel() {
            return unitLevel;
        }
    }
}
