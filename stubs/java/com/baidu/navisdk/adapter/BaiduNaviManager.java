package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Baidu navi SDK: there is no navigation engine here. init() reports, on the
 * main looper, a passed key check (status 0) and a successful start; launchNavigator() then
 * reports that the route was planned (onJumpToNavigator), on which the caller opens its own
 * guide screen, or onRoutePlanFailed when the engine is not started or fewer than two nodes are
 * given. uninit() stops the engine.
 */
public class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static boolean inited;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    /**
     * The activity, storage paths and TTS arguments are all ignored in this stub, whereas the SDK
     * uses them to set up its engine and speech.
     */
    public void init(Activity activity, String sdcardRootPath, String appFolderName,
                     final NaviInitListener naviInitListener, BNOuterTTSPlayerCallback ttsCallback,
                     Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (naviInitListener != null) {
                    naviInitListener.initStart();
                    naviInitListener.onAuthResult(0, "");
                }
                inited = true;
                if (naviInitListener != null) {
                    naviInitListener.initSuccess();
                }
            }
        });
    }

    /**
     * Preference and isGPSNav are ignored here; in the SDK they choose the route-plan preference
     * and real GPS guidance versus simulated guidance.
     */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, final RoutePlanListener listener) {
        final boolean ok = inited && activity != null && nodes != null && nodes.size() >= 2;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return ok;
    }

    public void uninit() {
        inited = false;
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }
}
