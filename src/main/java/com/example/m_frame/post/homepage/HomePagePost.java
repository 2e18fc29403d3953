/*
 * Home page request holder that keeps the given subscriber and wraps the JSON string as a request
 * body with a JSON UTF-8 media type.
 */
package com.example.m_frame.post.homepage;

import com.example.m_frame.entity.BaseEntity;
import com.example.m_frame.http.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class HomePagePost extends BaseEntity {
    private final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Observable用 listener 注册到这里
     */
    private Subscriber mSubscriber;
    private RequestBody body;

    public HomePagePost(Subscriber getTopMovieOnNext, String jsonStr){
        this.mSubscriber = getTopMovieOnNext;
        // The body is built once, at construction, so the JSON string must be ready before this
        // object is created.
        body = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
    }

    @Override
    public Observable getObservable(HttpService methods) {
        return null;
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
