/*
 * Builds ACTION_VIEW intents that ask another app to show a local file. Each public method picks a
 * MIME type, and most go through viewIntent, which wraps the path in a file Uri. Callers start the
 * returned intent themselves. Nothing here checks that the file exists or that any app can handle
 * the type.
 */
package com.gx.gxonline.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 按文件类型生成用外部应用打开文件的 Intent
 */
public class OpenFileHelp {

    private OpenFileHelp() {
    }

    private static Intent viewIntent(String param, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK allows the intent to be started from a non-Activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // param is a filesystem path, not a Uri string.
        intent.setDataAndType(Uri.fromFile(new File(param)), type);
        return intent;
    }

    public static Intent getImageFileIntent(String param) {
        return viewIntent(param, "image/*");
    }

    public static Intent getHtmlFileIntent(String param) {
        // Reuses param as the path of a content Uri, so a path like /x/a.html becomes a content
        // Uri with authority com.android.htmlfileprovider and that same path.
        Uri uri = Uri.parse(param).buildUpon().encodedAuthority("com.android.htmlfileprovider")
                .scheme("content").encodedPath(param).build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    public static Intent getAudioFileIntent(String param) {
        Intent intent = viewIntent(param, "audio/*");
        // Audio and video also use CLEAR_TOP, which clears activities above an existing instance
        // of the target. They also add two integer extras set to 0.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        return intent;
    }

    public static Intent getVideoFileIntent(String param) {
        Intent intent = viewIntent(param, "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        return intent;
    }

    public static Intent getTextFileIntent(String param) {
        return viewIntent(param, "text/plain");
    }

    public static Intent getPdfFileIntent(String param) {
        return viewIntent(param, "application/pdf");
    }

    public static Intent getWordFileIntent(String param) {
        return viewIntent(param, "application/msword");
    }

    public static Intent getExcelFileIntent(String param) {
        return viewIntent(param, "application/vnd.ms-excel");
    }

    public static Intent getPptFileIntent(String param) {
        return viewIntent(param, "application/vnd.ms-powerpoint");
    }
}
