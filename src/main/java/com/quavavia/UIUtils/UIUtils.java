/*
 * Gives a B4A app three helpers: put an app drawable, found by name, on a ProgressBar; load a
 * platform drawable by name; and blur a bitmap on a new thread, returning it through an event.
 */
package com.quavavia.UIUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@BA.Version(1.0f)
@BA.ShortName("UIUtils")
@BA.Author("ExampleAuthor")
public class UIUtils {

    @BA.ShortName("setProgressDrawable")
    public static void setProgressDrawable(BA ba, ProgressBar pb, String resId) {

        // Names are resolved at run time in the app's own package; an unknown name yields id 0,
        // which getDrawable rejects with Resources.NotFoundException.
        int resourceId = ba.context.getResources().getIdentifier(resId, "drawable", ba.packageName);
        pb.setProgressDrawable(ba.context.getResources().getDrawable(resourceId));
    }


    public static Object loadSystemDrawable(BA ba, String resId) {
        Resources systemRes = Resources.getSystem();
        // The id is looked up in the platform "android" package, then loaded through the app's
        // Resources, which also resolve system ids.
        int resourceId = systemRes.getIdentifier(resId, "drawable", "android");

        return ba.context.getResources()
                .getDrawable(resourceId);
    }

    public void blurOnThread(final BA ba, final Bitmap sentBitmap,final int Radius, final String event) {

        final Context ctx =ba.context;

        new Thread(new Runnable() {
            @Override
            public void run() {


                // Runs off the calling thread, so blurOnThread returns at once and the result
                // arrives only by the event.
                final Bitmap blurredBitmap = Blur.fastblur(ctx, sentBitmap, Radius);


                CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
                bw.setObject(blurredBitmap);
                // Raise "<event>_end" with the blurred bitmap back to the B4A side
                ba.raiseEventFromDifferentThread(null, null, 0, event.toLowerCase()+"_end", false, new Object[]{bw});

            }



        }).start();

    }



}
