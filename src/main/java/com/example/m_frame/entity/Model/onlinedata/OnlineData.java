/*
 * Models a node in a tree of files and folders. Each OnlineData may hold child nodes of the same
 * type in list, and punid names its parent. It implements OnlineDataInterface by returning
 * fileType and fileName, so code written against that interface sees the same values as the plain
 * getters. Every field has a setter. The class is Serializable, so a whole subtree serializes with
 * it as long as the list it holds is serializable.
 */
package com.example.m_frame.entity.Model.onlinedata;

import com.example.m_frame.interfaces.OnlineDataInterface;

import java.io.Serializable;
import java.util.List;

/**
 * 在线资料库中的文件或文件夹（fileType "1" 文件夹，"0" 文件），list 为子项。
 */
public class OnlineData implements OnlineDataInterface, Serializable {
    private String unid;
    private String punid;  // 父文件夹
    private String attUnid;  // 附件 unid
    private String fileName;
    private String fileExt;
    private String fileSize;
    private String fileType;
    private String updateTime;
    private String userName;
    private String userUnid;
    /**
     * Null or empty for a node without children; the tree goes only as deep as the data supplied.
     */
    private List<OnlineData> list;

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public String getPunid() {
        return punid;
    }

    public void setPunid(String punid) {
        this.punid = punid;
    }

    public String getAttUnid() {
        return attUnid;
    }

    public void setAttUnid(String attUnid) {
        this.attUnid = attUnid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserUnid() {
        return userUnid;
    }

    public void setUserUnid(String userUnid) {
        this.userUnid = userUnid;
    }

    public List<OnlineData> getList() {
        return list;
    }

    public void setList(List<OnlineData> list) {
        this.list = list;
    }

    @Override
    public String getMyFileType() {
        // Returns the same field as getFileType, so setFileType changes what the interface
        // reports.
        return fileType;
    }

    @Override
    public String getMyFileName() {
        // Returns the same field as getFileName.
        return fileName;
    }
}
