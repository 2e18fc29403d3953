/*
 * Has the same shape as DownNoteFileContract. It downloads a file by path and name, then reports
 * the path or an error.
 */
package com.gx.gxonline.contract.onlinedata;

public class DownFileContract {

    public interface View {
        void OnDownFileSuccess(String path);//success

        void OnDownFileError(String data);
    }

    public interface Present {
        void onDownFile(String filePath, String filename);  //down

    }

}
