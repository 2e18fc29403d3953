package com.baidu.navisdk.adapter;

/**
 * Stand-in for the Baidu navi SDK: an outside speech player the navigator may use.
 */
public interface BNOuterTTSPlayerCallback {

    int getTTSState();

    int playTTSText(String speech, int bPreempt);

    void phoneCalling();

    void phoneHangUp();

    void initTTSPlayer();

    void releaseTTSPlayer();

    void stopTTS();

    void resumeTTS();

    void pauseTTS();
}
