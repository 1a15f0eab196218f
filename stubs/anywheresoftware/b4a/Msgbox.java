package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

/** Stand-in for B4A's Msgbox: keeps the open message boxes so that a pausing activity closes them. */
public class Msgbox {
    public static boolean isDismissing;
    public static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void dismiss(boolean force) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
    }
}
