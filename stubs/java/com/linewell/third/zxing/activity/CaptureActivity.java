package com.linewell.third.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the vendor's zxing scan screen: there is no camera here. It finishes at once
 * with RESULT_OK and extra "result_string" = the system property stub.qr.text (the text the
 * scanned code holds), or RESULT_CANCELED when that property is unset.
 */
public class CaptureActivity extends Activity {

    public static final String RESULT_STRING = "result_string";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("stub.qr.text");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(RESULT_STRING, text);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
