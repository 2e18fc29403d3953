/*
 * Pages through a user's case tracking records using int pageIndex and pageSize. The view receives
 * a CaseInfoList or an error string.
 */
package com.gx.gxonline.contract.officetracking;

import com.example.m_frame.entity.Model.officetracking.CaseInfoList;

public class CaseTrackContract {
    public interface Presenter {
        void getCaseTrack(String userKey, String userToken, int pageIndex, int pageSize);
    }

    public interface View {
        void onCaseTrackSuccess(CaseInfoList caseTrack);

        void onCaseTrackError(String result);
    }
}
