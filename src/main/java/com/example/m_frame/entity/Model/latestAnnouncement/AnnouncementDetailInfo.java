/*
 * Exposes only the attachment list of a notice detail. FileBean is also the attachment type of
 * GXAnnouncementDetailInfo, so changing its fields changes both. file_size and file_ext are kept
 * as strings.
 */
package com.example.m_frame.entity.Model.latestAnnouncement;

import java.util.List;

/**
 * 公告详情及其附件。
 */
public class AnnouncementDetailInfo {
    private List<FileBean> file;

    public List<FileBean> getFile() {
        return file;
    }

    public static class FileBean {
        private String file_unid;
        private String file_name;
        private String file_size;
        private String file_ext;

        public String getFile_unid() {
            return file_unid;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getFile_ext() {
            return file_ext;
        }
    }
}
