/*
 * Case query request holder that stores a subscriber and the projid and pwd values from the
 * constructor. getSubscirber returns that subscriber unchanged.
 */
package com.example.m_frame.post.officetracking;

import com.example.m_frame.entity.BaseEntity;
import com.example.m_frame.http.HttpService;

import rx.Observable;
import rx.Subscriber;

public class CaseQueryPost extends BaseEntity {
    /**
     * Observable用 listener 注册到这里
     */
    private Subscriber mSubscriber;
    private String projid;
    private String pwd;
    /**
     * All three arguments are stored exactly as given, with no null or empty check.
     */
    public CaseQueryPost(Subscriber getTopMovieOnNext, String projid,String pwd){
        this.mSubscriber = getTopMovieOnNext;
        this.projid = projid;
        this.pwd = pwd;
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
