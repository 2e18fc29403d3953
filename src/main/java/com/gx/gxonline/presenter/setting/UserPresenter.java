/*
 * Serves two views, View and LegalView. It loads and edits user profiles, uploads a bitmap as a
 * PNG file and downloads a stored file to external storage. The constructor used decides which
 * view is set. myUserSetting and editUser report to mView, while LegalUser, LegalEditUser,
 * upDateFile and downFile report to LegalView. Each method therefore needs the instance built with
 * the matching constructor. All requests go through NetworkDataManager, and results come back on
 * its listener callbacks.
 */
package com.gx.gxonline.presenter.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.setting.upDateFile;
import com.example.m_frame.entity.PostModel.mine.CollectionDelPost;
import com.example.m_frame.entity.PostModel.mine.UserPost;
import com.example.m_frame.entity.UpLoad;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.setting.UserContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UserPresenter implements UserContract.Presenter {

    /**
     * Set only by the single-argument constructor; it stays null when the Context constructor is
     * used.
     */
    UserContract.View mView;
    /**
     * Set only by the two-argument constructor, together with context.
     */
    UserContract.LegalView LegalView;
    private Context context;

    public UserPresenter(UserContract.View view) {
        mView = view;
    }

    public UserPresenter(Context context, UserContract.LegalView LegalView) {
        this.context = context;
        this.LegalView = LegalView;
    }

    @Override
    public void myUserSetting(String userid, String user_type) {

        UserPost userPost = new UserPost();
        userPost.setUserid(userid);
        userPost.setUser_type(user_type);

        String postStr = GsonUtil.GsonString(userPost);

        NetworkDataManager.myUserSetting(userid, new NetworkDataEventListener<PersonalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(PersonalLoginResult data) {
                mView.UserSuccess(data);
            }
        });
    }

    @Override
    public void LegalUser(String userid, String user_type) {

        UserPost userPost = new UserPost();
        userPost.setUserid(userid);
        userPost.setUser_type(user_type);

        String postStr = GsonUtil.GsonString(userPost);

        NetworkDataManager.myUserlegalSetting(userid, new NetworkDataEventListener<LegalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                LegalView.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(LegalLoginResult data) {
                LegalView.LegalUserSuccess(data);
            }
        });
    }

    /**
     * postStr is forwarded as given, so the caller must build the complete JSON body.
     */
    @Override
    public void editUser(String postStr) {

        NetworkDataManager.editUser(postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                mView.EditSuccess(data);
            }
        });
    }

    @Override
    public void LegalEditUser(String postStr) {


        // Uses the same NetworkDataManager.editUser call as editUser; only the view that receives
        // the result differs.
        NetworkDataManager.editUser(postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                LegalView.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                LegalView.EditSuccess(data);
            }
        });
    }

    @Override
    public void upDateFile(Bitmap bitmap, String type, NumberProgressBar progressBar) {

        try {

            // In this pattern hh is the 12-hour hour, so 15:05:09 gives a name ending _030509, the
            // same name as 03:05:09 on that day.
            String fileName = (String) DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));

            // The bitmap is first saved under the external storage root, and the returned path is
            // what the upload entry points at.
            String imagePath = Utils.savePhoto(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), fileName);
            List<UpLoad> upLoads = new ArrayList<>();
            UpLoad upLoad = new UpLoad();
            // The file entry and the metadata below describe the same single file, so the name,
            // media type and the png extension have to agree.
            upLoad.setMediaType("image/png");
            upLoad.setName(fileName + ".png");
            upLoad.setPath(imagePath);
            upLoads.add(upLoad);
            upDateFile upDateFile1 = new upDateFile();

            List<upDateFile.ListBean> list = new ArrayList<>();
            upDateFile.ListBean listBean = new upDateFile.ListBean();
            // The metadata list has one entry for the one file. It holds a fixed name label, the
            // caller's type, the png extension and the current user's id as owner.
            listBean.setFileName("基本信息");
            listBean.setType(type);
            listBean.setFileExt("png");
            listBean.setFilebelongto(MyUtil.getUserId());
            list.add(listBean);
            upDateFile1.setList(list);
            String postStr = GsonUtil.GsonString(upDateFile1);

            // upLoads supplies the file and postStr its metadata. progressBar is handed to
            // NetworkDataManager along with them.
            NetworkDataManager.upDatePicture(postStr, upLoads, progressBar, new NetworkDataEventListener<upDateFile>() {
                @Override
                public void OnFailure(String errorMsg) {
                    LegalView.showToast(errorMsg);
                }

                @Override
                public void OnSuccess(upDateFile data) {
                    LegalView.upDateFileSuccess(data);
                }
            });

        } catch (Exception e) {
            // Any exception while saving the photo or building the request is shown as a toast
            // with its message instead of propagating to the caller.
            LegalView.showToast(e.getMessage());
        }
    }

    @Override
    public void downFile(String unid) {

        CollectionDelPost collectionDelPost = new CollectionDelPost();
        collectionDelPost.setUnid(unid);

        String postStr = GsonUtil.GsonString(collectionDelPost);

        // The file path is the external storage root plus unid and ".linewell", so downloading the
        // same unid twice targets the same path.
        String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + unid + ".linewell";

        NetworkDataManager.downPicture(postStr, imagePath, new NetworkDataEventListener<String>() {
            @Override
            public void OnFailure(String errorMsg) {
                LegalView.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(String data) {
                LegalView.DownFileSuccess(data);
            }
        });

    }
}
