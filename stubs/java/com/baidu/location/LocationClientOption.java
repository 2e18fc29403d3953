package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: location request options. Only the address switch is
 * kept; without it a fix carries coordinates but no city or address.
 */
public class LocationClientOption {

    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
