/*
 * Event object posted through EventBus between screens: what holds one of the What codes, and data
 * carries an optional payload. The codes are plain int constants, so two codes with the same value
 * could not be told apart.
 */
package com.gx.gxonline.photo;

/**
 * 说明：事件Event类
 */
public class MyEvent {

    public int what;
    public Object data;

    public MyEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public interface What{
        int DEL_PHO = 0;
        int DEL_PDF = 22;


        int TO_PDF_AND_PHO_RE = 11;
        int TO_PDF_NEW_FILE_FOR_PDF = 113;
        int TO_PDF_REFRESH_PHO = 114;
        int LONG_PRESS = 77;
        int MOVE_PDF = 66;

        int TO_PHO_NEW_FILE_FOR_PHO = 111111112;
        int TO_PHO_TORAME_FROM_SHOW_ACTIVITY = 115;
        int TO_PHO_REFRESH = 88;
        int TO_PHO_PDF_OK = 116;
        int TO_PHO_NO_DEL_PHO = 44;
        int TO_PHO_MOVE_PHO = 33;//导出移动来的
        int TO_PHO_FROM_SAVA_TO_MAP = 1000;


        int FROM_EDIT_ACTIVITY = 119;
        int TO_PDF_NO_DEL_PDF = 55;

    }
}
