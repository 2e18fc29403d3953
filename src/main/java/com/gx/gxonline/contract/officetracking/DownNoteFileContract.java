/*
 * Downloads a note file from filePath under filename. The view receives the resulting path or an
 * error string.
 */
package com.gx.gxonline.contract.officetracking;

public class DownNoteFileContract {

    public interface View {
        void OnDownNoteSuccess(String path);//success

        void OnDownNoteError(String data);
    }

    public interface Present {
        void onDownNoteFile(String filePath, String filename);  //down

    }

}
