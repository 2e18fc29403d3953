// Stand-in for com.leon.lfilepickerlibrary.LFilePicker (LFilePicker 1.x, not served): a builder
// that starts ui.LFilePickerActivity for a result; the chosen paths come back in extra "paths".
package com.leon.lfilepickerlibrary;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {

    private Fragment mSupportFragment;
    private int mRequestCode;
    private String mTitle;
    private String mAddText;
    private String[] mFileFilter;

    public LFilePicker withSupportFragment(Fragment fragment) {
        mSupportFragment = fragment;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        mTitle = title;
        return this;
    }

    public LFilePicker withAddText(String addText) {
        mAddText = addText;
        return this;
    }

    public LFilePicker withFileFilter(String[] fileFilter) {
        mFileFilter = fileFilter;
        return this;
    }

    public void start() {
        // This stub has only withSupportFragment, so it throws whenever no support fragment was
        // set, though the message, as in the library, also names withActivity and withFragment.
        if (mSupportFragment == null) {
            throw new RuntimeException("You must pass Activity or Fragment by withActivity or withFragment or withSupportFragment method");
        }
        Intent intent = new Intent(mSupportFragment.getActivity(), LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE, mTitle);
        intent.putExtra(LFilePickerActivity.EXTRA_ADD_TEXT, mAddText);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, mFileFilter);
        intent.putExtra(LFilePickerActivity.EXTRA_RESULT_KEY, "paths");
        mSupportFragment.startActivityForResult(intent, mRequestCode);
    }
}
