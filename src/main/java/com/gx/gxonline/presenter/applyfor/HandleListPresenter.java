/*
 * Fetches a page of handle list items for the given filters and forwards the result to the view.
 * getDataList normalizes the big type and department id and fills a HandleListModel. It then calls
 * NetworkDataManager.handleList with the same values, with the page numbers converted to strings.
 * onError and onSuccess receive the outcome.
 */
package com.gx.gxonline.presenter.applyfor;

import com.example.m_frame.entity.Model.applyfor.HandleListModel;
import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.apply.HandleListContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.StringUtils;

public class HandleListPresenter implements HandleListContract.Presenter {

    private HandleListContract.View view;

    public HandleListPresenter(HandleListContract.View view) {
        this.view = view;
    }

    @Override
    public void getDataList(String areacode, String userType, String bigType, String smallType, String smallTypeUnid, String keyWord, String parentUnid, int pageNum, int pageSize,String dept_id) {
        // When the user type is "04", the big type is cleared before both the model and the
        // request use it. userType must not be null, since equals is called on it.
        if (userType.equals("04")){
            bigType = "";
        }
        HandleListModel model = new HandleListModel();
        model.setAreacode(areacode);
        model.setUserType(userType);
        model.setBigType(bigType);
        model.setSmallType(smallType);
        model.setSmallTypeUnid(smallTypeUnid);
        model.setPage(pageNum);
        model.setPagesize(pageSize);
        model.setParentUnid(parentUnid);
        model.setKeyword(keyWord);
        // A department id that StringUtils.isEmpty reports as empty is replaced with an empty
        // string, both here and in the request below.
        model.setDeptUnid(StringUtils.isEmpty(dept_id) ? "" : dept_id);
        String postStr = GsonUtil.GsonString(model);
        // Every filter of the model is passed to handleList. For example, page 2 with 10 per row
        // is sent as "2" and "10".
        NetworkDataManager.handleList(areacode, userType, bigType, smallType, smallTypeUnid, keyWord,String.valueOf(pageNum), String.valueOf(pageSize),parentUnid,StringUtils.isEmpty(dept_id) ? "" : dept_id, new NetworkDataEventListener<HandleListResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(HandleListResult data) {
                view.onSuccess(data);
            }
        });
    }

}
