package com.baidu.navisdk.adapter;

/**
 * Stand-in for the Baidu navi SDK: navigator settings. The stand-in only keeps the values.
 */
public class BNaviSettingManager {

    private static int showTotalRoadConditionBar;
    private static int voiceMode;
    private static int realRoadCondition;

    public static void setShowTotalRoadConditionBar(int mode) {
        showTotalRoadConditionBar = mode;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static void setRealRoadCondition(int mode) {
        realRoadCondition = mode;
    }

    public static int getShowTotalRoadConditionBar() {
        return showTotalRoadConditionBar;
    }

    public static int getVoiceMode() {
        return voiceMode;
    }

    public static int getRealRoadCondition() {
        return realRoadCondition;
    }
}
