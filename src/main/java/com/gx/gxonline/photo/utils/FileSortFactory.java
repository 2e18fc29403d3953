/*
 * Turns an int sort code into a new comparator for FileBean lists, with a fresh instance on every
 * call. The codes come in three groups of four, for name, size and time. Each group repeats the
 * same pattern of two boolean flags passed to the comparator's constructor.
 */
package com.gx.gxonline.photo.utils;

import com.gx.gxonline.photo.bean.FileBean;

import java.util.Comparator;

/**
 * 文件列表排序方式：按名称、大小或时间，文件夹在前或在后，升序或降序。
 */
public class FileSortFactory {

    // 名称
    public static final int SORT_BY_FOLDER_AND_NAME = 1;
    /**
     * Within each group the codes run in this order: plain, FOLDER_REVERSE, _REVERSE, then both.
     */
    public static final int SORT_BY_FOLDER_REVERSE_AND_NAME = 2;
    public static final int SORT_BY_FOLDER_AND_NAME_REVERSE = 3;
    public static final int SORT_BY_FOLDER_REVERSE_AND_NAME_REVERSE = 4;
    // 大小
    public static final int SORT_BY_FOLDER_AND_SIZE = 5;
    public static final int SORT_BY_FOLDER_REVERSE_AND_SIZE = 6;
    public static final int SORT_BY_FOLDER_AND_SIZE_REVERSE = 7;
    public static final int SORT_BY_FOLDER_REVERSE_AND_SIZE_REVERSE = 8;
    // 时间（SortByFolderAndTime 的 second=true 为新的在前）
    public static final int SORT_BY_FOLDER_AND_TIME = 9;
    public static final int SORT_BY_FOLDER_REVERSE_AND_TIME = 10;
    public static final int SORT_BY_FOLDER_AND_TIME_REVERSE = 11;
    public static final int SORT_BY_FOLDER_REVERSE_AND_TIME_REVERSE = 12;

    /**
     * 9（各列表的默认值）：文件夹在前、新的在前；未知值按名称排序
     */
    public static Comparator<FileBean> getWebFileQueryMethod(int method) {
        // The first flag is false exactly for the FOLDER_REVERSE codes, and the second is false
        // exactly for codes ending in _REVERSE, e.g. 7 gives SortByFolderAndSize(true, false).
        // Code 1, 0 and any other unlisted value fall to the name comparator with both flags true.
        switch (method) {
            case SORT_BY_FOLDER_REVERSE_AND_NAME:
                return new SortByFolderAndName(false, true);
            case SORT_BY_FOLDER_AND_NAME_REVERSE:
                return new SortByFolderAndName(true, false);
            case SORT_BY_FOLDER_REVERSE_AND_NAME_REVERSE:
                return new SortByFolderAndName(false, false);
            case SORT_BY_FOLDER_AND_SIZE:
                return new SortByFolderAndSize(true, true);
            case SORT_BY_FOLDER_REVERSE_AND_SIZE:
                return new SortByFolderAndSize(false, true);
            case SORT_BY_FOLDER_AND_SIZE_REVERSE:
                return new SortByFolderAndSize(true, false);
            case SORT_BY_FOLDER_REVERSE_AND_SIZE_REVERSE:
                return new SortByFolderAndSize(false, false);
            case SORT_BY_FOLDER_AND_TIME:
                return new SortByFolderAndTime(true, true);
            case SORT_BY_FOLDER_REVERSE_AND_TIME:
                return new SortByFolderAndTime(false, true);
            case SORT_BY_FOLDER_AND_TIME_REVERSE:
                return new SortByFolderAndTime(true, false);
            case SORT_BY_FOLDER_REVERSE_AND_TIME_REVERSE:
                return new SortByFolderAndTime(false, false);
            case SORT_BY_FOLDER_AND_NAME:
            default:
                return new SortByFolderAndName(true, true);
        }
    }
}
