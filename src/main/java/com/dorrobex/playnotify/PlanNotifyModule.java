/*
 * Exposes notification calls to the JavaScript layer: a persistent shortcut notification whose
 * four areas reopen the main activity, and dismissible reminders whose close and finish buttons
 * send broadcasts back into the app. Each module instance registers its own RemindActionReceive
 * when it is constructed and unregisters it in onClean. All notifications use the channel id
 * prepared by PlanAppListener. A finish-button tap reaches JavaScript only through the static
 * listener stored by jsmethod_setFinishPlanListener, which the receiver reads.
 */
package com.dorrobex.playnotify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.dorrobex.playnotify.Utils.DateUtil;
import com.dorrobex.playnotify.Utils.MouleUtil;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;

public class PlanNotifyModule extends UZModule {
    /**
     * Registered in the constructor and unregistered in onClean, so those two calls must stay
     * paired.
     */
    public RemindActionReceive receive = new RemindActionReceive();
    /**
     * Static so that the receiver can reach it without a module reference. Only one listener is
     * held, and a later setFinishPlanListener call replaces the earlier one.
     */
    public static UZModuleContext finishClickListener;
    public PlanNotifyModule(UZWebView webView) {
        super(webView);
        bindReceiver();
    }
    @SuppressLint("WrongConstant")
    private void bindReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RemindActionReceive.REMIND_CLOSE);
        filter.addAction(RemindActionReceive.REMIND_FINISHTRIP);
        // From Android 13 an export flag can be passed. RECEIVER_NOT_EXPORTED keeps other apps
        // from sending these actions, and the button intents still arrive because they are
        // addressed to this app's package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context().registerReceiver(receive, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context().registerReceiver(receive, filter);
        }
    }

    /**
     * Shows an ongoing notification under the fixed id 1 with only the route area wired, and
     * reports nothing back to the caller. Its PendingIntent has the same request code and target
     * as the route intent in jsmethod_open, so the two share one PendingIntent and
     * FLAG_UPDATE_CURRENT rewrites its extras.
     */
    public void jsmethod_test(UZModuleContext uzModuleContext){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context());
        //设置状态栏的通知图标
        builder.setSmallIcon(R.drawable.hode);
        //创建自定义布局，添加到通知中
        RemoteViews rv =new RemoteViews(context().getPackageName(),R.layout.notify);
        rv.setTextViewText(R.id.tv_notify_route,"泡沫");
        Intent intent = new Intent(context(),EntranceActivity.class);
        intent.putExtra("planNotifyClick", "api_plannotify_route");
        PendingIntent pendingIntent = PendingIntent.getActivity(context(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.layout_route,pendingIntent);
        builder.setContent(rv);
        builder.setChannelId(PlanAppListener.chanleId);
        builder.setAutoCancel(false);
        //设置常驻通知栏
        builder.setOngoing(true);
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notification);
    }

    /**
     * Posting again under the same id 223 replaces the notification rather than adding a second
     * one, and jsmethod_close removes it by that id.
     */
    public void jsmethod_open(UZModuleContext uzModuleContext){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context());
        builder.setSmallIcon(context().getApplicationInfo().icon);
        //创建自定义布局，添加到通知中
        RemoteViews rv =new RemoteViews(context().getPackageName(),R.layout.notify);
        // Each area carries a different planNotifyClick value for EntranceActivity to read.
        Intent intentRoute = creatMainIntent("api_plannotify_route");
        Intent intentList = creatMainIntent("api_plannotify_list");
        Intent intentNote= creatMainIntent("api_plannotify_note");
        Intent intentDate = creatMainIntent("api_plannotify_date");
        // Request codes 0 to 3 differ because these intents differ only in their extras. With a
        // shared code they would resolve to one PendingIntent, and FLAG_UPDATE_CURRENT would give
        // every area the extras of the last one built.
        rv.setOnClickPendingIntent(R.id.layout_route,PendingIntent.getActivity(context(),0,intentRoute,PendingIntent.FLAG_UPDATE_CURRENT));
        rv.setOnClickPendingIntent(R.id.layout_list,PendingIntent.getActivity(context(),1,intentList, PendingIntent.FLAG_UPDATE_CURRENT));
        rv.setOnClickPendingIntent(R.id.layout_note,PendingIntent.getActivity(context(),2,intentNote,PendingIntent.FLAG_UPDATE_CURRENT));
        rv.setOnClickPendingIntent(R.id.layout_date,PendingIntent.getActivity(context(),3,intentDate,PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setContent(rv);
        builder.setChannelId(PlanAppListener.chanleId);
        // Ongoing and not auto-cancelled, so the user cannot swipe it away or clear it by tapping;
        // only jsmethod_close removes it.
        builder.setAutoCancel(false);
        //设置常驻通知栏
        builder.setOngoing(true);
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(223, notification);
        MouleUtil.succes(uzModuleContext);
    }
    public void jsmethod_close(UZModuleContext uzModuleContext){
        cancleNofity(uzModuleContext,223);
    }

    /**
     * Cancelling an id that is not showing has no effect, so success is reported either way.
     */
    @SuppressLint("WrongConstant")
    private void cancleNofity(UZModuleContext uzModuleContext, int id) {
        NotificationManager notificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
        MouleUtil.succes(uzModuleContext);
    }

    private Intent creatMainIntent(String par){
        Intent intent = new Intent(context(),EntranceActivity.class);
        intent.putExtra("planNotifyClick", par);
        return intent;
    }

    private Intent creatRemindIntent(String localId, String tripId){
        Intent intent = new Intent(context(),EntranceActivity.class);
        intent.putExtra("localId", localId);
        intent.putExtra("tripId", tripId);
        return intent;
    }
    /**
     * Builds the broadcast behind a reminder button. The action selects close or finish,
     * setPackage limits delivery to this app so the non-exported receiver still gets it, and the
     * extras carry the ids back to RemindActionReceive.
     */
    private Intent creatRemindClickIntent(String action,int notifyId,String localId,String tripId,String extra){
        Intent intent = new Intent(action);
        intent.setPackage(context().getPackageName());
        intent.putExtra(RemindActionReceive.REMIND_NOTIFY_ID, notifyId);
        intent.putExtra(RemindActionReceive.REMIND_NOTIFY_LOCALID, localId);
        intent.putExtra(RemindActionReceive.REMIND_NOTIFY_TRIPID, tripId);
        // An empty or missing extra is left out, so the receiver reads null for it.
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(RemindActionReceive.REMIND_NOTIFY_EXTRA, extra);
        }
        return intent;
    }
    @SuppressLint("WrongConstant")
    public void jsmethod_planRemind(final UZModuleContext uzModuleContext){
        // Defaults to 99, the same default that jsmethod_cancleRemind and the receiver use, so
        // reminders posted without an id share one slot and replace each other.
        int  id = uzModuleContext.optInt("notifyId", 99);
        String localId = uzModuleContext.optString("localId");
        String tripId = uzModuleContext.optString("tripId");
        String title = uzModuleContext.optString("title");
        String content = uzModuleContext.optString("content");
        String extra = uzModuleContext.optString("extra");
        RemoteViews views = new RemoteViews(context().getPackageName(),R.layout.layout_plan_remind);
        views.setTextViewText(R.id.tv_remind_title,title);
        views.setTextViewText(R.id.tv_remind_content ,content);
        views.setImageViewResource(R.id.iv_remind_ic,context().getApplicationInfo().icon);
        views.setTextViewText(R.id.tv_remind_time, DateUtil.getDateAPM());

        // PendingIntent matching ignores extras, so each reminder's buttons take its own id as
        // request code; the actions tell close from finish.
        PendingIntent closeIntent= PendingIntent.getBroadcast(context(),id,creatRemindClickIntent(RemindActionReceive.REMIND_CLOSE, id,localId,tripId,extra), PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.tv_remind_close, closeIntent);

        PendingIntent finishIntent= PendingIntent.getBroadcast(context(),id, creatRemindClickIntent(RemindActionReceive.REMIND_FINISHTRIP, id,localId,tripId,extra), PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.tv_remind_finishtrip,finishIntent);
        NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(context());
        // Unlike the shortcut notification, this one can be swiped away and is cancelled when its
        // body is tapped; taps on the buttons go through the broadcasts built above instead.
        mBuilder.setContent(views).setOngoing(false).setSmallIcon(context().getApplicationInfo().icon).setChannelId(PlanAppListener.chanleId)
                .setTicker(title).setPriority(Notification.PRIORITY_MAX).setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already showing replaces that reminder, and
        // FLAG_UPDATE_CURRENT refreshes the ids its buttons carry.
        mNotificationManager.notify(id,mBuilder.build());
        // The id is returned so that the caller can later pass it to jsmethod_cancleRemind or
        // match it against finish events.
        HashMap<String,Object> par= new HashMap<>();
        par.put("notifyId", id);
        MouleUtil.succes(uzModuleContext,par,true);
    }

    public void jsmethod_cancleRemind(UZModuleContext uzModuleContext){
        // Falls back to 99 like jsmethod_planRemind, so a call without arguments cancels a
        // reminder that was posted without an id.
        int notifyId=uzModuleContext.optInt("notifyId",99);
        cancleNofity(uzModuleContext,notifyId);
    }

    /**
     * The stored context is answered on every later finish-button tap, with localId, tripId, extra
     * and notifyId.
     */
    public void jsmethod_setFinishPlanListener(UZModuleContext uzModuleContext) {
        finishClickListener = uzModuleContext;
        MouleUtil.succes(uzModuleContext);
    }
    /**
     * After this the receiver drops finish taps, and the reminders stay until they are closed.
     */
    public void jsmethod_cancleFinishPlanListener(UZModuleContext uzModuleContext) {
        finishClickListener = null;
        MouleUtil.succes(uzModuleContext);
    }

    @Override
    protected void onClean() {
        super.onClean();
        // Pairs with the registration made in the constructor.
        context().unregisterReceiver(receive);
    }
}
