package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK: a location client with no positioning service behind it.
 * start() reports one fix, on the main looper, to the registered listeners. The fix is the place
 * the system properties give:
 * stub.location.lat / stub.location.lng (default 26.64 / 118.18),
 * stub.location.province (福建省), stub.location.city (南平市), stub.location.district (延平区),
 * stub.location.addr (province + city + district).
 */
public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Each start() reports exactly one fix, and that fix always succeeds. The SDK can report
     * failed fixes, and it keeps reporting at intervals when a scan span is set in the options.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // stop() before the fix arrives means no report
                if (!started) {
                    return;
                }
                BDLocation location = currentFix(option.needAddress);
                // listeners may stop or unregister while being called
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    if (started && listeners.contains(l)) {
                        l.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    /** The fix this stand-in reports, from the stub.location.* system properties. */
    public static BDLocation currentFix(boolean withAddress) {
        BDLocation location = new BDLocation();
        location.setLatitude(doubleProp("stub.location.lat", 26.64));
        location.setLongitude(doubleProp("stub.location.lng", 118.18));
        location.setRadius(40f);
        if (withAddress) {
            String province = System.getProperty("stub.location.province", "福建省");
            String city = System.getProperty("stub.location.city", "南平市");
            String district = System.getProperty("stub.location.district", "延平区");
            String addr = System.getProperty("stub.location.addr", province + city + district);
            location.setAddr(province, city, district, addr);
        }
        return location;
    }

    private static double doubleProp(String key, double def) {
        String v = System.getProperty(key);
        if (v == null || v.trim().length() == 0) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
