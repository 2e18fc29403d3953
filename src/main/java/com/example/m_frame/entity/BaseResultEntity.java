/*
 * Holds the outer envelope of a server reply: a status code and a message at the top level, and
 * the payload one level down as a single string in ret.data. Callers reach the payload through
 * getRet().getData(), which throws NullPointerException if ret was never set.
 */
package com.example.m_frame.entity;

/**
 * 服务器返回的统一外层：code、msg、ret{data}
 * code 为 "200" 表示成功，data 为加密后的业务数据
 */
public class BaseResultEntity {

    private String code;
    private String msg;
    private Ret ret;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Ret getRet() {
        return ret;
    }

    public void setRet(Ret ret) {
        this.ret = ret;
    }

    public static class Ret {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
