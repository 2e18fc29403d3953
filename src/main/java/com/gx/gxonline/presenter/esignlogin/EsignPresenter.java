/*
 * Fetches the random number used for e-sign login. getData builds an EsignR whose sendnum is set
 * to an empty string, serialises it with GsonUtil and posts it through
 * NetworkDataManager.esignRandomNumLogin. The returned ESignRandomNumBean goes straight to
 * view.onSuccess, and any error message goes to view.onError.
 */
package com.gx.gxonline.presenter.esignlogin;

import com.example.m_frame.entity.Model.signlogin.ESignRandomNumBean;
import com.example.m_frame.entity.Model.signlogin.EsignR;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.esign.EsignContract;
import com.gx.gxonline.http.NetworkDataManager;

public class EsignPresenter implements EsignContract.Presenter {
    private EsignContract.View view;

    public EsignPresenter(EsignContract.View HandleSearchActivity) {
        this.view = HandleSearchActivity;
    }

    @Override
    public void getData(String value) {
        EsignR er = new EsignR();
        er.setSendnum("");
        String test = GsonUtil.GsonString(er);
        NetworkDataManager.esignRandomNumLogin(test, new NetworkDataEventListener<ESignRandomNumBean>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);

            }

            @Override
            public void OnSuccess(ESignRandomNumBean data) {

                view.onSuccess(data);
            }
        });
    }
}
