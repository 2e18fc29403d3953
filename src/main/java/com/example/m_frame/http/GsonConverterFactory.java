/*
 * Plugs a response converter into Retrofit. For every return type, it hands the shared Gson and
 * the target type to GsonResponseBodyConverter. It provides no request converter, so request
 * bodies must be passed as ready-made RequestBody objects or converted by another factory.
 */
package com.example.m_frame.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 转换器工厂：响应体交给 GsonResponseBodyConverter 解外层并解密
 * （请求体都由调用方直接构造 RequestBody）
 */
public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // Rejects null here, so a misconfigured setup fails when it is built rather than on the
        // first response.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Claims every type, so no converter factory added after this one is ever consulted for
        // responses.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
