package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Application keyword: facts about the installed app. */
public class B4AApplication {
    public static String getLabelName() {
        return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }
}
