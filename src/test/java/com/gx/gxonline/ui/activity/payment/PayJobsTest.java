/*
 * Robolectric tests that drive the payment screens through AppDriver against a StubServer. The
 * first test logs in, opens the order list and then an unpaid order, picks WeChat and submits. It
 * then checks the pay WebView's URL and calls the page's JavaScript bridge to reach PayPlugin.
 * Finally it checks the result handed back to the page and the stored payment row, and views a
 * paid order read-only. The second test opens ConfirmActivity straight from intent extras, once
 * for an unpaid order and once for a paid one. The helpers at the end search the live view tree
 * for text or a view class, and advance animations by drawing frames.
 */
package com.gx.gxonline.ui.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.switfpass.pay.activity.PayPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import wap.paysdk.wappaysdk.WapPayJavaScriptInterface;
import wap.paysdk.wappaysdk.WapPayWebView;

/** Pay fees: order lists, order detail, pay through the SwiftPass wap page (unpaid), confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Runs before each test, so no preference saved by an earlier test is read back; commit()
     * writes synchronously before the app starts.
     */
    @Before
    public void freshInstall() {
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // Leaves PayPlugin with no preset result; under that setting the later pay call is
        // expected to report the order as not paid (code 9999).
        PayPlugin.setResultForTests(null);
    }

    @Test
    public void ordersListOpenDetailPayByWapPageAndTheOrderStaysUnpaid() {
        // The stub server is set up before the app starts; its store is read back at the end
        // through row().
        StubServer server = AppDriver.server();
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("logintype_btn_user");
        app.type("login_et_userName", "zhangsan");
        app.type("login_et_pwd", "123456");
        app.click("login_btn_login");
        // waitFor keeps retrying the condition with 10000 as its limit until follow() lands on
        // MainActivity, so the login round trip has finished before current() is read.
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        Activity main = app.current();
        // PaymentActivity is started by hand from the main screen instead of through its menu.
        main.startActivity(new Intent(main, PaymentActivity.class));
        PaymentActivity list = (PaymentActivity) app.follow();

        // 未缴费：选支付方式并下单，打开支付网页
        AppDriver.waitFor(() -> shown(list, "工本费"), 10000);
        // clickText and click return false when nothing matches, so assertTrue fails fast on a
        // missing label.
        assertTrue(app.clickText("待支付"));
        OrderDetailedActivity order = (OrderDetailedActivity) app.current();
        AppDriver.waitFor(() -> "NO20240301001".equals(text(order, R.id.tv_order_id)), 10000);
        assertEquals("20.00", text(order, R.id.tv_payment_money));
        assertTrue(app.clickText("微信"));
        assertTrue(app.click("btn_commit"));
        AppDriver.waitFor(() -> app.follow() instanceof WebViewActivity, 10000);
        WebViewActivity pay = (WebViewActivity) app.current();
        assertTrue(shown(pay, "微信"));
        WapPayWebView web = find(pay.getWindow().getDecorView(), WapPayWebView.class);
        ShadowWebView shadowWeb = Shadows.shadowOf(web);
        // The URL carries the order number and mertype 02, which comes from choosing WeChat; the
        // confirm test, which passes title 支付宝, expects 01 instead.
        assertEquals("http://files.stub.test/web/pay.html?order=NO20240301001&mertype=02&platform=android",
                shadowWeb.getLastLoadedUrl());

        // 网页调起支付控件；计费替身答复未支付，结果交回网页
        WapPayJavaScriptInterface js = (WapPayJavaScriptInterface) shadowWeb.getJavascriptInterface("webkit");
        // Calling the interface registered under "webkit" does what the pay page's script would
        // do.
        js.unifiedH5Pay("tok-1", "pay.weixin.wappay");
        app.follow();
        assertEquals("tok-1", PayPlugin.getLastRequest().getTokenId());
        // The token from the call above comes back to the page inside a payResult call, with code
        // 9999 and the not-paid message.
        assertEquals("javascript:payResult('tok-1',9999,'用户未支付')", shadowWeb.getLastLoadedUrl());

        JsonObject stored = row(server, "pay-001");
        // Status "0" shows the failed payment left the stored order unpaid, and mertype records
        // the WeChat choice.
        assertEquals("0", stored.get("status").getAsString());
        assertEquals("02", stored.get("mertype").getAsString());

        // 回到列表：看过的订单标为“去支付”
        app.back();
        // Two backs: the first leaves the pay WebView, the second leaves the order detail,
        // returning to the list.
        app.back();
        assertTrue(shown(app.current(), "去支付"));

        // 已缴费：只读的订单详情
        assertTrue(app.clickText("已缴费"));
        // 页签切换时翻页有动画：让屏幕逐帧绘制，直到滑完
        animate(list, 1000);
        AppDriver.waitFor(() -> shown(list, "登记费"), 10000);
        assertTrue(app.clickText("已支付"));
        OrderDetailedActivity paid = (OrderDetailedActivity) app.current();
        AppDriver.waitFor(() -> "NO20240115002".equals(text(paid, R.id.tv_order_id)), 10000);
        // For a paid order the button bar is GONE, so the detail cannot be paid again.
        assertEquals(View.GONE, paid.findViewById(R.id.layout_button).getVisibility());
        assertEquals("支付宝", text(paid, R.id.radio_value));
    }

    @Test
    public void confirmScreenShowsTheGatewayOrderAndRefusesAPaidOne() {
        AppDriver.server();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ConfirmActivity.class)
                .putExtra("unid", "ord-001").putExtra("mertype", "01").putExtra("title", "支付宝");
        AppDriver app = AppDriver.start(ConfirmActivity.class, it);
        Activity confirm = app.current();
        AppDriver.waitFor(() -> "NO20240301001".equals(text(confirm, R.id.tv_order_id)), 10000);
        assertEquals("张三", text(confirm, R.id.tv_cust_id));
        assertEquals("社会保障卡补换", text(confirm, R.id.tv_subject));
        assertEquals("20.00", text(confirm, R.id.tv_pay_order_amount));
        assertTrue(app.click("btn_commit"));
        AppDriver.waitFor(() -> app.follow() instanceof WebViewActivity, 10000);
        WapPayWebView web = find(app.current().getWindow().getDecorView(), WapPayWebView.class);
        assertEquals("http://files.stub.test/web/pay.html?order=NO20240301001&mertype=01&platform=android",
                Shadows.shadowOf(web).getLastLoadedUrl());

        // new Intent(it) keeps mertype and title; only unid changes, to an order the stub holds as
        // paid.
        AppDriver paidApp = AppDriver.start(ConfirmActivity.class,
                new Intent(it).putExtra("unid", "ord-002"));
        AppDriver.waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // An empty order number shows that the paid order's fields were never filled in.
        assertEquals("", text(paidApp.current(), R.id.tv_order_id));
    }

    /**
     * Linear scan by business id; returns null when no row matches.
     */
    private static JsonObject row(StubServer server, String bussinessid) {
        for (JsonObject p : server.store().table("payments")) {
            if (bussinessid.equals(p.get("bussinessid").getAsString())) {
                return p;
            }
        }
        return null;
    }

    /**
     * Lets {@code ms} of time pass while the screen is drawn frame by frame, as a phone does, so that
     * scroll animations (which advance in draw) run to their end.
     */
    private static void animate(Activity a, long ms) {
        View decor = a.getWindow().getDecorView();
        // The decor must already be laid out: createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 16 ms steps come to about 60 frames a second; for ms = 1000, t runs 0 to 992, giving 63
        // frames and 1008 ms of idled time.
        for (long t = 0; t < ms; t += 16) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        AppDriver.settle(0);
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text) != null;
    }

    private static View findText(View v, String text) {
        // isShown also checks the ancestors, so a hidden view and its whole subtree are skipped.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals needs the whole text to match exactly, not just part of it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view of the class in child order; unlike findText,
     * it also looks inside hidden views.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) {
                    return f;
                }
            }
        }
        assertNotNull(v);
        return null;
    }
}
