// Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location): the callbacks
// LocationClient delivers on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }
}
