/*
 * Two requests share one view. comment sends a string map plus a file string and reports an
 * untyped result. commentDetail loads a Comment by id. Each request has its own error callback.
 */
package com.gx.gxonline.contract.officetracking;

import com.example.m_frame.entity.Model.officetracking.Comment;

import java.util.Map;

public class CommentContrack {
    public interface Presenter {
        void comment(Map<String, String> map, String file);

        void commentDetail(String id);
    }

    public interface View {
        void onCommentSuccess(Object object);

        void onCommentError(String message);

        void onCommentDetailSuccess(Comment comment);

        void onCommentDetailError(String object);
    }
}
