package bage.photomagic.blur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the app under Robolectric the way Android would, with a fresh process for each start. */
public class Driver {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Robolectric keeps static fields between tests; a new process has them as the code declares them. */
    static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, activityfilemanager.class, actimageviewer.class, starter.class}) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
        }
        for (Class<?> c : new Class<?>[] {main.class, activityfilemanager.class, actimageviewer.class})
            set(c, "isFirst", true);
        set(main.class, "processGlobalsRun", false);
        set(main.class, "previousOne", null);
        ServiceHelper.StarterHelper.starterCreated = false;
        Msgbox.open.clear();
        set(Common.class, "progressDialog", null);
        // the provider keeps the folders of the process it first served, and each test has new ones
        ((java.util.Map<?, ?>) get(android.support.v4.content.FileProvider.class, "sCache")).clear();
    }

    private static Object get(Class<?> c, String field) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void set(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Launches main, creates the starter service it starts, and lets start-up finish. */
    static ActivityController<main> startMain(boolean grantStorage) throws Exception {
        newProcess();
        if (grantStorage)
            shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        Intent service = shadowOf(app()).getNextStartedService();
        if (service != null)
            Robolectric.buildService(starter.class, service).create();
        waitUntil(() -> main.mostCurrent != null && main.mostCurrent._lblmode1.getObject() != null);
        idle(Duration.ofMillis(100));
        return c;
    }

    /** Starts the activity that from asked for, after pausing from, as Android does. */
    static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> cls) {
        Intent i = shadowOf(from.get()).getNextStartedActivity();
        from.pause();
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        idle(Duration.ofMillis(100));
        return c;
    }

    static Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    static void idle(Duration d) {
        shadowOf(getMainLooper()).idleFor(d);
    }

    /** Runs the main looper (and lets worker threads finish) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        if (!condition.getAsBoolean())
            throw new AssertionError("timed out");
    }

    /** A touch as the finger gives it: action at (x, y) in the view's own coordinates. */
    static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(getMainLooper()).idle();
    }
}
