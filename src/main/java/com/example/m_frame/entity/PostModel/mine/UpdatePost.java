/*
 * Write-only request body for an update check, carrying the phone type and a version string, both
 * set only through setters.
 */
package com.example.m_frame.entity.PostModel.mine;

/**
 * 检查更新请求参数。
 */
public class UpdatePost {
    private String phonetype;
    private String new_version;

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }
}
