/*
 * The presenter loads a case's enclosures by case id. The view receives them as a SuggestInfoList,
 * or an error message.
 */
package com.gx.gxonline.contract.officetracking;

import com.example.m_frame.entity.Model.officetracking.SuggestInfoList;

public class CaseEnclosureContrack {

    public interface Presenter {
        void enclosure(String caseId);
    }

    public interface View {
        void onCaseEnclosureSuccess(SuggestInfoList suggestInfoList);

        void onCaseEnclosureError(String message);
    }
}
