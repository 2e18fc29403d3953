/*
 * Wraps a Baidu LocationClient that is configured to return address details with each result.
 * Callers register a BDLocationListener, call start, and later call stop. start and stop both
 * check the client's started state first, so repeated calls are harmless.
 */
package com.gx.gxonline.utils.MapHelp;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务: 包装百度定位 LocationClient, 一次定位, 需要地址信息。
 * 用法: new LocationService(context) -> registerListener -> start; 收到结果后 stop。
 */
public class LocationService {

    private LocationClient client;

    public LocationService(Context context) {
        // 用 ApplicationContext, 不持有 Activity
        client = new LocationClient(context.getApplicationContext());
        // The option is applied before any start, so the first result already carries the address
        // fields.
        client.setLocOption(getDefaultLocationClientOption());
    }

    /** 默认定位参数: 需要地址(省市区) */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public boolean registerListener(BDLocationListener listener) {
        // A null listener is refused with false, and nothing is registered.
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        // Locking on this makes the check-then-start step atomic when start and stop come from
        // different threads.
        synchronized (this) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (this) {
            // Stopping a client that was never started is skipped.
            if (client.isStarted()) {
                client.stop();
            }
        }
    }

    /** 是否已停止(未开始也算停止) */
    public boolean isStoped() {
        return !client.isStarted();
    }
}
