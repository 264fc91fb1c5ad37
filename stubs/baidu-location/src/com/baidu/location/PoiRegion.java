// Stand-in for the Baidu location SDK's PoiRegion (com.baidu.location): the area the fix lies in.
// The device gives no such area, so BDLocation.getPoiRegion() is always null in the stand-in.
package com.baidu.location;

public class PoiRegion {
    private String derectionDesc;
    private String name;
    private String tags;

    public String getDerectionDesc() {
        return derectionDesc;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
