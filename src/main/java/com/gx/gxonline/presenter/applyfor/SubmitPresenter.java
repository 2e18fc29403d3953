/*
 * Drives the apply screen's server calls: submitting an application, checking a license number,
 * uploading one image attachment, downloading a file and deleting an uploaded file. Each method
 * builds a request body or arguments, calls one NetworkDataManager method and relays the outcome
 * to a matching SubmitContract.View callback. The calls are independent of one another. The map
 * field is rebuilt by each call that uses it and holds no state between calls.
 */
package com.gx.gxonline.presenter.applyfor;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.applyfor.CheckModel;
import com.example.m_frame.entity.Model.applyfor.SubmitModel;
import com.example.m_frame.entity.Model.setting.upDateFile;
import com.example.m_frame.entity.Model.setting.upDateFileRespone;
import com.example.m_frame.entity.PostModel.apply.CheckedResult;
import com.example.m_frame.entity.PostModel.apply.SubmitResult;
import com.example.m_frame.entity.UpLoad;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.apply.SubmitContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubmitPresenter implements SubmitContract.Presenter {

    private SubmitContract.View view;
    private HashMap<String, String> map;

    public SubmitPresenter(SubmitContract.View view) {
        this.view = view;
    }

    @Override
    public void submit(SubmitModel model) {
        // The model passed in is changed in place: its user id is overwritten with
        // MyUtil.getUserId before serialization, so any id the caller set is replaced.
        model.setUserId(MyUtil.getUserId());
        String postStr = GsonUtil.GsonString(model);
        NetworkDataManager.submit(postStr, new NetworkDataEventListener<SubmitResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }
            @Override
            public void OnSuccess(SubmitResult data) {
                view.onSuccess(data);
            }
        });
    }

    @Override
    public void checked(final int parentCode, final String license_number, String license_code) {
        CheckModel model = new CheckModel();
        model.setLicense_number(license_number);
        model.setLicensecode(license_code);
        String postStr = GsonUtil.GsonString(model);
        NetworkDataManager.licenseChecked(postStr, new NetworkDataEventListener<CheckedResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(CheckedResult data) {
                view.onCodeSuccess(parentCode, license_number, data.getData());
            }
        });
    }

    @Override
    public void upFile(String fileUrl, String type, final String key,final  String fileName) {
        List<UpLoad> upLoads = new ArrayList<>();
        UpLoad upLoad = new UpLoad();
        // The part is always sent with media type image/png, whatever the file's extension.
        upLoad.setMediaType("image/png");
        upLoad.setName(fileName);
        upLoad.setPath(fileUrl);
        upLoads.add(upLoad);
        upDateFile upDateFile=new upDateFile();
        List<upDateFile.ListBean> list=new ArrayList<>();
        String [] fileExts=null;
        // The file name is split at its first dot only, so "scan.copy.jpg" gives the name "scan"
        // and the extension "copy.jpg". A name without a dot gives a one-element array and an
        // empty extension. An empty name gives an empty name and an empty extension.
        if(!StringUtils.isEmpty(fileName)){
            fileExts=fileName.split("\\.",2);
        }

        upDateFile.ListBean listBean=new upDateFile.ListBean();
        listBean.setFileName(fileExts==null?"":fileExts[0]);
        listBean.setType(type);
        listBean.setFileExt(fileExts==null||fileExts.length<2?"":fileExts[1]);
        listBean.setFilebelongto("");

        list.add(listBean);
        upDateFile.setList(list);
        String postStr = GsonUtil.GsonString(upDateFile);
        // The JSON describing the file and the list holding its path are sent together. key and
        // fileName are final so they can be returned to upFileSuccess with the response.
        NetworkDataManager.onlineUpDatePicture( postStr, upLoads, new NetworkDataEventListener<upDateFileRespone>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.upFileError(errorMsg);
            }

            @Override
            public void OnSuccess(upDateFileRespone data) {
                view.upFileSuccess(data, key, fileName);
            }
        });
    }

    @Override
    public void onDownNoteFile(String file_unid, String savePath) {
        map = new HashMap<>();
        map.put("unid", file_unid);
        GsonUtil.mapToJson(map);
        // applyDown receives the raw file id and the save path. The downloaded result string goes
        // to OnDownNoteSuccess.
        NetworkDataManager.applyDown(file_unid, savePath, new NetworkDataEventListener<String>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.OnDownNoteError(errorMsg);
            }

            @Override
            public void OnSuccess(String data) {
                view.OnDownNoteSuccess(data);
            }
        });
    }
    @Override
    public void deleteApasFile(String unid) {
        map = new HashMap<>();
        map.put("unid", unid);
        String postStr = GsonUtil.mapToJson(map);
        // Deletion failures are reported through OnDownNoteError, the same callback the download
        // uses.
        NetworkDataManager.deleteApasFile( postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.OnDownNoteError(errorMsg);
            }
            @Override
            public void OnSuccess(BaseResultEntity data) {
                view.deleteApasFileError(data);
            }
        });
    }

}
