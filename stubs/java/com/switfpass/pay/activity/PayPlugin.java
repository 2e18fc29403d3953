package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Stand-in for the SwiftPass pay SDK (billing): there is no payment service here, so a payment
 * never completes. unifiedH5Pay starts PayResultActivity for a result (request code
 * REQUEST_CODE); it answers the caller's onActivityResult with extra "resultCode" = "fail"
 * (unpaid). Only a test's own call to setResultForTests may change that answer.
 */
public class PayPlugin {

    public static final int REQUEST_CODE = 0x5350;
    public static final String EXTRA_REQUEST = "com.switfpass.pay.REQUEST";
    public static final String EXTRA_RESULT_CODE = "resultCode";
    static final String UNPAID = "fail";

    private static String resultForTests = UNPAID;
    private static RequestMsg lastRequest;

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        if (activity == null || msg == null) {
            return;
        }
        synchronized (PayPlugin.class) {
            lastRequest = msg;
        }
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra(EXTRA_REQUEST, msg);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** For tests only: the pay result code the stand-in answers ("success" or other); null = unpaid. */
    public static synchronized void setResultForTests(String resultCode) {
        resultForTests = resultCode == null ? UNPAID : resultCode;
    }

    /** For tests: the last request, or null. */
    public static synchronized RequestMsg getLastRequest() {
        return lastRequest;
    }

    static synchronized String answer() {
        return resultForTests;
    }
}
