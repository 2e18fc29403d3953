/*
 * Holds one receiver record as six strings: user id, infounid, punid, message type, push message
 * id and creation time, each with a bare getter and setter. Unlike JpMessage in the same package,
 * it carries no greenDAO annotations, so no table or DAO is generated for it.
 */
package com.example.m_frame.entity.dao;

public class JpReceiverInfo {


    /**
     * userunid : 47b094b6cd9145feab32d7922cc459fe
     * infounid : 6f26a2d59c104e0f991d179b4ad7ce04
     * punid : 72db3053867b4df5b279f4801f7ac0a2
     * msg_type : 201
     * push_msg_unid : c2844adcf11e49b7a1f341eb84b5235e
     * create_time : 2018-09-14 09:10:12
     */

    private String userunid;        //用户Id
    /**
     * These field names match the keys in the javadoc sample above, underscores included.
     */
    private String infounid;
    private String punid;
    /**
     * Stored as text even when it holds digits, so any comparison is a string comparison.
     */
    private String msg_type;
    private String push_msg_unid;   //消息id
    /**
     * Kept as plain text in the sample's layout and never parsed.
     */
    private String create_time;     //创建时间

    public String getPush_msg_unid() {
        return push_msg_unid;
    }

    public void setPush_msg_unid(String push_msg_unid) {
        this.push_msg_unid = push_msg_unid;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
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

    public String getUserunid() {
        return userunid;
    }

    public void setUserunid(String userunid) {
        this.userunid = userunid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
