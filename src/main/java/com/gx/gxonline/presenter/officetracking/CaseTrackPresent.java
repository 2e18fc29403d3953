/*
 * Fetches a page of the user's tracked cases, filtered by handling state, and reports the
 * CaseInfoList or error text to the view. The page number and size come in as ints and are turned
 * into strings before the call.
 */
package com.gx.gxonline.presenter.officetracking;

import android.content.Context;

import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.officetracking.CaseTrackContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

/**
 * Title: 办事跟踪
 */
public class CaseTrackPresent implements CaseTrackContract.Presenter {

    Context mContext;
    CaseTrackContract.View mView;
    public CaseTrackPresent(Context context, CaseTrackContract.View view){
        mContext = context;
        mView = view;
    }

    @Override
    public void getCaseTrack(String userunid, String handlestate, int pageNum, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userunid", userunid);
        map.put("handlestate", handlestate);
        map.put("page", String.valueOf(pageNum));
        map.put("pagesize", String.valueOf(pageSize));
        GsonUtil.mapToJson(map);
        // String.valueOf turns pageNum 2 and pageSize 10 into "2" and "10". casetrack takes all
        // four values as separate string arguments in the order user id, handling state, page,
        // page size, so swapping them would mix up the filter and the paging.
        NetworkDataManager.casetrack(userunid, handlestate, String.valueOf(pageNum), String.valueOf(pageSize), new NetworkDataEventListener<CaseInfoList>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onCaseTrackError(errorMsg);
            }

            @Override
            public void OnSuccess(CaseInfoList data) {
                mView.onCaseTrackSuccess(data);
            }
        });
    }
}
