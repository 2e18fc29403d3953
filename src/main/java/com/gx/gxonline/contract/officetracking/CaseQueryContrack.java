/*
 * Queries a case by name and id. It returns the same OnlineResult type that OnlineContract uses,
 * or an error message.
 */
package com.gx.gxonline.contract.officetracking;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;

public class CaseQueryContrack {

    public interface Presenter {
        void query(String name, String id);
    }

    public interface View {
        void onCaseQuerySuccess(OnlineResult querySuccessBean);

        void onCaseQueryerror(String message);
    }
}
