package com.example.m_frame.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class JpMessage {

    @Id(autoincrement = true)
    private Long id;

    private String unid;
    private String type;
    private String msg;
    private String punid;
    private String infounid;
    private String sync;
    private String isread;
    private String userunid;
    private String username;
    private String create_time;
    private String sync_time;
    private String read_time;

    @Generated(hash = 1022422954)
    public JpMessage(Long id, String unid, String type, String msg, String punid,
            String infounid, String sync, String isread, String userunid,
            String username, String create_time, String sync_time,
            String read_time) {
        this.id = id;
        this.unid = unid;
        this.type = type;
        this.msg = msg;
        this.punid = punid;
        this.infounid = infounid;
        this.sync = sync;
        this.isread = isread;
        this.userunid = userunid;
        this.username = username;
        this.create_time = create_time;
        this.sync_time = sync_time;
        this.read_time = read_time;
    }

    @Generated(hash = 310196204)
    public JpMessage() {
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPunid() {
        return punid;
    }

    public void setPunid(String punid) {
        this.punid = punid;
    }

    public String getInfounid() {
        return infounid;
    }

    public void setInfounid(String infounid) {
        this.infounid = infounid;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getUserunid() {
        return userunid;
    }

    public void setUserunid(String userunid) {
        this.userunid = userunid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSync_time() {
        return sync_time;
    }

    public void setSync_time(String sync_time) {
        this.sync_time = sync_time;
    }

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
