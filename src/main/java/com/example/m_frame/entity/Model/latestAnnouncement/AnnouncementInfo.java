package com.example.m_frame.entity.Model.latestAnnouncement;

/**
 * 公告列表（当前只作字段类型）。
 */
public class AnnouncementInfo {
}
