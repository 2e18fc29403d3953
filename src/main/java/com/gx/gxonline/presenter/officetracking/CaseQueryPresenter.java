/*
 * Queries one case by project id and password and hands the OnlineResult or error text to the
 * view.
 */
package com.gx.gxonline.presenter.officetracking;

import android.content.Context;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.officetracking.CaseQueryContrack;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

/**
 * Title: 办事跟踪
 */
public class CaseQueryPresenter implements CaseQueryContrack.Presenter {
    Context context;
    CaseQueryContrack.View view;
    public CaseQueryPresenter(Context context, CaseQueryContrack.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void query(String projid, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("projid", projid);
        map.put("pwd", pwd);
        GsonUtil.mapToJson(map);
        // projid and pwd reach NetworkDataManager.casequery as two plain arguments, unchanged and
        // unchecked, so empty or null values are passed on as they are.
        NetworkDataManager.casequery(projid, pwd, new NetworkDataEventListener<OnlineResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onCaseQueryerror(errorMsg);
            }

            @Override
            public void OnSuccess(OnlineResult data) {
                view.onCaseQuerySuccess(data);
            }
        });
    }
}
