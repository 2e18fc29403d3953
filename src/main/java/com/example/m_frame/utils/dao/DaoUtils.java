/*
 * Keeps the application context and lazily creates one shared HistorySearchManager and one
 * JpMessageManager, each built with that context on its first request and returned on every later
 * call. init has to run before either getter is first called, because each manager is constructed
 * with whatever the static context holds at that moment.
 */
package com.example.m_frame.utils.dao;

import android.content.Context;

import com.example.m_frame.manager.dao.HistorySearchManager;
import com.example.m_frame.manager.dao.JpMessageManager;

/**
 * @Description: 生成dao的单例
 */
public class DaoUtils {
    public static Context context;

    public static void init(Context context1) {
        // Stores the application context instead of the caller's, so the static field does not
        // keep an activity alive.
        context = context1.getApplicationContext();
    }
    private static HistorySearchManager historySearchManager;
    private  static JpMessageManager jpMessageManager;

    /**
     * 获取HistorySearchManager的实例
     *
     * @return
     */
    public static HistorySearchManager getHistorySearchInstance() {
        // Created only on the first call and then reused.
        if (historySearchManager == null) {
             historySearchManager = new HistorySearchManager(context);
        }

        return historySearchManager;
    }

    /**
     * 获取到jpushmessage实例文件
     * @return
     */
    public static JpMessageManager getJpMessageInstance(){
        if (jpMessageManager== null) {
            jpMessageManager = new JpMessageManager(context);
        }
        return jpMessageManager;
    }
}
