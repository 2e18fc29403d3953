/*
 * Collects a name, ID number and phone for an e-signature registration, validates them and posts
 * them to a signing service on a worker thread. The returned signature and the form data are then
 * handed to an external reader activity. Control runs through initData, then onClick on the
 * positive button, check(1), Sign on a background thread, the handler's message 0 on the main
 * thread, check(2) and finally startActivity. The m-prefixed fields are the shared state: onClick
 * fills them from the inputs, Sign reads them, the handler sets mSign, and onStop saves name, ID
 * and phone to the "sp" preferences that initData reads back.
 */
package com.gx.gxonline.photo;

import android.content.ActivityNotFoundException;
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

public class ESignAPPlyActivity extends BaseActivity {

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
     * Preferences file "sp", written in onStop and read in initData.
     */
    private SharedPreferences sp;
    private String mYwType = "";
    private String mName = "";
    private String mId = "";
    private String mTel = "";
    /**
     * Set only from a response that does not contain "err:"; check(2) blocks the launch while it
     * is empty.
     */
    private String mSign = "";
    private String mDate = "";

    private String UrlPath = "http://esign.example:8083/project/rzs.do?method=pki_sign";
    private String urlStr = "http://esign.example:8083/project";


    /**
     * Created as a field on the main thread, so this no-argument Handler runs handleMessage on the
     * main looper. That is what lets Sign's worker thread show toasts and start activities through
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // A response body containing "err:" is only shown as a toast; mSign keeps its
                    // previous value and nothing is launched.
                    if (msg.obj.toString().contains("err:")) {
                        Toast.makeText(ESignAPPlyActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        mSign = msg.obj.toString();
                        Toast.makeText(ESignAPPlyActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        // Returns early when a field or the signature is empty. For example, an
                        // empty 200 response sets mSign to "", which fails check(2).
                        if (!check(2)) {
                            return;
                        }
                        // The intent names its target component explicitly; if that app is not
                        // installed, startActivity throws ActivityNotFoundException, which is
                        // caught below and shown as a toast instead of crashing.
                        Intent it = new Intent("android.intent.action.external1");
                        String packageName = "com.kinsec.reader";
                        String className = "com.kinsec.reader.OtherGrActivity";
                        it.setClassName(packageName, className);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // savepath points at a file in the root of external storage. The remaining
                        // extras carry the form fields, the signature as signdata and the
                        // application date as extend1.
                        it.putExtra("savepath", Environment.getExternalStorageDirectory().toString() + "/test.edc");
                        it.putExtra("flag", "PTE");
                        it.putExtra("packagename", "com.example.demo3");
                        it.putExtra("classname", "com.example.demo3.MainActivity");
                        it.putExtra("actionname", "android.intent.action.MAIN");
                        it.putExtra("yw_type", mYwType);
                        it.putExtra("name", mName);
                        it.putExtra("id", mId);
                        it.putExtra("tel", mTel);
                        it.putExtra("signdata", mSign);
                        it.putExtra("extend1", mDate);
                        it.putExtra("extend2", "");
                        try {
                            startActivity(it);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(ESignAPPlyActivity.this, "未安装阅读器应用", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_e_sign_apply;
    }

    @Override
    public void initData() {
        //获取存储的参数
        sp = getSharedPreferences("sp", MODE_PRIVATE);

        mYwType = "XXZX";

        //初始化
        tvNavTitle.setText("添写E手签注册信息");

        // Restored values go only into the fields, not into the edit texts, and a missing key
        // yields null. onClick overwrites all three from the inputs before check or Sign reads
        // them.
        mName = sp.getString("Name", null);
        mId = sp.getString("Id", null);
        mTel = sp.getString("Tel", null);
        /*设置默认申请日期*/
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        mDate = date;
        editTextdate4.setText(date);

    }

    @OnClick({R.id.negativeButton, R.id.positiveButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.negativeButton:
                finish();
                break;
            case R.id.positiveButton:
                // Inputs are trimmed, so a field of only spaces counts as empty in check(1).
                mName = editTextname1.getText().toString().trim();
                mId = editTextId2.getText().toString().trim();
                mTel = editTextTel3.getText().toString().trim();
                // The business type is reset to the fixed value on every click, so its emptiness
                // test in check never fails after this point.
                mYwType = "XXZX";
                mDate = editTextdate4.getText().toString().trim();
                if (check(1)) {
                    Sign();
                }
                break;
        }
    }

    /**
     * button 1 validates the form before the request; button 2 validates the state before
     * launching the reader and also requires mSign. Each failure shows one toast and returns false
     * at the first problem found, and any other value of button passes. Emptiness is tested before
     * format, so the phone and ID validators only see non-empty text.
     */
    public boolean check(int button) {
        String msg = "";
        if (button == 1) {
            if (mName.equals("") || mId.equals("") || mTel.equals("") || mYwType.equals("")) {
                msg = "申请信息不能为空";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!CheckPhone.isPhone(mTel)) {
                msg = "电话号码输入有误";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!IDCardValidate.IDCardValidate(mId)) {
                msg = "身份证号码填写错误";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (button == 2) {
            // mDate is not tested here, so an empty date still allows the launch.
            if (mName.equals("") || mId.equals("") || mTel.equals("") || mYwType.equals("") || mSign.equals("")) {
                msg = "打开文件时请完善姓名、身份证号码、电话号码、业务类型、签名数据、文件路径。";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onStop() {
        // Persists the field values from the last positive-button click, or the ones restored in
        // initData if there was no click; text typed but not submitted is not saved.
        super.onStop();
        //保存数据
        sp = getSharedPreferences("sp", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Name", mName);
        editor.putString("Id", mId);
        editor.putString("Tel", mTel);
        // commit writes synchronously on the main thread, and its boolean result is ignored.
        editor.commit();

    }

    /**
     * Runs the request on a new thread because Android rejects network I/O on the main thread.
     * Only a 200 response reaches the handler; other status codes are just logged and exceptions
     * are printed, so the screen shows nothing in those cases.
     */
    private void Sign() {
        //1.子线程中进行网络请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(UrlPath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //拼接需要提交的参数
                    StringBuilder sign = new StringBuilder();
                    // The four values are joined with no separator, e.g. name A, id 1, tel 2 and
                    // type XXZX give A12XXZX. The result is URL-encoded as UTF-8 into a single
                    // sign form field.
                    String useStr = mName + mId + mTel + mYwType;
                    sign.append("sign=").append(URLEncoder.encode(useStr, "UTF-8"));
                    byte[] result = sign.toString().getBytes();
                    // 可以写入
                    conn.setDoOutput(true);
                    //可以读取
                    conn.setDoInput(true);
                    //不使用缓存
                    conn.setUseCaches(false);
                    //使用post提交方式
                    conn.setRequestMethod("POST");
                    conn.setReadTimeout(5000);
                    conn.setConnectTimeout(5000);

                    // The length header is the byte count of the encoded body, computed before
                    // writing so that it matches what os.write sends.
                    conn.setRequestProperty("Content-length", String.valueOf(result.length));
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Charset", "UTF-8");

                    //获取输出流
                    OutputStream os = conn.getOutputStream();
                    //把直接给到URL转换的提交保文转成字节数组
                    os.write(result);
                    os.flush();
                    os.close();

                    //2.进行响应
                    if (conn.getResponseCode() == 200) {
                        System.out.println("后台签名开始");
                        StringBuffer buffer = new StringBuffer();
                        String temp;
                        BufferedReader in = new BufferedReader(
                                new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        // readLine drops line terminators, so a multi-line body arrives as one
                        // string with the lines run together.
                        while ((temp = in.readLine()) != null) {
                            buffer.append(temp);
                        }
                        //3.把得到的签名给到主线程显示
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = buffer.toString();
                        handler.sendMessage(msg);
                        in.close();
                    } else {
                        System.out.println("后台签名未开始");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
