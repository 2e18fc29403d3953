package com.example.m_frame.post.officetracking;

import com.example.m_frame.entity.BaseEntity;
import com.example.m_frame.http.HttpService;

import rx.Observable;
import rx.Subscriber;

/**
 * Case tracking request holder that stores a subscriber, an id, a state string and the paging
 * values pageNum and pageSize. getSubscirber returns the stored subscriber.
 */
public class CaseTrackPost extends BaseEntity {

    /**
     * These fields have package access, so other classes in this package can read them directly.
     */
    Subscriber mSubscriber;
    String state;
    String id;
    int pageNum;
    int pageSize;
    public CaseTrackPost(Subscriber getTopMovieOnNext, String id, String state,int pageNum,int pageSize){
        this.mSubscriber = getTopMovieOnNext;
        this.state = state;
        this.id = id;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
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
