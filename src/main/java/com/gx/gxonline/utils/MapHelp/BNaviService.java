/*
 * Starts the Baidu navigation engine for the activity given at construction and, once the engine
 * reports success, applies display and voice settings. initNavi hands the SDK an init listener,
 * the caller's TTS handler and the internal TTS play-state listener, and the SDK then calls back
 * into onAuthResult, initSuccess or initFailed. An authorization failure only stores a message in
 * authinfo, while an engine init failure shows a toast.
 */
package com.gx.gxonline.utils.MapHelp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;

public class BNaviService {

    /**
     * Holds the key-check failure text with the SDK's message appended; it stays null unless
     * onAuthResult reports a nonzero status.
     */
    String authinfo;
    Activity mContext;

    public BNaviService(Activity context) {
        this.mContext = context;
    }

    /**
     * The SD card path and folder name go to the SDK's init unchanged, and null is passed for the
     * argument between the init listener and the TTS handler.
     */
    public void initNavi(String mSDCardPath, String APP_FOLDER_NAME, Handler ttsHandler) {

        BaiduNaviManager.getInstance().init(mContext, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                if (0 == status) ;
                else authinfo = "key校验失败, " + msg;

            }

            @Override
            public void initStart() {

            }

            @Override
            public void initSuccess() {
                // Settings are applied only here, after the engine is ready, so none of them run
                // when init fails.
                initSetting();
            }

            @Override
            public void initFailed() {
                Toast.makeText(mContext, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
            }
        }, null, ttsHandler, ttsPlayStateListener);

    }

    /**
     * 内部TTS播报状态回调接口
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    /**
     * Outer TTS player callback whose methods log each event under the test_TTS tag, some also
     * showing a toast; playTTSText and getTTSState both return 1.
     */
    private BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {

        @Override
        public void stopTTS() {
            Log.e("test_TTS", "stopTTS");
            Toast.makeText(mContext, "stopTTS", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void resumeTTS() {
            Log.e("test_TTS", "resumeTTS");
            Toast.makeText(mContext, "resumeTTS", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void releaseTTSPlayer() {
            Log.e("test_TTS", "releaseTTSPlayer");
            Toast.makeText(mContext, "releaseTTSPlayer", Toast.LENGTH_SHORT).show();
        }

        @Override
        public int playTTSText(String speech, int bPreempt) {
            Log.e("test_TTS", "playTTSText" + "_" + speech + "_" + bPreempt);

            Toast.makeText(mContext, "playTTSText", Toast.LENGTH_SHORT).show();

            return 1;
        }

        @Override
        public void phoneHangUp() {
            Log.e("test_TTS", "phoneHangUp");
            Toast.makeText(mContext, "phoneHangUp", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void phoneCalling() {
            Log.e("test_TTS", "phoneCalling");
        }

        @Override
        public void pauseTTS() {
            Log.e("test_TTS", "pauseTTS");
        }

        @Override
        public void initTTSPlayer() {
            Log.e("test_TTS", "initTTSPlayer");

        }

        @Override
        public int getTTSState() {
            Log.e("test_TTS", "getTTSState");
            return 1;
        }
    };

    /**
     * Each setter is given 1, turning on the full-route traffic bar, selecting voice mode 1 and
     * enabling live traffic.
     */
    private void initSetting() {
        // 显示全程路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置导航播报模式
        BNaviSettingManager.setVoiceMode(1);
        // 开启实时路况
        BNaviSettingManager.setRealRoadCondition(1);
    }

}
