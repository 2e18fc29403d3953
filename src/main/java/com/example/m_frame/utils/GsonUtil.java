/*
 * Turns objects and maps into JSON text with one shared Gson instance that uses default settings.
 */
package com.example.m_frame.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Gson 工具：对象/Map 转 JSON 串
 */
public class GsonUtil {

    /**
     * Default settings leave null fields out of the output.
     */
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 对象转 JSON 串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Map 转 JSON 串
     */
    public static String mapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }
}
