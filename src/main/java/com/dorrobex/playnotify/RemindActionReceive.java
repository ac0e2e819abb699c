/*
 * Handles the broadcasts sent by the close and finish buttons of reminders posted by
 * PlanNotifyModule.jsmethod_planRemind. The ids that the module packed into each intent are read
 * back under the same keys. A finish tap is forwarded to the JavaScript listener held in
 * PlanNotifyModule's static field, and a close tap removes the notification by its id.
 */
package com.dorrobex.playnotify;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dorrobex.playnotify.Utils.LogUtil;
import com.dorrobex.playnotify.Utils.MouleUtil;
import com.uzmap.pkg.uzkit.request.APICloudHttpClient;
import com.uzmap.pkg.uzkit.request.HttpParams;
import com.uzmap.pkg.uzkit.request.HttpPost;
import com.uzmap.pkg.uzkit.request.HttpResult;
import com.uzmap.pkg.uzkit.request.RequestCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindActionReceive extends BroadcastReceiver {

    /**
     * Extra keys and action names shared with PlanNotifyModule, which builds the intents; changing
     * one side without the other stops delivery or leaves the values null.
     */
    public static final String REMIND_NOTIFY_ID = "com.dorrobex.plannofify.remind.notifyid";
    public static final String REMIND_NOTIFY_LOCALID = "com.dorrobex.plannofify.remind.localid";
    public static final String REMIND_NOTIFY_TRIPID = "com.dorrobex.plannofify.remind.tripid";
    public static final String REMIND_NOTIFY_EXTRA = "com.dorrobex.plannofify.remind.extra";
    public static final String REMIND_CLOSE = "com.dorrobex.plannofify.remind.close";
    public static final String REMIND_FINISHTRIP = "com.dorrobex.plannofify.remind.finishtrip";
    private final String FINISHTRIP_URL="http://api.planner.example/api/trip/finishedtrip";
    /**
     * Replaced with the context of each new broadcast in onReceive.
     */
    private Context context;

    /**
     * Fetched on the first broadcast and reused afterwards.
     */
    private NotificationManager notificationManager;
    /**
     * Bound to the Looper of the thread that constructs this receiver, which is the thread
     * creating PlanNotifyModule.
     */
    private Handler mHandler = new Handler();
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        this.context = context;
        // The default 99 matches the module's default, so a reminder posted without an id is still
        // cancelled under the right number.
        int notifyId = intent.getIntExtra(REMIND_NOTIFY_ID, 99);
        String localId = intent.getStringExtra(REMIND_NOTIFY_LOCALID);
        String tripId = intent.getStringExtra(REMIND_NOTIFY_TRIPID);
        String extra = intent.getStringExtra(REMIND_NOTIFY_EXTRA);
        // TextUtils.equals accepts a null action, which then matches neither branch and is
        // ignored.
        if (TextUtils.equals(action, REMIND_FINISHTRIP)) {
            // Without a registered listener the tap is dropped. This branch does not cancel the
            // notification in either case, so it stays until it is closed or cancelled from
            // JavaScript.
            if (PlanNotifyModule.finishClickListener != null) {
                HashMap<String, Object> par = new HashMap<>();
                par.put("localId", localId);
                par.put("tripId", tripId);
                par.put("extra", extra);
                par.put("notifyId", notifyId);
                MouleUtil.succes(PlanNotifyModule.finishClickListener, par, true);
            }
        } else if (TextUtils.equals(action, REMIND_CLOSE)) {
            notificationManager.cancel(notifyId);
        }

    }

    private void finishTrip(String localId,String tripId,final int notifyId){
        HttpParams params = new HttpParams();
        JSONObject par = new JSONObject();
        try {
            par.put("LocalId", localId);
            par.put("TripId", tripId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBody(par);
        HttpPost post = new HttpPost(FINISHTRIP_URL, params);
        post.addHeader("Content-Type", "application/json");
        post.setCallback(new RequestCallback() {
            @Override
            public void onFinish(final HttpResult result) {
                // Handle the result on the thread that owns mHandler
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(result.success() && notificationManager!=null){
                            notificationManager.cancel(notifyId);
                        }else {
                            LogUtil.logi("finishTripFail"+result.data);
                        }
                    }
                });
            }
        });
        APICloudHttpClient.createInstance(context).request(post);
    }
}
