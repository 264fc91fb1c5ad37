// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location). Only the address
// and GPS switches change what the stand-in LocationClient does; the other settings are accepted
// and have no effect on a one-shot fix read from the device.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    boolean openGps;

    public enum LocationMode {
        Hight_Accuracy
    }

    public enum BDLocationPurpose {
        SignIn
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    public void setLocationPurpose(BDLocationPurpose purpose) {
    }
}
