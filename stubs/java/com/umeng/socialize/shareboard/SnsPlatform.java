package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK: one item of the share board.
 */
public class SnsPlatform {

    /**
     * Keeps just the platform and its label; Umeng's SnsPlatform also carries the item's icons.
     */
    public SHARE_MEDIA mPlatform;
    public String mShowWord;
}
