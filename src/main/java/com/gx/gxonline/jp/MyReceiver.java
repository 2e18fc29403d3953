/*
 * Handles the push SDK's broadcasts: every action is logged with its extras, a received
 * notification is stored as a local message record unless one with the same push message unid
 * already exists, and an opened notification marks the stored record read and starts a screen
 * chosen by its type. Both notification branches parse the extra JSON into a receiver info object
 * with Gson and copy its fields into a message entity, with empty values replaced by empty
 * strings. The two fields are reused between broadcasts, and DaoUtils is initialised on each
 * broadcast before any lookup, insert or update.
 */
package com.gx.gxonline.jp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.m_frame.entity.dao.JpMessage;
import com.example.m_frame.entity.dao.JpReceiverInfo;
import com.example.m_frame.utils.dao.DaoUtils;
import com.google.gson.Gson;
import com.gx.gxonline.ui.activity.homepage.MineMessageActivity;
import com.gx.gxonline.ui.activity.mine.MineEvaluationActivity;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag shared by all log calls in this receiver, including those in printBundle.
     */
    private static final String TAG = "JPush";
    /**
     * Last message entity built from a notification; the opened branch reads its type after a
     * local variable of the same name has shadowed it.
     */
    private JpMessage jpMessage;
    /**
     * Last parsed extra payload; overwritten by each notification received or opened.
     */
    private JpReceiverInfo jpReceiverInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs on every broadcast, before the action is checked, so all extras are
        // logged whatever the action.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // Runs before any branch so the DAO accessors used below have a context, since a receiver
        // can be the first component to run in the process.
        DaoUtils.init(context);
        // Each action constant is compared in turn and only the first match runs; an action not
        // listed falls to the final branch, which only logs it.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //通知栏消息
            bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String str = bundle.getString(JPushInterface.EXTRA_ALERT);
            // The extra JSON carries the record fields, while the alert text read above becomes
            // the stored message text.
            String respone = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Gson gson = new Gson();
            // The extra JSON is parsed without an emptiness check. A payload whose JSON is null
            // yields a null object, and such a push is not stored.
            jpReceiverInfo = gson.fromJson(respone, JpReceiverInfo.class);
            //本地已有同一条消息（首条 unid 与本次推送相同）时不再保存
            List<JpMessage> jpMessages = jpReceiverInfo == null ? null : DaoUtils.getJpMessageInstance().getJpMessageByUnid(jpReceiverInfo.getPush_msg_unid());
            // Starts false when extra data was parsed, so a push with no stored match is inserted.
            boolean isHave = jpReceiverInfo == null;
            // When a lookup ran, a non-empty result settles the flag; with no stored row it keeps
            // its starting value.
            if (jpMessages != null && jpMessages.size() > 0) {
                // Only the first stored row is compared. Later rows with the same unid do not
                // affect the decision.
                if (!jpMessages.get(0).getUnid().equals(jpReceiverInfo.getPush_msg_unid())) {
                    isHave = false;
                } else {
                    isHave = true;
                }
            }
            // This block runs only when the payload parsed, since a null payload leaves the flag
            // true; each field falls back to an empty string, so no stored column gets a null from
            // the payload.
            if (!isHave) {
                jpMessage = new JpMessage();
                jpMessage.setCreate_time(TextUtils.isEmpty(jpReceiverInfo.getCreate_time()) ? "" : jpReceiverInfo.getCreate_time());
                jpMessage.setInfounid(TextUtils.isEmpty(jpReceiverInfo.getInfounid()) ? "" : jpReceiverInfo.getInfounid());
                jpMessage.setMsg(TextUtils.isEmpty(str) ? "" : str);
                jpMessage.setPunid(TextUtils.isEmpty(jpReceiverInfo.getPunid()) ? "" : jpReceiverInfo.getPunid());
                jpMessage.setType(TextUtils.isEmpty(jpReceiverInfo.getMsg_type()) ? "" : jpReceiverInfo.getMsg_type());
                jpMessage.setUserunid(TextUtils.isEmpty(jpReceiverInfo.getUserunid()) ? "" : jpReceiverInfo.getUserunid());
                jpMessage.setUnid(TextUtils.isEmpty(jpReceiverInfo.getPush_msg_unid()) ? "" : jpReceiverInfo.getPush_msg_unid());
                // New records start unread as "0"; the opened branch later writes "1".
                jpMessage.setIsread("0");
                DaoUtils.getJpMessageInstance().insertObject(jpMessage);
            }
            // Posted for every received notification, whether or not it was stored, so subscribers
            // to Integer events can refresh.
            EventBus.getDefault().post(1008);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String respone = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String msg_content = bundle.getString(JPushInterface.EXTRA_ALERT);
            Gson gson = new Gson();
            // An opened notification without extra data neither updates a record nor opens a
            // screen.
            if (!TextUtils.isEmpty(respone)) {
                jpReceiverInfo = gson.fromJson(respone, JpReceiverInfo.class);
                // The entity is rebuilt from the payload rather than loaded, so the screen choice
                // below works even when no stored record exists.
                jpMessage = new JpMessage();
                jpMessage.setCreate_time(TextUtils.isEmpty(jpReceiverInfo.getCreate_time()) ? "" : jpReceiverInfo.getCreate_time());
                jpMessage.setInfounid(TextUtils.isEmpty(jpReceiverInfo.getInfounid()) ? "" : jpReceiverInfo.getInfounid());
                jpMessage.setMsg(TextUtils.isEmpty(msg_content) ? "" : msg_content);
                jpMessage.setPunid(TextUtils.isEmpty(jpReceiverInfo.getPunid()) ? "" : jpReceiverInfo.getPunid());
                jpMessage.setType(TextUtils.isEmpty(jpReceiverInfo.getMsg_type()) ? "" : jpReceiverInfo.getMsg_type());
                jpMessage.setUserunid(TextUtils.isEmpty(jpReceiverInfo.getUserunid()) ? "" : jpReceiverInfo.getUserunid());
                jpMessage.setUnid(TextUtils.isEmpty(jpReceiverInfo.getPush_msg_unid()) ? "" : jpReceiverInfo.getPush_msg_unid());
                // The lookup uses the push message unid, as the insert check above does.
                List<JpMessage> jpMessages = DaoUtils.getJpMessageInstance().getJpMessageByUnid(jpMessage.getUnid());
                // Only the first stored match is marked read; if the received branch never stored
                // this push, nothing is updated.
                if (jpMessages != null && jpMessages.size() > 0) {
                    // This local shadows the field, so the row changed here is the stored one,
                    // while the type check below reads this.jpMessage, built from the payload.
                    JpMessage jpMessage = jpMessages.get(0);
                    jpMessage.setIsread("1");
                    DaoUtils.getJpMessageInstance().updateObject(jpMessage);
                }
                // Type "01" and any unlisted type open the message list and "02" opens the
                // evaluation screen; a missing type was set to an empty string above and takes the
                // last branch. NEW_TASK is required because the start comes from a receiver
                // context, not an activity, and CLEAR_TOP brings back an existing instance of the
                // target instead of stacking another.
                if (this.jpMessage.getType().equals("01")) {
                    Intent it = new Intent(context, MineMessageActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                } else if (this.jpMessage.getType().equals("02")) {
                    Intent it = new Intent(context, MineEvaluationActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                } else {
                    Intent it = new Intent(context, MineMessageActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Reads false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, reading each known key with its own type, because a typed
        // Bundle getter returns its default for a value stored with another type.
        StringBuilder sb = new StringBuilder();
        // The bundle must be non-null here, as keySet is called on it directly.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty or absent extra data adds no line for this key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key gives its own line: for {"a":"1","b":2} the output
                    // gets "[a - 1]" and "[b - 2]" under the extra key, as optString turns
                    // non-string values into text. A parse error only logs and drops this key's
                    // lines.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                // Any other key is read as a string, so a non-string value prints as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
