/*
 * Carries a version check reply. There are only getters, so each field keeps the value the object
 * was built with and is null when the reply lacks it. updating is a string, so its cases are told
 * apart with equals.
 */
package com.example.m_frame.entity.Model;

/**
 * 版本更新信息（setUpdate 返回）。updating: "0" 可选更新, "1" 强制更新。
 */
public class UpdateInfo {
    private String new_version;
    private String updating;
    private String down_url;
    private String version_diff;
    private String memo;

    public String getNew_version() {
        return new_version;
    }

    public String getUpdating() {
        return updating;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getVersion_diff() {
        return version_diff;
    }

    public String getMemo() {
        return memo;
    }
}
