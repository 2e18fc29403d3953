/*
 * Interface for online data items that expose a file type and a file name.
 */
package com.example.m_frame.interfaces;

//在线数据操作接口
public interface OnlineDataInterface {
    public String getMyFileType();//文件类型
    public String getMyFileName();//文件名
}
