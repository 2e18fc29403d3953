/*
 * Bridges page JavaScript and the payment plugin. The page calls unifiedH5Pay, which builds a
 * RequestMsg from the token and trade type, passes it to PayPlugin with the Activity, and keeps
 * the token. Later, payResultUrl turns a result code into a javascript: URL that calls payResult
 * with that stored token. unifiedH5Pay must run first; otherwise String.valueOf yields "null" as
 * the token.
 */
package wap.paysdk.wappaysdk;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

/**
 * Javascript调用
 * 
 */
public class WapPayJavaScriptInterface {
	/** js回调的方法 */
	public static final String JS_RESULT_FUNCTION_NAME = "payResult";
	/** 平台标识 */
	public static final String PLATFORM = "android";
	/** js类名 */
	public static final String JS_PREFIX = "webkit";

	/**
	 * This is the only state shared between the page's pay call and the later result URL. Each
	 * successful unifiedH5Pay call overwrites it.
	 */
	private String tokenId;
	private Activity context;

	public WapPayJavaScriptInterface(Activity ctx) {
		this.context = ctx;
	}

	/**
	 * 统一Wap调用
	 * 
	 * @param token_id
	 *            交易凭证
	 */
	@JavascriptInterface
	public void unifiedH5Pay(String token_id, String productTag) {
		// Both arguments are required. If either is null the call returns silently and any earlier
		// tokenId stays.
		if (null == token_id || null == productTag) {
			return;
		} else {
			RequestMsg msg = new RequestMsg();
			msg.setTokenId(token_id);
			msg.setTradeType(productTag);
			PayPlugin.unifiedH5Pay(context, msg);
			// 保存tokenId , 返回回调使用
			this.tokenId = token_id;
		}
	}

	/**
	 * 判断url是否有参数
	 * 
	 * @param url
	 * @return 有参数返回true
	 */
	public static boolean urlHadParameter(String url) {
		// Callers use this to choose between '&' and '?' when appending a query parameter.
		return url.contains("?");
	}

	/**
	 * <p>
	 * 根据返回支付码得到回调url
	 * </p>
	 * 
	 * @param resultCode
	 *            返回支付码
	 * @return javasript回调url
	 */
	public String payResultUrl(String resultCode) {
		String payResultUrl;
		// The token comes from the page and ends up inside a single-quoted JS literal, so it is
		// escaped first; a raw quote would otherwise end the literal early.
		String jsTokenId = escapeJsString(String.valueOf(tokenId));
		// Only "success", in any letter case, gives code 0. Null, empty or any other value gives
		// 9999.
		if (!TextUtils.isEmpty(resultCode) && resultCode.equalsIgnoreCase("success")) {
			payResultUrl = "javascript:" + JS_RESULT_FUNCTION_NAME + "('" + jsTokenId + "',0,'支付成功')";
		} else {
			payResultUrl = "javascript:" + JS_RESULT_FUNCTION_NAME + "('" + jsTokenId + "',9999,'用户未支付')";
		}
		return payResultUrl;
	}

	/**
	 * 将字符串转为可放入js单引号字符串中的形式
	 */
	private static String escapeJsString(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '_' || c == '-' || c == '.') {
				sb.append(c);
			} else {
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
