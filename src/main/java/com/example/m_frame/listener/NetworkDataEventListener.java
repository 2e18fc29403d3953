package com.example.m_frame.listener;

//网络数据事件回调接口
public interface NetworkDataEventListener<T> {

    /**
     * 网络数据返回成功的回调
     * @param data  泛型参数，用于接收数据
     */
    void OnSuccess(T data);

    /**
     * 网络数据返回失败的回调
     * @param msg 错误信息
     */
    void OnFailure(String msg);

}
