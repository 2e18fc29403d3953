package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: the listener a LocationClient reports fixes to.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
