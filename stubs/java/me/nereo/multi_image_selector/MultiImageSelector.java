// Stand-in for me.nereo.multi_image_selector.MultiImageSelector (MultiImageSelector 1.2, JitPack
// only): a builder that starts MultiImageSelectorActivity for a result; the chosen image paths
// come back in extra "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

import java.util.ArrayList;

public class MultiImageSelector {

    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private boolean mMulti = true;
    private ArrayList<String> mOriginData;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** 替身界面没有拍照入口，此项只被记录 */
    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    public MultiImageSelector multi() {
        mMulti = true;
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        mOriginData = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", mShowCamera);
        // The library's builder also has single(), which limits the choice to one image; here
        // nothing sets mMulti to false, so the count always applies.
        intent.putExtra(LFilePickerActivity.EXTRA_MAX_COUNT, mMulti ? mMaxCount : 1);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, MultiImageSelectorActivity.IMAGE_SUFFIXES);
        intent.putExtra(LFilePickerActivity.EXTRA_RESULT_KEY, MultiImageSelectorActivity.EXTRA_RESULT);
        if (mOriginData != null) {
            intent.putStringArrayListExtra(LFilePickerActivity.EXTRA_ORIGIN, mOriginData);
        }
        return intent;
    }
}
