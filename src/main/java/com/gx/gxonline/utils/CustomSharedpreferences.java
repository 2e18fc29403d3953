/*
 * Wraps one private SharedPreferences file, onlinesp, with static getters and setters for login
 * accounts, site and city data, place names and boolean switches. Objects are stored as Gson JSON
 * strings and read back as null when an entry is missing or blank. Each setter writes through its
 * own editor and commits at once. The file handle is cached in a static field on first use, so
 * later calls ignore which Context they pass. Accounts are kept per model key, and saving one sets
 * the first flag to false on the account of the paired model.
 */
package com.gx.gxonline.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.entity.Model.login.UserEntity;
import com.example.m_frame.entity.MySiteInfo;
import com.google.gson.Gson;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.config.Type;

/**
 * 缓存帮助类
 *
 */
public class CustomSharedpreferences {

    /**
     * Filled lazily by getSp and then shared by every method in this class.
     */
    private static SharedPreferences sp;
    private static String spName = "onlinesp";

    public static SharedPreferences getSp(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * 缓存登陆用户
     *@param context
     */
    public static UserEntity getLoginAccount(Context context, String model) {
        // A missing key gives the empty default and a blank string gives null, so no parse is
        // tried; any other text is parsed as UserEntity JSON.
        String tempLoginAccount = getSp(context).getString(model, "");
        UserEntity loginData;
        if (tempLoginAccount.trim().equals("")) {
            loginData = null;
        } else {
            Gson gson = new Gson();
            loginData = gson.fromJson(tempLoginAccount, UserEntity.class);
        }
        return loginData;
    }

    /**
     * Changes the caller's entity: first is set to true before saving, after setFirstLogin has set
     * it to false on the paired model's stored account.
     */
    public static void setLoginAccount(Context context, UserEntity loginData, String model) {
        loginData.setFirst(true);
        setFirstLogin(context, model);
        Gson gson = new Gson();
        String genBeer = gson.toJson(loginData);
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(model, genBeer);
        editor.commit();
    }

    public static void setFirstLogin(Context context, String model) {
        // Only MODEL[1] and MODEL[2] are paired; any other model changes nothing. For example,
        // saving under MODEL[1] reloads the MODEL[2] account, sets first to false and writes it
        // back.
        if (model.equals(Type.MODEL[1])) {
            UserEntity loginData = getLoginAccount(context, Type.MODEL[2]);
            if (loginData != null) {
                loginData.setFirst(false);
                savaModel(context, loginData, Type.MODEL[2]);
            }
        } else if (model.equals(Type.MODEL[2])) {
            UserEntity loginData = getLoginAccount(context, Type.MODEL[1]);
            if (loginData != null) {
                loginData.setFirst(false);
                savaModel(context, loginData, Type.MODEL[1]);
            }
        }
    }

    /**
     * Writes the entity as JSON as given, without touching its first flag or the paired account.
     */
    public static void savaModel(Context context, UserEntity loginData, String model) {
        Gson gson = new Gson();
        String genBeer = gson.toJson(loginData);
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(model, genBeer);
        editor.commit();
    }

    public static void setFirst(Context context, boolean isLogin, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putBoolean(tag, isLogin);
        editor.commit();
    }

    /**
     * Returns true for a tag that was never written.
     */
    public static boolean getFirst(Context context, String tag) {
        boolean tempLoginAccount = getSp(context).getBoolean(tag, true);
        return tempLoginAccount;
    }

    public static void setCode(Context context, String tag, String code) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, code);
        editor.commit();
    }

    public static String getCode(Context context, String tag) {
        SharedPreferences sp = getSp(context);
        //取出保存的code，默认为AREACODE配置信息
        String code = sp.getString(tag, AppConfig.AREACODE);
        return code;

    }

    public static void setCityName(Context context, String tag, String ciytname) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, ciytname);
        editor.commit();
    }

    public static String getCityName(Context context, String tag) {
        // An unset tag falls back to a fixed default city name rather than an empty string.
        String code = getSp(context).getString(tag, "省直单位");
        return code;

    }

    public static void setProvinceName(Context context, String tag, String provincename) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, provincename);
        editor.commit();
    }

    public static String getProvinceName(Context context, String tag) {
        // An unset tag falls back to a fixed default province name.
        String code = getSp(context).getString(tag, "福建省");
        return code;

    }

    public static void setSiteName(Context context, String tag, String ciytname) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, ciytname);
        editor.commit();
    }

    public static String getSiteName(Context context, String tag) {
        // The default site name is the province and city defaults joined by a hyphen.
        String code = getSp(context).getString(tag, "福建省-省直单位");
        return code;

    }

    public static void setIsLogin(Context context, boolean isLogin, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putBoolean(tag, isLogin);
        editor.commit();
    }

    public static boolean getIsLogin(Context context, String tag) {
        // Like getFirst, returns true for a tag that was never written.
        boolean tempLoginAccount = getSp(context).getBoolean(tag, true);
        return tempLoginAccount;
    }

    public static String getProvince(Context context, String tag) {
        // Returns an empty string when unset, unlike getProvinceName, which has a default.
        String tempLoginAccount = getSp(context).getString(tag, "");
        return tempLoginAccount;
    }

    /**
     * Takes the value before the tag, the reverse of setProvinceName; the same order holds for
     * setcity and setdistrict.
     */
    public static void setProvince(Context context, String Province, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, Province);
        editor.commit();
    }

    public static String getcityname(Context context, String tag) {
        // Returns an empty string when unset, unlike getCityName, though both read whatever tag is
        // passed.
        String tempLoginAccount = getSp(context).getString(tag, "");
        return tempLoginAccount;
    }

    public static void setcity(Context context, String cityname, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, cityname);
        editor.commit();
    }

    public static String getdistrict(Context context, String tag) {
        String tempLoginAccount = getSp(context).getString(tag, "");
        return tempLoginAccount;
    }

    public static void setdistrict(Context context, String district, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, district);
        editor.commit();
    }
    public static void setMessage(Context context, boolean isLogin, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putBoolean(tag, isLogin);
        editor.commit();
    }

    public static boolean getMessage(Context context, String tag) {
        // Returns true for a tag that was never written.
        boolean tempLoginAccount = getSp(context).getBoolean(tag, true);
        return tempLoginAccount;
    }

    /**
     * 缓存文件路径
     * @param context
     * @param filepath
     */
    public static void setFilePath(Context context, String filepath) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Uses the fixed key filePath rather than a tag; getFilePath returns an empty string until
        // this is called.
        editor.putString("filePath", filepath);
        editor.commit();
    }

    public static String getFilePath(Context context) {
        String filepath = getSp(context).getString("filePath", "");
        return filepath;
    }

    /**
     * 缓存站点信息
     * @param context
     */
    public static void setSiteData(Context context, MySiteInfo mySiteInfo, String tag) {
        Gson gson = new Gson();
        // Stored as JSON under the given tag; getSiteData gives null back while the entry is
        // missing or blank.
        String genBeer = gson.toJson(mySiteInfo);
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, genBeer);
        editor.commit();
    }

    public static MySiteInfo getSiteData(Context context, String tag) {
        String tempLoginAccount = getSp(context).getString(tag, "");
        MySiteInfo loginData;
        if (tempLoginAccount.trim().equals("")) {
            loginData = null;
        } else {
            Gson gson = new Gson();
            loginData = gson.fromJson(tempLoginAccount, MySiteInfo.class);
        }
        return loginData;
    }

    public static void setUpdata(Context context, boolean isLogin, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putBoolean(tag, isLogin);
        editor.commit();
    }

    public static boolean gettUpdata(Context context, String tag) {
        // Returns true for a tag that was never written.
        boolean tempLoginAccount = getSp(context).getBoolean(tag, true);
        return tempLoginAccount;
    }
    public static void setSiteAllData(Context context, SiteCityInfo mySiteInfo, String tag) {
        Gson gson = new Gson();
        // Stored as JSON under the given tag; getSiteAllData gives null back while the entry is
        // missing or blank.
        String genBeer = gson.toJson(mySiteInfo);
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(tag, genBeer);
        editor.commit();
    }

    public static SiteCityInfo getSiteAllData(Context context, String tag) {
        String tempLoginAccount = getSp(context).getString(tag, "");
        SiteCityInfo loginData;
        if (tempLoginAccount.trim().equals("")) {
            loginData = null;
        } else {
            Gson gson = new Gson();
            loginData = gson.fromJson(tempLoginAccount, SiteCityInfo.class);
        }
        return loginData;
    }

    public static void setSiteUpdata(Context context, boolean isLogin, String tag) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putBoolean(tag, isLogin);
        editor.commit();
    }

    public static boolean getSiteUpdata(Context context, String tag) {
        // Returns true for a tag that was never written.
        boolean tempLoginAccount = getSp(context).getBoolean(tag, true);
        return tempLoginAccount;
    }
}
