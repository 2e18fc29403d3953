/*
 * Deletes a draft by user key and apply id. The position argument comes back in onDraftDelSuccess
 * together with the result entity.
 */
package com.gx.gxonline.contract.officetracking;

import com.example.m_frame.entity.BaseResultEntity;

public class DraftContract {

    public interface View {
        void onDraftDelSuccess(BaseResultEntity baseResultEntity, int position);

        void onDraftDelError(String msg);
    }

    public interface Presenter {
        void delDraft(String userKey, String applyId,int position);
    }
}
