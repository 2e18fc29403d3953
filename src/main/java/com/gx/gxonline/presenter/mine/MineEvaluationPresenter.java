/*
 * Fetches the user's evaluated and not-yet-evaluated case lists page by page and forwards each to
 * the view. Both methods pass their plain string arguments straight to NetworkDataManager rather
 * than building a JSON body. Any failure text from either call goes to view.showToast, so the view
 * has one shared error path but a separate success callback for each list.
 */
package com.gx.gxonline.presenter.mine;

import android.content.Context;

import com.example.m_frame.entity.Model.mine.MyEvaluationInfo;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.gx.gxonline.contract.mine.MyEvaluationContract;
import com.gx.gxonline.http.NetworkDataManager;

/*
我的评价
 */
public class MineEvaluationPresenter  implements MyEvaluationContract.Presenter {

    private Context context;
    private MyEvaluationContract.View view;

    public MineEvaluationPresenter(Context context, MyEvaluationContract.View view) {
        this.context = context;
        this.view = view;
    }

    //已评价
    @Override
    public void myEvaluateList(String areacode, String userunid, String pageNum, String pageSize) {
        // Paging values travel as strings exactly as the caller gives them, with no parsing or
        // range check here, so the server decides what an empty or non-numeric page means.
        NetworkDataManager.myEvaluateList( userunid, pageNum, pageSize, new NetworkDataEventListener<MyEvaluationInfo>() {
                    @Override
                    public void OnFailure(String errorMsg) {
                        view.showToast(errorMsg);
                    }
                    @Override
                    public void OnSuccess(MyEvaluationInfo data) {
                        view.myEvaluateListSuccess(data);
                    }
                });
    }

    //未评价

    /**
     *
     * @param userid 用户标识
     */
    @Override
    public void userNotEvaluatedList(String userid, String pageNum, String pageSize) {
        // Results arrive as CaseInfoList, the same type CaseTrackPresent receives for tracked
        // cases, and are handed to myNoEvaluateListSuccess rather than the evaluated-list
        // callback.
        NetworkDataManager.userNotEvaluatedList(userid, pageNum, pageSize, new NetworkDataEventListener<CaseInfoList>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }
            @Override
            public void OnSuccess(CaseInfoList data) {
                view.myNoEvaluateListSuccess(data);
            }
        });
    }

}
