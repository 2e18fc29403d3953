/*
 * An unchecked exception that carries a message. The int constructor turns a result code into text
 * through getApiExceptionMessage before passing it on.
 */
package com.example.m_frame.exception;

/**
 * 封装工具发生的异常
 */
public class MyException extends RuntimeException {

    public MyException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public MyException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 转换错误码为提示消息
     */
    private static String getApiExceptionMessage(int resultCode) {
        String message = "系统错误";
        return message;
    }

}
