/*
 * Abstract base for a network request: subclasses supply the Observable built from HttpService and
 * its Subscriber, while call logs each item's toString and returns it unchanged.
 */
package com.example.m_frame.entity;

import android.util.Log;

import com.example.m_frame.http.HttpService;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 *         网络请求基类
 */
public abstract class BaseEntity<T> implements Func1<T, T> {
    public abstract Observable getObservable(HttpService service);
    public abstract Subscriber getSubscirber();

    @Override
    public T call(T t) {
        Log.d("输出数据", t.toString());
        return t;
    }
}
