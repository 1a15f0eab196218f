package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's RuntimePermissions: a permission already held is answered at once (posted);
 * otherwise the current activity asks for it, and its onRequestPermissionsResult raises the answer.
 */
public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, true});
        else
            ba.currentActivity().requestPermissions(new String[] {permission}, 1);
    }
}
