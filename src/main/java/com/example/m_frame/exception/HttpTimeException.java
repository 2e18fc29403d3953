/*
 * Unchecked, so it can be thrown from Rx operators and callbacks without being declared. It
 * carries only a message.
 */
package com.example.m_frame.exception;

/**
 * 网络请求超时/服务端约定错误的异常，消息直接提示给用户
 */
public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }
}
