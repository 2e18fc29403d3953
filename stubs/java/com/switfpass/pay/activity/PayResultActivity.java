package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the SwiftPass pay SDK's pay screen: no payment can be made here, so it finishes
 * at once and answers "fail" (unpaid) in extra "resultCode", unless a test set otherwise through
 * PayPlugin.setResultForTests. Declared in the app manifest.
 */
public class PayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra(PayPlugin.EXTRA_RESULT_CODE, PayPlugin.answer());
        setResult(RESULT_OK, data);
        finish();
    }
}
