/*
 * Base for download requests, each of which supplies a Retrofit Call built from the service.
 */
package com.example.m_frame.test;

import retrofit2.Call;

public abstract class BaseFileDownload {
    // 根据功能参数,获取不同Call
    public abstract Call getFileDownloadCall(RetrofitService service);
}
