/*
 * Lazily creates one process-wide OkHttpClient with 30-second connect, read and write timeouts and
 * hands it out, so every caller shares its connection pool and dispatcher.
 */
package com.example.m_frame.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求管理单例，持有共用的 OkHttpClient（超时设置）
 */
public class HttpManager {
    /** 超时时间（秒） */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpManager INSTANCE;

    private final OkHttpClient okHttpClient;

    private HttpManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static HttpManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from building two instances.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
