/*
 * Drives the notification module from a text script under Robolectric, printing each step, each JS
 * reply and the notifications left showing. Each line is split into a verb and the rest: start
 * feeds JSON values to the app listener as its planNotify feature, tap clicks a view inside a
 * shown notification, clean calls the module's onClean, and any other verb is called as the
 * jsmethod_ of that name. The module is built on the first JS call and kept for the rest of the
 * script, so later calls and clean act on one instance. PlanNotifyTest reuses the static helpers.
 */
package com.dorrobex.playnotify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the engine, and the notification shade, for a script of steps, one a line:
 * "start {json}", "&lt;jsmethod name&gt; {json}", "tap &lt;notifyId&gt; &lt;viewIdName&gt;" and "clean".
 * Run it with: mvn -B -q test -Dtest=PlanNotifyExample -Dscript=example/plan.txt
 */
@RunWith(RobolectricTestRunner.class)
public class PlanNotifyExample {
    /**
     * Null until the first JS call step; that instance then serves every later call and the clean
     * step.
     */
    private PlanNotifyModule module;

    @Test
    public void run() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script", "example/plan.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A split limit of 2 keeps a JSON argument whole even when it holds spaces; a verb
            // with no argument gets {} instead.
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "{}";
            if (words[0].equals("start")) {
                start(new JSONObject(rest));
            } else if (words[0].equals("tap")) {
                // The rest is the notification id and then the view's resource id name, e.g. tap 7
                // tv_remind_close; the name is looked up with getIdentifier in the app package.
                String[] target = rest.split("\\s+");
                int notifyId = Integer.parseInt(target[0]);
                // A tap on an id that is not showing is reported and skipped, which also skips the
                // listing of notifications below.
                if (shown(notifyId) == null) {
                    System.out.println("  no notification " + notifyId + " is showing");
                    continue;
                }
                Intent started = tap(notifyId, app().getResources().getIdentifier(target[1], "id", app().getPackageName()));
                System.out.println(started == null ? "  started nothing"
                        : "  started " + started.getComponent().getShortClassName() + " planNotifyClick=" + started.getStringExtra("planNotifyClick"));
            } else if (words[0].equals("clean")) {
                module.onClean();
            } else {
                call(words[0], new JSONObject(rest));
            }
            // After each step that is not skipped, lists every active notification with its
            // channel, small icon name, ongoing and auto-cancel flags and the texts of its content
            // view.
            for (StatusBarNotification shown : manager().getActiveNotifications()) {
                Notification n = shown.getNotification();
                System.out.println("  showing " + shown.getId() + ": channel=" + n.getChannelId()
                        + " icon=" + app().getResources().getResourceEntryName(n.getSmallIcon().getResId())
                        + " ongoing=" + ((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                        + " autoCancel=" + ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                        + " texts=" + texts(content(n)));
            }
        }
    }

    private void start(JSONObject values) throws Exception {
        // Wraps the values as the planNotify feature, the shape that AppInfo.getFeatureValue
        // reads, then prints every channel the manager holds afterwards.
        new PlanAppListener().onApplicationCreate(app(), new AppInfo(new JSONObject().put("planNotify", values)));
        for (NotificationChannel channel : manager().getNotificationChannels()) {
            System.out.println("  channel " + channel.getId() + ": name=" + channel.getName()
                    + " description=" + channel.getDescription() + " importance=" + channel.getImportance()
                    + " lights=" + channel.shouldShowLights() + " vibration=" + channel.shouldVibrate()
                    + " pattern=" + Arrays.toString(channel.getVibrationPattern()));
        }
    }

    /** A JS call planNotify.name(params, callback), mapped to jsmethod_name as the engine does. */
    private void call(final String name, JSONObject params) throws Exception {
        Method method;
        try {
            // getMethod finds only a public method with exactly one UZModuleContext parameter; any
            // other verb is reported and ignored.
            method = PlanNotifyModule.class.getMethod("jsmethod_" + name, UZModuleContext.class);
        } catch (NoSuchMethodException e) {
            System.out.println("  unknown step or method: " + name);
            return;
        }
        if (module == null) {
            module = new PlanNotifyModule(new UZWebView(app()));
        }
        // Each reply the module sends through this context is printed under the method's name, and
        // a context can reply more than once.
        method.invoke(module, new UZModuleContext(params, ret -> System.out.println("  reply to " + name + ": " + ret)));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static NotificationManager manager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification notifyId that is showing, or null. */
    static Notification shown(int notifyId) {
        // Robolectric's record of posted notifications gives null once the id is cancelled or was
        // never posted.
        return shadowOf(manager()).getNotification(notifyId);
    }

    /** Taps a view of the shown notification notifyId; gives the activity that the tap started, if any. */
    static Intent tap(int notifyId, int viewId) {
        // Inflates a fresh copy of the content view and clicks the view, firing whatever click the
        // notification attached to it.
        content(shown(notifyId)).findViewById(viewId).performClick();
        // Idling the main looper runs the work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next unread activity start off Robolectric's record, or null when there is
        // none.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The notification's content view, as the shade shows it. */
    static View content(Notification notification) {
        // Each call inflates a new view tree, using a throwaway FrameLayout as the parent for
        // layout params.
        return notification.contentView.apply(app(), new FrameLayout(app()));
    }

    /**
     * Collects texts depth-first in child order, so positions follow the layout; buttons count
     * too, since Button extends TextView.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
