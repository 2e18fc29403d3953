/*
 * Collects a name, ID-card number, phone number and date for an E-sign registration, validates
 * them, posts them to a remote signing endpoint and passes the returned signature to an external
 * reader app. A click on the positive button copies the inputs into fields, check(1) validates
 * them, and Sign runs the POST on a background thread. The reply comes back through handler on the
 * main thread, where check(2) gates launching the reader with all fields as intent extras. Name,
 * ID and phone are written to private shared preferences on every stop and read back in initData.
 */
package com.gx.gxonline.ui.activity.esignlogin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.IDCardValidate;
import com.gx.gxonline.utils.MapHelp.CheckPhone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 申请E手签 Activity
 */
public class ESignApplyActivity extends BaseActivity {

    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @InjectView(R.id.editTextname1)
    EditText editTextname1;
    @InjectView(R.id.editTextId2)
    EditText editTextId2;
    @InjectView(R.id.editTextTel3)
    EditText editTextTel3;
    @InjectView(R.id.editTextdate4)
    EditText editTextdate4;
    @InjectView(R.id.positiveButton)
    Button positiveButton;
    @InjectView(R.id.negativeButton)
    Button negativeButton;

    /**
     * Preferences file "sp" is shared by initData and onStop under the keys Name, Id and Tel.
     */
    private SharedPreferences sp;

    /**
     * 业务类型
     */
    private String mYwType = "";
    /**
     * 姓名
     */
    private String mName = "";
    /**
     * 身份证号码
     */
    private String mId = "";
    /**
     * 电话号码
     */
    private String mTel = "";

    /**
     * 后台签名
     */
    private String mSign = "";

    /**
     * 当前日期
     */
    private String mDate = "";


    /**
     * Target of the POST in Sign; the query selects the signing method and the form body carries
     * the sign field.
     */
    private String UrlPath = "http://esign.example:8083/project/rzs.do?method=pki_sign";

    private String urlStr = "http://esign.example:8083/project";

    @Override
    public int getLayoutId() {
        return R.layout.activity_e_sign_apply;
    }

    @Override
    public void initData() {
        sp = this.getSharedPreferences("sp", Context.MODE_PRIVATE);
        mYwType = "XXZX";
        tvNavTitle.setText("填写E手签注册信息");

        // These reads give null when nothing has been saved yet; the values go only into fields,
        // not into the edit texts, and the positive button overwrites them from the views before
        // any check.
        mName = sp.getString("Name", null);
        mId = sp.getString("Id", null);
        mTel = sp.getString("Tel", null);
        // 获取当前日期
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd"); // yyyy-MM-dd
        // The date is a four-digit year, two-digit month and two-digit day joined by hyphens; it
        // prefills the date box and is later sent as extend1.
        String date = sDateFormat.format(new Date());
        mDate = date;
        editTextdate4.setText(mDate);

    }

    @OnClick({R.id.positiveButton, R.id.negativeButton})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.negativeButton:
                finish();
                break;
            case R.id.positiveButton:
                // Fields are refreshed from the views on every click, so check and Sign see what
                // is typed now; trim makes all-space input count as empty.
                mName = editTextname1.getText().toString().trim();
                mId = editTextId2.getText().toString().trim();
                mTel = editTextTel3.getText().toString().trim();
                // The business type is reset to the fixed code on every click, so it is never
                // empty when checked.
                mYwType = "XXZX";
                mDate = editTextdate4.getText().toString().trim();
                // Sign starts only when check(1) passes; a failing check has already shown its own
                // toast.
                if (check(1)) {
                    Sign();
                }
                break;
        }
    }

    /**
     * @param id 1=申请，2=打开E手签
     */
    public boolean check(int id){
        // Returns true for any id other than 1 or 2, since neither branch then runs.
        String mToast = "";
        // Mode 1 needs all four fields non-empty, then a valid phone, then a valid ID number, and
        // stops at the first failure with a toast; the phone is tested first, so input with both
        // wrong reports only the phone.
        if (id==1){
            if (mName.equals("")||
                    mId.equals("")||
                    mTel.equals("")||
                    mYwType.equals("")) {
                mToast = "申请信息不能为空";
                Toast.makeText(ESignApplyActivity.this, mToast, Toast.LENGTH_SHORT).show();
                return false;
        }    else {
                if (!CheckPhone.isPhone(mTel)) {
                    mToast="电话号码输入有误";
                    Toast.makeText(ESignApplyActivity.this, mToast, Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (!IDCardValidate.IDCardValidate(mId)) {
                    mToast="身份证号码填写错误";
                    Toast.makeText(ESignApplyActivity.this, mToast, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }else if (id==2){
            // Mode 2 adds the server signature to the emptiness test and does no format checks.
            if (mName.equals("") ||
                    mId.equals("")||
                    mTel.equals("")||
                    mYwType.equals("")||
                    mSign.equals("")) {
                mToast="打开文件时请完善姓名、身份证号码、电话号码、业务类型、签名数据、文件路径。";
                Toast.makeText(ESignApplyActivity.this, mToast, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    // 保存输入的申请信息
    @Override
    protected void onStop() {
        super.onStop();
        sp = this.getSharedPreferences("sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Saves whatever the fields hold at stop time; before the first positive click these are
        // the values read in initData. commit writes synchronously on the calling thread.
        editor.putString("Name", mName);
        editor.putString("Id", mId);
        editor.putString("Tel", mTel);
        editor.commit();
    }

    // 收到后台签名结果后打开E手签
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled, which Sign sends after reading a 200 reply; any body
            // containing "err:" counts as a server error and is only shown.
            if (msg.what == 0) {
                if (msg.obj.toString().contains("err:")){
                    Toast.makeText(ESignApplyActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                }else {
                    // Any other body becomes the signature and is also shown as a toast before the
                    // launch.
                    mSign = msg.obj.toString();
                    Toast.makeText(ESignApplyActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    // Fails if the reply body was empty, because mSign then stays empty.
                    if (!check(2)){
                        return;
                    }
                    // Explicit intent to a fixed package and class of the reader app; NEW_TASK
                    // starts it in its own task.
                    Intent ks = new Intent("android.intent.action.external1");
                    //设置包名及类名
                    String packagenamestr = "com.kinsec.reader";
                    String classnamestr = "com.kinsec.reader.OtherGrActivity";
                    ks.setClassName(packagenamestr, classnamestr);
                    ks.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //设置保存文件的路径
                    ks.putExtra("savepath", Environment.getExternalStorageDirectory().toString() + "/test.edc");
                    ks.putExtra("flag", "PTE");
                    ks.putExtra("packagename", "com.gx.gxonline.ui.activity.esignlogin");
                    ks.putExtra("classname", "com.gx.gxonline.ui.activity.esignlogin.ESignApplyActivity");
                    ks.putExtra("actionname", "com.e3c.intent.ACTION_VIEW");

                    // Form data and signature go under the keys yw_type, name, id, tel and
                    // signdata; the date goes in extend1 and extend2 is empty.
                    ks.putExtra("yw_type", mYwType);
                    ks.putExtra("name", mName);
                    ks.putExtra("id", mId);
                    ks.putExtra("tel", mTel);
                    ks.putExtra("signdata", mSign);
                    ks.putExtra("extend1", mDate);
                    ks.putExtra("extend2", "");

                    // If no app matches that package and class, the exception is caught and a
                    // toast says the reader is not installed instead of crashing.
                    try {
                        startActivity(ks);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ESignApplyActivity.this, "未安装阅读器应用", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    //请求后台签名
    private void Sign() {
        // Network I/O runs on a new thread because the main thread must not block on it; the
        // result returns only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(UrlPath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    String data = "";
                    data = "sign=";
                    // Body is "sign=" plus the URL-encoded join of name, ID, phone and type with
                    // no separator, e.g. name "A", id "1", tel "2" and type "XXZX" give
                    // "sign=A12XXZX".
                    data += URLEncoder.encode(mName + mId + mTel + mYwType, "UTF-8");

                    System.out.println(mName + mId + mTel + mYwType);
                    // The encoded text is plain ASCII, so the byte count used for Content-length
                    // matches the bytes written whatever the default charset.
                    byte[] mydata = data.getBytes();
                    conn.setDoOutput(true); //使用 URL 连接进行输出
                    conn.setDoInput(true);  //使用 URL 连接进行输入
                    conn.setUseCaches(false);  //忽略缓存
                    conn.setRequestMethod("POST");  //设置URL请求方法
                    // Both timeouts are 5000 ms; going past them throws, and the outer catch only
                    // prints it.
                    conn.setReadTimeout(5000);
                    conn.setConnectTimeout(5000);
                    conn.setRequestProperty("Content-length", String.valueOf(mydata.length));
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Charset", "UTF-8");
                    // The body must be written and closed before getResponseCode, which completes
                    // the request and waits for the status.
                    OutputStream os = conn.getOutputStream();
                    os.write(mydata);
                    os.flush();
                    os.close();

                    // 当responseCode返回200时，表示连接成功
                    int responseCode = conn.getResponseCode();

                    // Only status 200 reads the body; any other status only logs, so no message
                    // reaches handler and the screen gives no feedback.
                    if (responseCode == 200) {
                        System.out.println("后台签名开始");
                        StringBuffer sb = new StringBuffer();
                        String readLine = new String();

                        BufferedReader responseReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        // Lines are joined without their line breaks, so a multi-line reply
                        // arrives as one string.
                        while ((readLine = responseReader.readLine()) != null) {
                            sb.append(readLine);
                        }
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = sb.toString();
                        // handler was created with the activity on the main thread, so
                        // handleMessage runs there and may touch views and start activities.
                        handler.sendMessage(msg);
                        responseReader.close();
                    } else {
                        System.out.println("后台签名未开始");
                    }
                } catch (Exception e) {
                    // Any failure, including timeouts and encoding errors, is only printed; the
                    // user sees nothing.
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
