/*
 * Provides a WebView for WAP payment. On construction it enables JavaScript, sets UTF-8 text
 * encoding, and registers a WapPayJavaScriptInterface under "webkit". loadUrl tags web URLs with
 * the platform. onPayResult, called from the Activity's onActivityResult, loads the javascript:
 * URL that reports the outcome to the page.
 */
package wap.paysdk.wappaysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 在activity布局文件中添加这个自定义控件，同时在activity代码中的onActivityResult调用
 * 
 */
public final class WapPayWebView extends WebView {

	/**
	 * android端JavaScript脚本的接口对象
	 */
	private WapPayJavaScriptInterface payJavaScriptInterface;

	public WapPayWebView(Context context) {
		this(context, null);
	}

	public WapPayWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handleWapPay();
	}

	@Override
	public void loadUrl(String url) {
		// Only http/https URLs are tagged, so javascript: URLs pass through unchanged. A URL
		// without '?' gets "?platform=android"; one with '?' gets "&platform=android".
		if (url.startsWith("http://") || url.startsWith("https://")) {
			if (WapPayJavaScriptInterface.urlHadParameter(url)) {
				url += "&platform=" + WapPayJavaScriptInterface.PLATFORM;
			} else {
				url += "?platform=" + WapPayJavaScriptInterface.PLATFORM;
			}
		}
		super.loadUrl(url);
	}

	/**
	 * 对WebView设置必要的参数
	 */
	private void handleWapPay() {
		WebSettings settings = getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setJavaScriptEnabled(true);
		// The view's context must be an Activity, or this cast throws ClassCastException during
		// construction.
		Activity activity = (Activity) getContext();
		payJavaScriptInterface = new WapPayJavaScriptInterface(activity);
		addJavascriptInterface(payJavaScriptInterface, WapPayJavaScriptInterface.JS_PREFIX);
	}

	/**
	 * 处理支付控件返回结果的方法,置于activity中的onActivityResult()中调用
	 * 
	 * @param requestCode
	 *            请求码
	 * @param resultCode
	 *            结果码
	 * @param data
	 *            intent
	 */
	public void onPayResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result may carry no intent or no extras; the result code is then null.
		String pay_result = data != null ? data.getStringExtra("resultCode") : null;
		// Neither requestCode nor resultCode is checked, so every call reports a result to the
		// page.
		loadUrl(payJavaScriptInterface.payResultUrl(pay_result));
	}
}
