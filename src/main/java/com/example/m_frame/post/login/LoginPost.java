/*
 * Login request holder that stores the subscriber, user name and password passed to the
 * constructor. getSubscirber returns that same subscriber so the caller can attach it to the
 * request's observable.
 */
package com.example.m_frame.post.login;

import com.example.m_frame.entity.BaseEntity;
import com.example.m_frame.http.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class LoginPost extends BaseEntity{
    /**
     * Media type for the request bodies this class builds: JSON with the UTF-8 charset.
     */
    private final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Observable用 listener 注册到这里
     */
    private Subscriber mSubscriber;
    private String username;
    private String pwd;
    public LoginPost(Subscriber getTopMovieOnNext, String username,String pwd){
        this.mSubscriber = getTopMovieOnNext;
        this.username = username;
        this.pwd = pwd;
    }
    @Override
    public Observable getObservable(HttpService methods) {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "");
        return null;
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
