/*
 * Generic callback that receives each emitted result through onNext.
 */
package com.example.m_frame.listener;

public interface HttpOnNextListener<T> {

    public void onNext(T t);
}
