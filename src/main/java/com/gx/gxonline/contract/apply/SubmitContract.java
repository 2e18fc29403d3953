/*
 * Declares the presenter and view pair for a submission screen that combines several separate
 * requests: downloading a note file, uploading a file, submitting a SubmitModel, running a code
 * check, and deleting by apply id. Most requests have their own success and error callbacks on the
 * view. The delete request only has deleteApasFileError, which receives a result entity.
 */
package com.gx.gxonline.contract.apply;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.applyfor.SubmitModel;
import com.example.m_frame.entity.Model.setting.upDateFileRespone;
import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

public class SubmitContract {
    public interface View extends BaseView<Presenter> {
        void OnDownNoteSuccess(String path);//success

        void OnDownNoteError(String data);

        /**
         * Returns remark and filepath together with the upload response, matching the remark and
         * filepath arguments given to upFile.
         */
        void upFileSuccess(upDateFileRespone result, String                                                    remark, String filepath);

        void upFileError(String data);

        void onSuccess(Object result);

        void onError(String data);

        /**
         * Code, type and message mirror the three arguments of checked. The error path keeps only
         * the code, next to a text message.
         */
        void onCodeSuccess(int code, String type, String message);

        void onCodeError(String data, int code);

        //删除
        void deleteApasFileError(BaseResultEntity result);

    }

    public interface Presenter extends BasePresenter {
        void onDownNoteFile(String filePath, String filename);  //down

        /**
         * Takes four strings in order: local file path, file id, remark, then file url. Swapping
         * any two still compiles.
         */
        void upFile(String filepath, String fileid, String remark, String fileurl);  //Upload

        void submit(SubmitModel submitModel);

        void checked(int code, String type, String message);

        //删除
        void deleteApasFile(String applyId);
    }


}
