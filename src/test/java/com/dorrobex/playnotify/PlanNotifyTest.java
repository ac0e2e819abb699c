/*
 * Pins down the notification module's behaviour under Robolectric. It covers the channel the app
 * listener creates from its planNotify values, the route panel from test and open with the tab
 * each area opens, reminders posted and cancelled by id, and the finish-plan listener and receiver
 * lifecycle. Each test gets a fresh module from setUp and calls its jsmethod_ methods directly.
 * Every JSON reply is collected in order in replies, so assertions index replies by position. Taps
 * and notification inspection go through the static helpers of PlanNotifyExample.
 */
package com.dorrobex.playnotify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dorrobex.playnotify.PlanNotifyExample.app;
import static com.dorrobex.playnotify.PlanNotifyExample.content;
import static com.dorrobex.playnotify.PlanNotifyExample.manager;
import static com.dorrobex.playnotify.PlanNotifyExample.shown;
import static com.dorrobex.playnotify.PlanNotifyExample.tap;
import static com.dorrobex.playnotify.PlanNotifyExample.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanNotifyTest {
    /**
     * Every reply from every context made by js, in arrival order, so an index counts replies
     * across all calls of one test.
     */
    private final List<String> replies = new ArrayList<>();
    private PlanNotifyModule module;

    @Before
    public void setUp() {
        // Both are static, and Robolectric keeps them from one test to the next.
        PlanNotifyModule.finishClickListener = null;
        PlanAppListener.chanleId = "112";
        // receiverLivesFromBuildingToOnClean expects exactly one receiver to be registered once
        // this constructor has run.
        module = new PlanNotifyModule(new UZWebView(app()));
    }

    /** A JS call's context: its parameters, and a callback that keeps every reply. */
    private UZModuleContext js(String params) throws Exception {
        // Unquoted keys and single-quoted strings in the test literals parse because org.json's
        // parser accepts them.
        return new UZModuleContext(new JSONObject(params), ret -> replies.add(ret.toString()));
    }

    private NotificationChannel start(String values) throws Exception {
        // Returns the first channel the manager holds, or null when none was created.
        new PlanAppListener().onApplicationCreate(app(), new AppInfo(new JSONObject().put("planNotify", new JSONObject(values))));
        List<NotificationChannel> channels = manager().getNotificationChannels();
        return channels.isEmpty() ? null : channels.get(0);
    }

    private List<String> shownTexts(int id) {
        return texts(content(shown(id)));
    }

    @Test
    public void startCreatesTheConfiguredChannelThatNotificationsPostOn() throws Exception {
        NotificationChannel channel = start("{androidChannelId:'plan', androidChannel:'Plans', androidChannelDes:'Trips',"
                + " androidChannelLight:'1', androidChannelVibration:'1'}");
        assertEquals("plan", channel.getId());
        assertEquals("Plans", channel.getName());
        assertEquals("Trips", channel.getDescription());
        // With both switches at '1', the test expects high importance, lights, and vibration with
        // this fixed nine-step pattern.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.shouldShowLights());
        assertTrue(channel.shouldVibrate());
        assertArrayEquals(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}, channel.getVibrationPattern());
        // A reminder posted after start is expected on the configured channel id.
        module.jsmethod_planRemind(js("{notifyId:7}"));
        assertEquals("plan", shown(7).getChannelId());
    }

    @Test
    public void channelNeedsIdAndNameAndTurnsLightsAndVibrationOnOnlyForOne() throws Exception {
        // A missing id or a missing name is expected to leave no channel at all.
        assertNull(start("{androidChannel:'Plans'}"));
        assertNull(start("{androidChannelId:'plan'}"));
        // Only '1' turns a switch on: 'true' leaves lights off, and an unset description stays
        // null.
        NotificationChannel channel = start("{androidChannelId:'plan', androidChannel:'Plans', androidChannelLight:'true',"
                + " androidChannelVibration:'0'}");
        assertNull(channel.getDescription());
        assertFalse(channel.shouldShowLights());
        assertFalse(channel.shouldVibrate());
    }

    @Test
    public void testPostsTheRoutePanelWithoutReply() throws Exception {
        // test takes no notifyId: its panel is expected under id 1, ongoing, with the hode icon,
        // and it sends no reply.
        module.jsmethod_test(js("{}"));
        Notification n = shown(1);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.drawable.hode, n.getSmallIcon().getResId());
        assertEquals("泡沫", shownTexts(1).get(0));
        // The route area is expected to start EntranceActivity, with planNotifyClick naming the
        // route tab.
        Intent started = tap(1, R.id.layout_route);
        assertEquals(EntranceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("api_plannotify_route", started.getStringExtra("planNotifyClick"));
        assertTrue(replies.isEmpty());
    }

    @Test
    public void openShowsThePanelWhoseFourAreasOpenTheirOwnTabs() throws Exception {
        module.jsmethod_open(js("{}"));
        assertEquals(Arrays.asList("{\"status\":true}"), replies);
        // open replies once and shows its ongoing panel under id 223; the next two asserts tie its
        // icon to the app's own icon, uz_icon.
        Notification n = shown(223);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.mipmap.uz_icon, n.getSmallIcon().getResId());
        assertEquals(R.mipmap.uz_icon, app().getApplicationInfo().icon);
        // Each of the four areas carries its own planNotifyClick value, so a tap must never open
        // another area's tab.
        assertEquals("api_plannotify_route", tap(223, R.id.layout_route).getStringExtra("planNotifyClick"));
        assertEquals("api_plannotify_list", tap(223, R.id.layout_list).getStringExtra("planNotifyClick"));
        assertEquals("api_plannotify_note", tap(223, R.id.layout_note).getStringExtra("planNotifyClick"));
        assertEquals("api_plannotify_date", tap(223, R.id.layout_date).getStringExtra("planNotifyClick"));
    }

    @Test
    public void closeRemovesThePanel() throws Exception {
        module.jsmethod_open(js("{}"));
        module.jsmethod_close(js("{}"));
        assertNull(shown(223));
        // The reply for close is the second in replies, after the reply for open.
        assertEquals("{\"status\":true}", replies.get(1));
    }

    @Test
    public void planRemindShowsTheReminder() throws Exception {
        module.jsmethod_planRemind(js("{notifyId:7, title:'Museum', content:'Opens at nine'}"));
        // The reply repeats notifyId beside status, so JS can later cancel that reminder.
        assertEquals("{\"status\":true,\"notifyId\":7}", replies.get(0));
        Notification n = shown(7);
        // Reminders are auto-cancel, unlike the ongoing panel.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.mipmap.uz_icon, n.getSmallIcon().getResId());
        List<String> texts = shownTexts(7);
        assertEquals(Arrays.asList("Museum", "Opens at nine"), texts.subList(0, 2));
        // The third text is the post time in hh:mm with an AM or PM marker, as DateUtil.getDateAPM
        // formats it.
        assertTrue(texts.get(2), texts.get(2).matches("\\d\\d:\\d\\d (AM|PM)"));
    }

    @Test
    public void remindAndCancelDefaultToId99() throws Exception {
        // With no notifyId, both the reminder and the cancel fall back to 99, so a cancel with no
        // id removes a reminder posted with no id.
        module.jsmethod_planRemind(js("{title:'No id'}"));
        assertEquals("{\"status\":true,\"notifyId\":99}", replies.get(0));
        assertNotNull(shown(99));
        module.jsmethod_cancleRemind(js("{}"));
        assertNull(shown(99));
    }

    @Test
    public void cancleRemindRemovesThatReminder() throws Exception {
        module.jsmethod_planRemind(js("{notifyId:7}"));
        module.jsmethod_planRemind(js("{notifyId:8}"));
        // Cancelling 7 must leave 8 showing; the third reply belongs to the cancel, after the two
        // reminder replies.
        module.jsmethod_cancleRemind(js("{notifyId:7}"));
        assertNull(shown(7));
        assertNotNull(shown(8));
        assertEquals("{\"status\":true}", replies.get(2));
    }

    @Test
    public void closeButtonRemovesOnlyItsOwnReminder() throws Exception {
        module.jsmethod_planRemind(js("{notifyId:7}"));
        module.jsmethod_planRemind(js("{notifyId:8}"));
        // Each close button removes only its own reminder, so the click must carry the id of the
        // notification it belongs to.
        tap(7, R.id.tv_remind_close);
        assertNull(shown(7));
        assertNotNull(shown(8));
        tap(8, R.id.tv_remind_close);
        assertNull(shown(8));
    }

    @Test
    public void finishButtonReportsItsReminderOnlyWhileAListenerIsSet() throws Exception {
        module.jsmethod_planRemind(js("{notifyId:7, localId:'L7', tripId:'T7', extra:'x7'}"));
        module.jsmethod_planRemind(js("{notifyId:8, localId:'L8', tripId:'T8'}"));
        tap(7, R.id.tv_remind_finishtrip);
        // Before any listener is set, a finish tap adds no reply: only the two reminder replies
        // exist.
        assertEquals(2, replies.size());
        // The listener replies status true at once (reply 2), and each later finish tap adds a
        // reply through this same context.
        module.jsmethod_setFinishPlanListener(js("{}"));
        tap(7, R.id.tv_remind_finishtrip);
        tap(7, R.id.tv_remind_finishtrip);
        tap(8, R.id.tv_remind_finishtrip);
        assertEquals("{\"status\":true}", replies.get(2));
        JSONObject first = new JSONObject(replies.get(3));
        // The reply carries the localId, tripId, extra and notifyId given to planRemind, and a
        // second tap on 7 repeats it exactly.
        assertEquals("L7 T7 x7 7", first.get("localId") + " " + first.get("tripId") + " " + first.get("extra") + " " + first.get("notifyId"));
        assertEquals(replies.get(3), replies.get(4));
        JSONObject second = new JSONObject(replies.get(5));
        assertEquals("L8 T8 8", second.get("localId") + " " + second.get("tripId") + " " + second.get("notifyId"));
        // No extra was passed for 8, so its reply must have none rather than the value from
        // reminder 7; isNull is true when the key is absent or null.
        assertTrue(second.isNull("extra"));
        // Finishing does not remove the reminder.
        assertNotNull(shown(7));
        // After cancelling, the tap adds nothing: reply 6 is the cancel's own status, and the
        // count stays at 7.
        module.jsmethod_cancleFinishPlanListener(js("{}"));
        tap(7, R.id.tv_remind_finishtrip);
        assertEquals(7, replies.size());
        assertEquals("{\"status\":true}", replies.get(6));
    }

    @Test
    public void receiverLivesFromBuildingToOnClean() throws Exception {
        List<ShadowApplication.Wrapper> registered = shadowOf(app()).getRegisteredReceivers();
        assertEquals(1, registered.size());
        // The receiver is flagged RECEIVER_NOT_EXPORTED, so other apps cannot send broadcasts to
        // it.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.get(0).flags & Context.RECEIVER_NOT_EXPORTED);
        module.jsmethod_planRemind(js("{notifyId:7}"));
        module.jsmethod_setFinishPlanListener(js("{}"));
        // After onClean no receiver remains, so the close and finish taps change nothing: 7 stays
        // showing and no third reply arrives.
        module.onClean();
        assertTrue(shadowOf(app()).getRegisteredReceivers().isEmpty());
        tap(7, R.id.tv_remind_close);
        tap(7, R.id.tv_remind_finishtrip);
        assertNotNull(shown(7));
        assertEquals(2, replies.size());
    }
}
