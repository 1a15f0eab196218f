package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

/** Stand-in for B4A's Phone library: the SDK version and the content chooser. */
public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Opens a chooser for content of a MIME type. The result raises event_result(success, dir,
     * fileName): dir is "ContentDir" and fileName the content Uri as a string.
     */
    public static class ContentChooser {
        private String event;

        public void Initialize(String eventName) {
            event = eventName.toLowerCase(BA.cul) + "_result";
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
                    ba.raiseEventFromUI(ContentChooser.this, event, ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : "");
                }
            }, Intent.createChooser(i, title));
        }
    }
}
