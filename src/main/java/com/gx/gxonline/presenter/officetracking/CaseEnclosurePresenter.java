/*
 * Looks up the attachments of one case by its unid and reports them to the view. The id goes into
 * a one-key map, is serialized to JSON and is sent through NetworkDataManager.caseEnclosure. The
 * response, typed as SuggestInfoList, goes to onCaseEnclosureSuccess, and failure text goes to
 * onCaseEnclosureError.
 */
package com.gx.gxonline.presenter.officetracking;

import com.example.m_frame.entity.Model.officetracking.SuggestInfoList;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.officetracking.CaseEnclosureContrack;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

/**
 * 附件查询
 */

public class CaseEnclosurePresenter implements CaseEnclosureContrack.Presenter{

    CaseEnclosureContrack.View mView;
    public CaseEnclosurePresenter(CaseEnclosureContrack.View view){
        mView = view;
    }

    /**
     * A new map replaces this field on each enclosure call, so only the current unid is ever
     * serialized.
     */
    HashMap<String, String> map;
    @Override
    public void enclosure(String unid) {
        map = new HashMap<>();
        map.put("unid", unid);
        String str = GsonUtil.mapToJson(map);
        NetworkDataManager.caseEnclosure(str, new NetworkDataEventListener<SuggestInfoList>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onCaseEnclosureError(errorMsg);
            }

            @Override
            public void OnSuccess(SuggestInfoList data) {
                mView.onCaseEnclosureSuccess(data);
            }
        });
    }

}
