/*
 * Builds 500 ms vertical slide animations measured in multiples of the view's own height, with no
 * sideways movement. Each call returns a new TranslateAnimation, used to slide a view in or out at
 * its bottom or top edge.
 */
package com.gx.gxonline.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     *
     * 自下而上的show动画
     *
     */
    public static TranslateAnimation getShowTranslateAnimation(){

        TranslateAnimation mShowAction;
        // Y starts at 1, one full own height below its place, and ends at 0, so the view rises
        // into position.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        return mShowAction;
    }
    /**
     *
     * 自上而下的hid动画
     *
     */

    public static TranslateAnimation getHidTranslateAnimation(){

        TranslateAnimation mHiddenAction;
        // Y goes from 0 to 1, so the view slides down by its full height and leaves through the
        // bottom.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);

        return mHiddenAction;
    }


    /**
     *
     * 自上而下的show动画
     *
     */
    public static TranslateAnimation getShowTranslateAnimationTop(){

        TranslateAnimation mShowAction;
        // Y starts at -1, one height above its place, so the view drops down into position.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        return mShowAction;
    }
    /**
     *
     * 自下而上的hid动画
     *
     */
    public static TranslateAnimation getHidTranslateAnimationTop(){

        TranslateAnimation mHiddenAction;
        // Y ends at -1, one height above, so the view leaves through the top.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(500);

        return mHiddenAction;
    }


}
