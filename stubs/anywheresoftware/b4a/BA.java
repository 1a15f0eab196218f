package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA, written from its callers: the event hub of one module. Events are
 * dispatched by reflection to the module's _event subs (static ones for activities and services,
 * instance ones for class modules); a pending Wait For on the event gets it instead.
 */
public class BA {
    public static Handler handler;
    public static Application applicationContext;
    public static Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final String packageName;
    public final String className;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    private final Object target;

    /** State shared by a module's process BA and its activity BA. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused;
        Exception lastException;
        final ArrayList<Object[]> waitFors = new ArrayList<Object[]>();
        final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
        int nextRequestCode = 1;
    }

    public BA(Context ctx, BALayout vg, BA processBA, String packageName, String className) {
        this.context = ctx;
        this.activity = ctx instanceof Activity ? (Activity) ctx : null;
        this.vg = vg;
        this.processBA = processBA;
        this.packageName = packageName;
        this.className = className;
        this.target = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            applicationContext = (Application) ctx.getApplicationContext();
            if (handler == null || handler.getLooper() != Looper.getMainLooper())
                handler = new Handler(Looper.getMainLooper());
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** A class module instance: its events run the subs of target. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.packageName = parent.packageName;
        this.className = className;
        this.target = target;
        this.htSubs = htSubs;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        try {
            for (Iterator<Object[]> it = sharedProcessBA.waitFors.iterator(); it.hasNext();) {
                Object[] w = it.next();
                if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                    it.remove();
                    ((ResumableSub) w[1]).resume(this, params);
                    return null;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwIfMissing)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            if (sharedProcessBA.paused && !allowDuringPause) {
                LogInfo("ignoring event (activity is paused): " + event);
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwIfMissing, params);
            }
        });
    }

    /** Registers a Wait For: the next raise of event (from sender, when given) resumes rsub. */
    public void waitFor(String event, ResumableSub rsub, Object sender) {
        sharedProcessBA.waitFors.add(new Object[] {event.toLowerCase(cul), rsub, sender});
    }

    /**
     * Gives false for every hook, so callers always carry on with their own code; the B4A runtime
     * instead calls a module sub named for the hook when one exists.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** The activity that dialogs and started activities belong to. */
    public Activity currentActivity() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activity != null ? activity : a == null ? null : a.activity;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = sharedProcessBA.nextRequestCode++;
        sharedProcessBA.results.put(code, callback);
        currentActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = sharedProcessBA.results.remove(requestCode);
        if (callback != null)
            callback.ResultArrived(resultCode, data);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String TypeToString(Object o, boolean clsName) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }
}
