/*
 * Deletes one saved draft and tells the view the outcome. The draft's unid and handlestate are
 * serialized together into one JSON body and sent through NetworkDataManager.delDraft.
 */
package com.gx.gxonline.presenter.officetracking;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.officetracking.DraftContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

/**
 * 草稿箱
 */
public class DraftPresenter implements DraftContract.Presenter {
    DraftContract.View mView;

    public DraftPresenter(DraftContract.View view) {
        mView = view;
    }

    /**
     * Replaced on every delDraft call, holding exactly the unid and handlestate keys.
     */
    HashMap<String, String> map;
    @Override
    public void delDraft(String unid,String handlestate,int position) {
        map = new HashMap<>();
        map.put("unid", unid);
        map.put("handlestate", handlestate);
        String str = GsonUtil.mapToJson(map);
        NetworkDataManager.delDraft(str, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onDraftDelError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                // position is not put in the request; the listener keeps it and returns it with
                // the response, so the view knows which list row the deletion was for.
                mView.onDraftDelSuccess(data,position);
            }
        });
    }
}
