package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's ServiceHelper: the starter service runs before the first activity goes on. */
public class ServiceHelper {
    public static class StarterHelper {
        public static boolean starterCreated;
        private static Runnable waiting;

        /** True when the starter already ran and the caller goes on itself; else r runs once starter is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable r, boolean always) {
            if (starterCreated)
                return true;
            waiting = r;
            try {
                activity.startService(new Intent(activity, Class.forName(processBA.packageName + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        /** Called by the starter service at the end of its onCreate. */
        public static void onStarterCreated() {
            starterCreated = true;
            if (waiting != null)
                BA.handler.post(waiting);
            waiting = null;
        }
    }
}
