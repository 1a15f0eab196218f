/*
 * Checks the app's helper subs and library calls once main has started, since every test starts
 * main before calling into the module. The tests cover the resource strings, the mbhseekbar slider
 * driven by direct sub calls and touches, and UIUtils drawable lookup by name. They also cover
 * turning picker results into file paths, the result event of startactivityforresult, colour
 * splitting and output file naming.
 */
package bage.photomagic.blur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

import com.quavavia.UIUtils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The strings, the slider's own subs, UIUtils and main's helper subs. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void appStringsReplaceOnlyTheDefaultsTheyName() throws Exception {
        Driver.startMain(true);
        assertEquals("Photo Blur", main._resourcestrings.Get("app_name"));
        assertEquals("Focus Brush", main._resourcestrings.Get("focus_brush"));
    }

    @Test
    public void sliderWithValueLabel() throws Exception {
        main m = Driver.startMain(true).get();
        mbhseekbar s = new mbhseekbar();
        // The top panel is wrapped as an ActivityWrapper so the slider can add its views to it.
        // The event name matches no sub of main, so the slider's events reach nothing, and the
        // label starts at the value 10 given here.
        s._initialize(m.activityBA, (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) m._paneltop.getObject()),
                main.getObject(), "NoSuchSlider", 0, 0, 200, 40, 1, Color.WHITE, Color.GREEN, true, 10, 100);
        TextView label = s._mblabel.getObject();
        assertEquals("10", label.getText().toString());
        s._customizetext(Color.RED, 20, (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
        assertEquals(Color.RED, label.getCurrentTextColor());
        s._setvalue(50);
        assertEquals("50", s._returnvalue());
        assertEquals("50", label.getText().toString());
        // Disabling turns off the track, hides the value label and puts the disabled canvas's own
        // bitmap object on the button.
        s._disable();
        assertFalse(s._mbbackground.getObject().isEnabled());
        assertFalse(s._mblabel.getVisible());
        assertSame(s._cvs_disabled.getBitmap().getObject(), ((BitmapDrawable) s._mbbtn.getObject().getBackground()).getBitmap());
        s._enable();
        assertTrue(s._mbbackground.getObject().isEnabled());
        assertTrue(s._mblabel.getVisible());
        // A release at 47 snaps to the step of 10; the module has no NoSuchSlider subs to call.
        s._stepvalue = 10;
        View track = s._mbbackground.getObject();
        // While the finger is down the value follows the touch without rounding; only the release
        // applies the step.
        Driver.touch(track, MotionEvent.ACTION_DOWN, 95.2f, 20);
        assertEquals("47", s._returnvalue());
        Driver.touch(track, MotionEvent.ACTION_UP, 95.2f, 20);
        assertEquals("50", s._returnvalue());
        assertEquals("50", label.getText().toString());
        // Hiding the slider hides its track view.
        s._visible(false);
        assertFalse(s._mbbackground.getVisible());
    }

    @Test
    public void uiUtilsDrawablesByName() throws Exception {
        main m = Driver.startMain(true).get();
        ProgressBar bar = new ProgressBar(m);
        // "icon" names one of the app's drawables, whose bitmap is 48 px wide.
        UIUtils.setProgressDrawable(m.activityBA, bar, "icon");
        assertEquals(48, ((BitmapDrawable) bar.getProgressDrawable()).getBitmap().getWidth());
        assertNotNull(UIUtils.loadSystemDrawable(m.activityBA, "ic_menu_share"));
        // Unknown names throw Resources.NotFoundException for both the app lookup and the system
        // lookup, instead of giving null.
        try {
            UIUtils.setProgressDrawable(m.activityBA, bar, "no_such_drawable");
            fail();
        } catch (Resources.NotFoundException expected) {
        }
        try {
            UIUtils.loadSystemDrawable(m.activityBA, "no_such_drawable");
            fail();
        } catch (Resources.NotFoundException expected) {
        }
    }

    @Test
    public void pathFromContentResult() throws Exception {
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Driver.startMain(true);
        // This single insert becomes entry 1, and queries for id 1 return that entry's file path.
        Driver.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        String path = media.file(MediaStore.Images.Media.getContentUri("external", 1)).getPath();
        // A plain path comes back unchanged, and the documents Uri with image%3A1 and the media
        // Uri ending in 1 both reach entry 1. Id 7 is past the only entry, so the cursor has no
        // rows and the sub returns the text "null".
        assertEquals("/sdcard/a.jpg", main._getpathfromcontentresult("/sdcard/a.jpg"));
        assertEquals(path, main._getpathfromcontentresult("content://com.android.providers.media.documents/document/image%3A1"));
        assertEquals(path, main._getpathfromcontentresult("content://media/external/images/media/1"));
        assertEquals("null", main._getpathfromcontentresult("content://media/external/images/media/7"));
    }

    @Test
    public void startActivityForResultRaisesIonEvent() throws Exception {
        main m = Driver.startMain(true).get();
        final Object[][] raised = new Object[1][];
        // The Wait For is registered on main's processBA before the call, so the raised ion_event
        // resumes this sub, which stores the event's parameters in raised[0].
        Common.WaitFor("ion_event", main.processBA, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
                raised[0] = result;
            }
        }, null);
        IntentWrapper i = new IntentWrapper();
        i.Initialize("android.intent.action.PICK", "");
        main._startactivityforresult(i);
        ShadowActivity.IntentForResult started = shadowOf(m).getNextStartedActivityForResult();
        assertEquals("android.intent.action.PICK", started.intent.getAction());
        Intent data = new Intent();
        // Feeding the result back raises ion_event with "ResultArrived" and an array holding the
        // result code and the intent.
        shadowOf(m).receiveResult(started.intent, Activity.RESULT_OK, data);
        assertEquals("ResultArrived", raised[0][0]);
        assertArrayEquals(new Object[] {Activity.RESULT_OK, data}, (Object[]) raised[0][1]);
    }

    @Test
    public void argbAndOutputFileName() throws Exception {
        Driver.startMain(true);
        // 0x80FF0000 splits into alpha 128, red 255, green 0 and blue 0, in that order.
        assertArrayEquals(new int[] {128, 255, 0, 0}, main._getargb(0x80FF0000));
        String name = main._genoutputfilename();
        // The name is the date, a space, a six-digit time and .jpg, and its date part is today's.
        assertTrue(name.matches("\\d{4}-\\d{2}-\\d{2} \\d{6}\\.jpg"));
        assertTrue(name.startsWith(new SimpleDateFormat("yyyy-MM-dd ").format(new Date())));
    }
}
