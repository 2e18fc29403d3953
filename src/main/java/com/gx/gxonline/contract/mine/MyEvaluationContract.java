/*
 * Declares two separate requests. One fetches evaluations by user key, token, type and nickname
 * into MyEvaluationInfo. The other fetches items not yet evaluated, by case id, into a
 * CaseInfoList. The view extends IBaseView and declares only success callbacks here.
 */
package com.gx.gxonline.contract.mine;

import com.example.m_frame.entity.Model.mine.MyEvaluationInfo;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.interfaces.IBaseView;

public class MyEvaluationContract {
    public interface View extends IBaseView {
        void myEvaluateListSuccess(MyEvaluationInfo MyEvaluationInfo);

        void myNoEvaluateListSuccess(CaseInfoList notEvaluatedInfo);
    }

    public interface Presenter {
        // 获取用户评价

        void myEvaluateList(String userkey, String applytoken, String type, String nickname);

        // 获取未评价的用户
        void userNotEvaluatedList(String userkey, String applytoken, String caseId);
    }
}
