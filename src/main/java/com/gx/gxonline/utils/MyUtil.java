/*
 * Static helpers used across the app: mapping status strings and file extensions to codes and
 * icons, reading the current login from CustomApplication, checking whether a profile is complete,
 * and small view, network, formatting and device lookups. getUserId, getUserIdCard, getPhone and
 * getUserName branch on Type.TYPE, where "00" selects loginResult, "01" personalResult and "02"
 * legalResult. They keep no state and read those static fields at each call. UserData combines
 * isLogin and isLegal into a BoolUserData flag plus a code that tells which part of the profile is
 * incomplete.
 */
package com.gx.gxonline.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.example.m_frame.entity.BoolUserData;
import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.config.Type;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyUtil {
    /**
     * Checks every entry and returns the key whose value equals value. When several entries match,
     * the last one in keySet order wins, and null is returned when none match. A null value stored
     * in the map throws NullPointerException at equals.
     */
    public static Object getKey(HashMap hm, String value) {
        Object key = null;
        for (Object getKey : hm.keySet()) {
            if (hm.get(getKey).equals(value)) {
                key = getKey;
            }
        }
        return key;
    }

    /**
     * Collects every key whose value's toString() equals value, in keySet order, and returns an
     * empty list when none match. Because toString is used, non-String values can match their
     * text, e.g. an Integer 3 matches "3".
     */
    public static ArrayList getKeyList(Map map, String value) {
        ArrayList list = new ArrayList();
        for (Object getKey : map.keySet()) {
            map.get(getKey);
            if (map.get(getKey).toString().equals(value)) {
                list.add(getKey);
            }
        }
        return list;
    }

    /**
     * Returns 1 for the two listed statuses and 0 for any other string. A null argument throws
     * NullPointerException, since a switch on a String calls hashCode.
     */
    public static int getHandlerState(String handlerState) {
        int ret = 0;
        switch (handlerState) {
            case "审批办结":
            case "受理":
                ret = 1;
                break;
        }
        return ret;
    }

    /**
     * Returns 1 for the three listed statuses and 0 otherwise, with the same null behaviour as
     * getHandlerState.
     */
    public static int getNewHandlerState(String handlerState) {
        int ret = 0;
        switch (handlerState) {
            case "预审补件":
            case "补齐补正":
            case "收件补件":
                ret = 1;
                break;
        }
        return ret;
    }

    /**
     * Exact comparisons: empty gives STATE_0, "草稿" gives STATE_1, the two strings below give
     * STATE_2, the twelve in the long list give STATE_3, "预审补件" gives STATE_5 and any other text
     * gives STATE_4. getNewHandlerState groups "预审补件" with the STATE_2 strings, but here it has
     * its own state.
     */
    public static AppConfig.HANDLER_STATE getHandlerStateByStr(String handlerState) {
        if (StringUtils.isEmpty(handlerState)) {
            return AppConfig.HANDLER_STATE.STATE_0;
        } else if (handlerState.equals("草稿")) {
            return AppConfig.HANDLER_STATE.STATE_1;
        } else if (handlerState.equals("补齐补正") || handlerState.equals("收件补件")) {
            return AppConfig.HANDLER_STATE.STATE_2;
        } else if (handlerState.equals("预审不通过") || handlerState.equals("预审通过") || handlerState.equals("收件")
                || handlerState.equals("不受理") || handlerState.equals("不予受理") || handlerState.equals("受理")
                || handlerState.equals("在办") || handlerState.equals("审批办结") || handlerState.equals("办结")
                || handlerState.equals("退件") || handlerState.equals("挂起") || handlerState.equals("预审")) {
            return AppConfig.HANDLER_STATE.STATE_3;
        } else if (handlerState.equals("预审补件")) {
            return AppConfig.HANDLER_STATE.STATE_5;
        } else {
            return AppConfig.HANDLER_STATE.STATE_4;
        }
    }

    /**
     * Extensions are compared ignoring case. docx, xlsx and pptx reuse the doc, xls and ppt icons,
     * and edcs, ssp and dwg also get the doc icon. png, jpg, "image/png", empty input and any
     * unknown extension all get icon_img. For example "PDF" gives icon_pdf and "zip" gives
     * icon_img.
     */
    public static int getImgIconByFileExt(String fileExt) {
        // The initial 0 is never returned, because every branch, including the final else, assigns
        // an icon.
        int ret = 0;
        if (StringUtils.isEmpty(fileExt))
            ret = R.mipmap.icon_img;
        else if (fileExt.equalsIgnoreCase("pdf"))
            ret = R.mipmap.icon_pdf;
        else if (fileExt.equalsIgnoreCase("doc"))
            ret = R.mipmap.icon_doc;
        else if (fileExt.equalsIgnoreCase("xls")) {
            ret = R.mipmap.icon_xls;
        } else if (fileExt.equalsIgnoreCase("ppt"))
            ret = R.mipmap.icon_ppt;
        else if (fileExt.equalsIgnoreCase("docx"))
            ret = R.mipmap.icon_doc;
        else if (fileExt.equalsIgnoreCase("xlsx"))
            ret = R.mipmap.icon_xls;
        else if (fileExt.equalsIgnoreCase("pptx"))
            ret = R.mipmap.icon_ppt;

        else if (fileExt.equalsIgnoreCase("txt"))
            ret = R.mipmap.icon_txt;
        else if (fileExt.equalsIgnoreCase("edc"))
            ret = R.mipmap.icon_edc;
        else if (fileExt.equalsIgnoreCase("edcs"))
            ret = R.mipmap.icon_doc;
        else if (fileExt.equalsIgnoreCase("ssp"))
            ret = R.mipmap.icon_doc;
        else if (fileExt.equalsIgnoreCase("dwg"))
            ret = R.mipmap.icon_doc;
        else if (fileExt.equalsIgnoreCase("png"))
            ret = R.mipmap.icon_img;
        else if (fileExt.equalsIgnoreCase("jpg"))
            ret = R.mipmap.icon_img;
        else if (fileExt.equalsIgnoreCase("image/png"))
            ret = R.mipmap.icon_img;
        else
            ret = R.mipmap.icon_img;
        return ret;
    }

    //判断当前登录类型
    public static String getUserId() {
        String ret = "";
        if (!StringUtils.isEmpty(Type.TYPE)) {
            switch (Type.TYPE) {
                case "00":
                    if (CustomApplication.loginResult != null)
                        ret = CustomApplication.loginResult.getUnid();
                    break;
                case "01":
                    if (CustomApplication.personalResult != null)
                        ret = CustomApplication.personalResult.getUnid();
                    break;
                case "02":
                    if (CustomApplication.legalResult != null)
                        ret = CustomApplication.legalResult.getUnid();
                    break;
            }
        }

        return ret;
    }

    /**
     * For "00" this returns the unid, for "01" the personal user's certificate number and for "02"
     * the enterprise user's legal-person ID card. An empty or unknown type, or a null result,
     * gives "".
     */
    public static String getUserIdCard() {
        String ret = "";
        if (!StringUtils.isEmpty(Type.TYPE)) {
            switch (Type.TYPE) {
                case "00":
                    if (CustomApplication.loginResult != null)
                        ret = CustomApplication.loginResult.getUnid();
                    break;
                case "01":
                    if (CustomApplication.personalResult != null)
                        ret = CustomApplication.personalResult.getUser().getCertificate_number();
                    break;
                case "02":
                    if (CustomApplication.legalResult != null)
                        ret = CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_law_idcard();
                    break;
            }
        }

        return ret;
    }

    //获取登录的手机号
    public static String getPhone() {
        String ret = "";
        if (!StringUtils.isEmpty(Type.TYPE)) {
            switch (Type.TYPE) {
                case "00":
                    break;
                case "01":
                    if (CustomApplication.personalResult != null && CustomApplication.personalResult.getUser() != null) {
                        ret = CustomApplication.personalResult.getUser().getMobile_phone();
                    }
                    break;
                case "02":
                    if (CustomApplication.legalResult != null && CustomApplication.legalResult.getUmcEnterpriseUser() != null) {
                        ret = CustomApplication.legalResult.getUmcEnterpriseUser().getMobile_phone();
                    }
                    break;

            }
        }
        return ret;
    }

    public static String getUserName() {
        String ret = "";
        if (!StringUtils.isEmpty(Type.TYPE)) {
            switch (Type.TYPE) {
                case "00":
                    break;
                case "01":
                    if (CustomApplication.personalResult != null) {
                        ret = CustomApplication.personalResult.getUsername();
                    }
                    break;
                case "02":
                    if (CustomApplication.legalResult != null) {
                        ret = CustomApplication.legalResult.getUsername();
                    }
                    break;
            }
        }

        return ret;
    }

    /**
     * Logged in means the type is not "00" and getUserId is non-empty, so a "00" session counts as
     * logged out even when loginResult has a unid. Type.TYPE must be non-null, because equals is
     * called on it directly.
     */
    public static boolean isLogin() {

        return !(Type.TYPE.equals("00") || StringUtils.isEmpty(getUserId()));
    }

    /**
     * 设置控件是否可以点击的公共方法。
     *
     * @param testRadioGroup
     */
    public static void disableRadioGroup(RadioGroup testRadioGroup) {
        // Only direct children are changed. Views nested inside a child keep their own clickable
        // state.
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {

            testRadioGroup.getChildAt(i).setClickable(false);
        }
    }

    /**
     * 设置控件是否可以点击的公共方法。
     *
     * @param testRadioGroup
     */
    public static void enableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {

            testRadioGroup.getChildAt(i).setClickable(true);
        }
    }

    //关闭软键盘
    public static void HideKeyboard(View v) {
        // The hide request is sent only while the input method is active, using the token of the
        // view's top-level application window.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    //开启软键盘
    public static void ShowKeyboard(View v) {
        // SHOW_FORCED marks the keyboard as forced open, so it is meant to stay up until it is
        // hidden explicitly, for example by HideKeyboard.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 判断用户是否完善个人资料
     */
    public static BoolUserData UserData() {
        // Codes: not logged in gives false/0. A "01" user missing any of seven fields gives
        // false/1. For "02", an incomplete enterprise record plus missing user fields gives
        // false/4, an incomplete enterprise record alone gives false/2, and missing user fields
        // alone give false/3. A complete profile gives true/0.
        BoolUserData boolUserData = new BoolUserData();
        if (MyUtil.isLogin()) {
            // Assumes personalResult and its user are non-null. For type "01", isLogin being true
            // already implies personalResult is set, because getUserId returns "" when it is null.
            if (Type.TYPE.equals("01") && (StringUtils.isEmpty(CustomApplication.personalResult.getUser().getUsername())
                    || StringUtils.isEmpty(CustomApplication.personalResult.getUser().getUsersex())
                    || StringUtils.isEmpty(CustomApplication.personalResult.getUser().getCertificate_type())
                    || StringUtils.isEmpty(CustomApplication.personalResult.getUser().getCertificate_number())
                    || StringUtils.isEmpty(CustomApplication.personalResult.getUser().getMobile_phone())
                    || StringUtils.isEmpty(CustomApplication.personalResult.getUser().getEmail())
                    || StringUtils.isEmpty(CustomApplication.personalResult.getUser().getUser_address()))) {
                boolUserData.setBoolData(false);
                boolUserData.setDataType(1);
            } else if (Type.TYPE.equals("02")) {
                // isLegal gives the enterprise verdict first (true/0 or false/2). The branches
                // below refine it with the seven user fields that isManager also checks.
                boolUserData = isLegal();
                if (!boolUserData.isBoolData()
                        && (StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUsername())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUsersex())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getCertificate_type())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getCertificate_number())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getMobile_phone())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getEmail())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUser_address()))) {
                    boolUserData.setBoolData(false);
                    boolUserData.setDataType(4);
                } else if (!boolUserData.isBoolData()) {
                    boolUserData.setBoolData(false);
                    boolUserData.setDataType(2);
                } else if (StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUsername())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUsersex())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getCertificate_type())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getCertificate_number())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getMobile_phone())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getEmail())
                        || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUser_address())) {
                    // Reached only when the enterprise record is complete, so code 3 means only
                    // the user's own fields are missing.
                    boolUserData.setBoolData(false);
                    boolUserData.setDataType(3);
                } else {
                    boolUserData.setBoolData(true);
                    boolUserData.setDataType(0);
                }

            } else {
                // Only a complete "01" profile reaches this branch, since isLogin is false for any
                // type that getUserId does not recognise.
                boolUserData.setBoolData(true);
                boolUserData.setDataType(0);
            }
        } else {
            // Uses the same code 0 as a complete profile, so only isBoolData tells the two cases
            // apart.
            boolUserData.setBoolData(false);
            boolUserData.setDataType(0);
        }

        return boolUserData;
    }

    /**
     * The record is complete (true/0) only when all eight organisation and legal-person fields are
     * filled. In addition, each of the organisation code and business licence, when present, must
     * have its photo. Any failure gives false/2. legalResult and its enterprise user must be
     * non-null.
     */
    public static BoolUserData isLegal() {
        BoolUserData boolUserData = new BoolUserData();
        if (StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_Name())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_Type())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_address())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_law_name())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_law_sex())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_law_idcard())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_law_idcard_photo())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_law_mobile())) {
            boolUserData.setBoolData(false);
            boolUserData.setDataType(2);
        } else if (!StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUser_org_code())
                && StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_code_photo())) {
            // An organisation code without its photo fails this check, while an empty code with no
            // photo passes it.
            boolUserData.setBoolData(false);
            boolUserData.setDataType(2);
        } else if (!StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_business_license())
                && StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_business_License_photo())) {
            boolUserData.setBoolData(false);
            boolUserData.setDataType(2);
        } else {
            boolUserData.setBoolData(true);
            boolUserData.setDataType(0);
        }
        return boolUserData;
    }

    /**
     * True when all seven enterprise user fields are filled, which is the same set UserData checks
     * for codes 3 and 4. legalResult and its enterprise user must be set before this is called.
     */
    public static boolean isManager() {
        return !(StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUsername())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUsersex())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getCertificate_type())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getCertificate_number())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getMobile_phone())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getEmail())
                || StringUtils.isEmpty(CustomApplication.legalResult.getUmcEnterpriseUser().getUser_address()));
    }

    /**
     * applyDimension multiplies dp by the display density, and adding 0.5 before the int cast
     * rounds non-negative values to the nearest integer. At density 1.5, 10dp gives 15.0, which
     * becomes 15, and 3dp gives 4.5, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
        return (int) (0.5f + px);
    }

    //判断是否联网
    public static boolean isNetConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        boolean isNetConnected = false;
        // Requires both an active network and isAvailable. No active network gives false.
        if ((info != null) && (info.isAvailable())) {
            isNetConnected = true;
        }
        return isNetConnected;
    }

    /**
     * The input is a byte count as a decimal string, scaled with 1024-based thresholds. The "#.00"
     * pattern always prints two decimals and drops a zero integer part: "1536" becomes 1.5 and
     * then "1.50KB", "500" becomes "500.00BT", and "0" becomes ".00BT". Null or unparseable input
     * throws NumberFormatException, which the catch turns into "0KB".
     */
    public static String getFileStrSize(String filsesize) {
        String size = "0KB";
        try {
            long fileS = Long.valueOf(filsesize);
            DecimalFormat df = new DecimalFormat("#.00");
            if (fileS < 1024) {
                size = df.format((double) fileS) + "BT";
            } else if (fileS < 1048576) {
                size = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                size = df.format((double) fileS / 1048576) + "MB";
            } else {
                size = df.format((double) fileS / 1073741824) + "GB";
            }
        } catch (Exception e) {
            size = "0KB";
        }
        return size;

    }

    //通过读取 /sys/class/net/wlan0/address 获取 mac 地址
    public static String getMac() {
        // Runs cat on the wlan0 address file as a separate process and keeps only the first output
        // line, trimmed. If the command throws IOException or prints nothing, macSerial stays null
        // and the isEmpty check below decides whether "" is returned.
        String macSerial = null;
        String str = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // readLine returning null means the end of output and ends the loop. The first
            // non-null line is kept and the loop breaks.
            for (; null != str; ) {//循环读取
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (StringUtils.isEmpty(macSerial)) {
            macSerial = "";
        }
        return macSerial;
    }

    /**
     * Returns "" whenever StringUtils.isEmpty reports the input empty, so trim is only called on
     * other values.
     */
    public static String getTrim(String str) {
        String ret = "";
        if (!StringUtils.isEmpty(str))
            ret = str.trim();
        return ret;
    }
}
