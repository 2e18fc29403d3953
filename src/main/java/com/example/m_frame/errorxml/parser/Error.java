/*
 * One entry of the error table: an integer code and its message, filled by SaxErrorParser and
 * written back by its serialize method. errorCode defaults to 0, which is also what the parser
 * stores for an unreadable code.
 */
package com.example.m_frame.errorxml.parser;

/**
 * 错误码表中的一项：错误码和对应的提示
 */
public class Error {

    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
