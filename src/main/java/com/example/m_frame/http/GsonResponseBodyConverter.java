/*
 * Turns a Retrofit response body into the requested type. A body of exactly 200 is parsed
 * directly. Any other body is read as a BaseResultEntity envelope whose code must be the string
 * 200, or else a MyException carrying its msg is thrown. On success the envelope's ret data is
 * AES-decrypted, and the resulting JSON is parsed into the target type.
 */
package com.example.m_frame.http;

import android.text.TextUtils;
import android.util.Log;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.exception.MyException;
import com.example.m_frame.utils.aesutil.AESTool;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Gson响应体转换器
 */
class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so it is read just once, here.
        String response = value.string();
        Object result = null;

        // An empty body fails with a MyException that has an empty message.
        if (response == null || "".equals(response) || response.length() <= 0 || response.isEmpty()) {
            throw new MyException("");
        } else {
            if(response.equals("200")){
                result = gson.fromJson(response, type);
            }else{
                Log.i("lwyf","result---->>"+response);
                BaseResultEntity httpResult = gson.fromJson(response, BaseResultEntity.class);
                if (!httpResult.getCode().equals("200")) {
                    Log.i("RetrofitLog","get----->>>>"+httpResult.getCode());
                    throw new MyException(httpResult.getMsg());
                }
                String params = "";
                try {
                    // 返回数据为AES加密，解密后再解析
                    if(httpResult.getRet() != null && !TextUtils.isEmpty(httpResult.getRet().getData())){
                     params = AESTool.decrypt(httpResult.getRet().getData(), "AES_KEY_PLACEHOLDER");
                        Log.i("RetrofitLog","getparams----->>>>"+params);
                        if(TextUtils.isEmpty(params)){
                            // An empty decryption result returns null without parsing.
                            return null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decryption errors are rethrown unchecked, keeping only their message.
                    throw new MyException(e.getMessage());
                }
                // With no ret data, params stays empty and Gson yields null for it.
                result = gson.fromJson(params, type);
            }
        }


        return (T) result;

    }
}
