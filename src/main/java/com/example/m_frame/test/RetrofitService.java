/*
 * Retrofit API whose download call sends a GET request to the downFile path with a name query
 * parameter.
 */
package com.example.m_frame.test;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitService {
    String BASE_URL = "http://192.168.5.228:8080/";

    @GET("bus-api-release/userCenter/downFile")
    Call<ResponseBody> download(@Query("name")String url);
}
