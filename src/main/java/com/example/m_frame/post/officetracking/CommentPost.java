/*
 * Comment request holder that keeps a subscriber and a map of string parameters. getSubscirber
 * returns that subscriber.
 */
package com.example.m_frame.post.officetracking;

import com.example.m_frame.entity.BaseEntity;
import com.example.m_frame.http.HttpService;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CommentPost extends BaseEntity {

    private Subscriber mSubscriber;
    Map<String,String> map;

    public CommentPost(Subscriber getTopMovieOnNext,Map<String,String> map) {
        this.mSubscriber = getTopMovieOnNext;
        // The map reference is stored as given, so later changes made by the caller show through
        // here.
        this.map = map;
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
