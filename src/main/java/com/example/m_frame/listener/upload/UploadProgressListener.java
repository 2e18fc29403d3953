/*
 * Callback for upload progress that passes the amount done so far and the total.
 */
package com.example.m_frame.listener.upload;

/*******************************************
 * 类名称： UploadProgressListener
 * 类描述： 上传进度监听接口
 *******************************************
 */

public interface  UploadProgressListener{
    void onProgress(long progress, long total);
}
