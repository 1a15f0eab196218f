package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for B4A's Common: the keywords that the generated code calls. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final Bit Bit = null;
    private static ProgressDialog progressDialog;

    public static class Gravity {
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getLayoutParams().width * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getLayoutParams().height * percent / 100);
    }

    /**
     * Only Scale is filled in here, unlike B4A, whose LayoutValues also carries the screen's width
     * and height.
     */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Scale = Density;
        return lv;
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Sqrt(double d) {
        return Math.sqrt(d);
    }

    /** dir "ContentDir" reads fileName as a content Uri; any other dir goes through File.OpenInput. */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /** Decodes the bitmap at a power-of-two sample size that keeps it at least width x height. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (width > 0) {
            o.inJustDecodeBounds = true;
            decode(dir, fileName, o);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height)
                o.inSampleSize *= 2;
        }
        Bitmap b = decode(dir, fileName, o);
        if (b == null)
            throw new IOException("Error loading bitmap: " + fileName);
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
    }

    private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
        InputStream in = dir.equals("ContentDir") ? BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName))
                : File.OpenInput(dir, fileName).getObject();
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
    }

    /**
     * The id and color arguments are ignored in this stub, and each message goes to logcat under
     * the "B4A" tag. In B4A, the color sets how the message is shown in the IDE's log.
     */
    public static void LogImpl(String id, String msg, int color) {
        Log.i("B4A", msg);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", ba, true);
    }

    /** Shows a dialog; the button pressed raises msgbox_result(DialogResponse value) with the dialog as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            final BA ba, boolean cancelable) {
        final AlertDialog[] dialog = new AlertDialog[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEventFromUI(dialog[0], "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        dialog[0] = b.show();
        Msgbox.open.add(dialog[0]);
        return dialog[0];
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.currentActivity(), "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity module (its class) or an Intent from the current activity. */
    public static void StartActivity(BA ba, Object activity) {
        // This stub only handles a module class or an Intent, and any other object fails the cast.
        // B4A also accepts the activity's name as a string.
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
        ba.currentActivity().startActivity(i);
    }

    /** The process BA of an activity or service module, given its class. */
    private static BA moduleBA(Object component) throws Exception {
        return (BA) ((Class<?>) component).getField("processBA").get(null);
    }

    public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
        BA target = moduleBA(component);
        return target != null && target.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return moduleBA(component).raiseEvent(ba, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return moduleBA(component).raiseEvent(ba, sub, arg);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        ba.waitFor(event, rsub, senderFilter);
    }

    public static Map createMap(Object[] keyValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keyValues.length; i += 2)
            m.Put(keyValues[i], keyValues[i + 1]);
        return m;
    }
}
