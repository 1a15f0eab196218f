/*
 * Drives main's effect screen under Robolectric the way a user would. Each test starts a fresh
 * process through Driver and picks a striped photo in the chooser, or cancels it. The tests then
 * touch the image, tool buttons and sliders, and check bitmaps, visibility, positions and colours.
 * pick, drag, slide and assertPaints are the shared steps, and they run in that order within a
 * test.
 */
package bage.photomagic.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.quavavia.UIUtils.Blur;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The effect screen, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    /** A 200 x 100 photo of 4 pixel wide red and blue stripes, so that blurring changes it. */
    static Uri photo() throws Exception {
        // Columns 0-3 are red, 4-7 blue, and so on (x / 4 % 2), so any blur mixes colours at pixel
        // (2, 50).
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++)
                b.setPixel(x, y, x / 4 % 2 == 0 ? Color.RED : Color.BLUE);
        // PNG is lossless, so the decoded photo keeps exactly these colours.
        File f = new File(Driver.app().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(f);
    }

    /** Starts the app, touches a mode tile and picks the photo in the chooser (or cancels it). */
    static main pick(Function<main, PanelWrapper> tile, boolean cancel) throws Exception {
        main m = Driver.startMain(true).get();
        View panel = tile.apply(m).getObject();
        // A down and an up at the same point count as a tap on the mode tile.
        Driver.touch(panel, MotionEvent.ACTION_DOWN, 10, 10);
        Driver.touch(panel, MotionEvent.ACTION_UP, 10, 10);
        ShadowActivity.IntentForResult chooser = shadowOf(m).getNextStartedActivityForResult();
        assertEquals("Choose image", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        // RESULT_OK carries the photo Uri as the picked data; a cancel returns no data.
        shadowOf(m).receiveResult(chooser.intent, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                cancel ? null : new Intent().setData(photo()));
        // Clearing the queue keeps the chooser from being seen by later checks of started
        // activities.
        shadowOf(m).clearNextStartedActivities();
        if (!cancel)
            Driver.waitUntil(() -> m._bmpwitheffect.getObject() != null && m._panelimage.getVisible());
        Driver.idle(Duration.ofMillis(10));
        return m;
    }

    static void drag(main m, int x1, int y1, int x2, int y2) {
        View v = m._panelimage.getObject();
        Driver.touch(v, MotionEvent.ACTION_DOWN, x1, y1);
        // Four move steps; from 60 to 260 they land at x = 110, 160, 210 and 260.
        for (int i = 1; i <= 4; i++)
            Driver.touch(v, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4f, y1 + (y2 - y1) * i / 4f);
        Driver.touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    /** Touches a slider at x, and moves and lifts there. */
    static void slide(mbhseekbar s, float x) {
        // The slider is touched on its background view, at y = 10 inside it.
        View v = s._mbbackground.getObject();
        Driver.touch(v, MotionEvent.ACTION_DOWN, x, 10);
        Driver.touch(v, MotionEvent.ACTION_MOVE, x, 10);
        Driver.touch(v, MotionEvent.ACTION_UP, x, 10);
    }

    @Test
    public void pickedPhotoIsFittedAndShownAfterBothBlurs() throws Exception {
        main m = pick(mm -> mm._panelmode1, false);
        assertTrue(m._panelacteffect.getVisible());
        // 200 x 100 into 320 x 342: the width fills, the height keeps the aspect, the panel is centred.
        assertEquals(320, m._panelimage.getWidth());
        assertEquals(160, m._panelimage.getHeight());
        // (342 - 160) / 2 = 91 added to the area's top of 128 gives 219.
        assertEquals(128 + (342 - 160) / 2, m._panelimage.getTop());
        assertEquals(320, m._bmpnoeffect.getWidth());
        assertNotEquals(m._bmpnoeffect.getObject().getPixel(2, 50), m._bmpwitheffect.getObject().getPixel(2, 50));
        // The result must differ from the intermediate bitmap too, so a second blur must have run.
        assertNotEquals(m._blurbmptemp25.getObject().getPixel(2, 50), m._bmpwitheffect.getObject().getPixel(2, 50));
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
        // The wait dialog was shown during processing and must be closed at the end.
        assertFalse(wait.isShowing());
    }

    @Test
    public void cancelledPickStaysOnTheMainScreen() throws Exception {
        main m = pick(mm -> mm._panelmode2, true);
        assertFalse(m._panelacteffect.getVisible());
        assertFalse(m._lblbg2.getVisible());
    }

    /** Paints across the middle; the stroke takes the brush source's pixels, the rest stays clear. */
    static void assertPaints(main m, Bitmap source) {
        drag(m, 60, 80, 260, 80);
        Bitmap layer = m._bmplayer.getObject();
        // Checks nine points, x = 60, 85, ..., 260, along the stroke row y = 80.
        for (int x = 60; x <= 260; x += 25)
            assertEquals(source.getPixel(x, 80), layer.getPixel(x, 80));
        // (160, 5) lies 75 px above the stroke and (10, 80) lies 50 px left of its start, both
        // beyond the 20 px brush radius.
        assertEquals(0, layer.getPixel(160, 5));
        assertEquals(0, layer.getPixel(10, 80));
    }

    @Test
    public void focusModePaintsSharpPixelsUnderAPreviewThatClearsOnLift() throws Exception {
        main m = pick(mm -> mm._panelmode1, false);
        View v = m._panelimage.getObject();
        Driver.touch(v, MotionEvent.ACTION_DOWN, 100, 80);
        Driver.touch(v, MotionEvent.ACTION_MOVE, 130, 80);
        Bitmap preview = m._imgbrush.getBitmap();
        // While the finger is down, the brush preview draws at the touch point.
        assertNotEquals(0, Color.alpha(preview.getPixel(130, 80)));
        // x = 60 is 40 px left of the drag's start at 100, outside the radius.
        assertEquals(0, preview.getPixel(60, 80));
        Driver.touch(v, MotionEvent.ACTION_UP, 130, 80);
        assertEquals(0, preview.getPixel(130, 80));
        // Clears what this drag painted, so assertPaints checks only its own stroke.
        m._bmplayer.getObject().eraseColor(0);
        assertPaints(m, m._bmpnoeffect.getObject());
    }

    @Test
    public void blurModePaintsBlurredPixels() throws Exception {
        main m = pick(mm -> mm._panelmode2, false);
        // In blur mode the brush source is the same object as the blurred bitmap.
        assertSame(m._bmpwitheffect, m._brushbmp);
        assertPaints(m, m._bmpwitheffect.getObject());
    }

    @Test
    public void eraserClearsPaintedPixels() throws Exception {
        main m = pick(mm -> mm._panelmode1, false);
        drag(m, 60, 80, 260, 80);
        m._buttoneraser.getObject().performClick();
        drag(m, 60, 80, 260, 80);
        for (int x = 60; x <= 260; x += 25)
            assertEquals(0, Color.alpha(m._bmplayer.getObject().getPixel(x, 80)));
    }

    @Test
    public void eraserStillErasesAfterBlurLevelZero() throws Exception {
        main m = pick(mm -> mm._panelmode1, false);
        m._buttoneraser.getObject().performClick();
        m._buttonblur.getObject().performClick();
        // Sliding to x = 0 sets the blur level to zero before erasing.
        slide(m._seekbarblur, 0);
        drag(m, 60, 80, 260, 80);
        // (160, 62) is 18 px above the stroke, inside the 20 px radius, so it must be erased.
        assertEquals(0, m._bmplayer.getObject().getPixel(160, 62));
    }

    @Test
    public void brushSliderSetsTheRadius() throws Exception {
        main m = pick(mm -> mm._panelmode1, false);
        assertEquals(20, main._brushradius);
        View v = m._seekbarbrush._mbbackground.getObject();
        // The down touch alone must show the size preview panel.
        Driver.touch(v, MotionEvent.ACTION_DOWN, 212, 10);
        assertTrue(m._panelbrushsize.getVisible());
        Driver.touch(v, MotionEvent.ACTION_MOVE, 212, 10);
        Driver.touch(v, MotionEvent.ACTION_UP, 212, 10);
        assertFalse(m._panelbrushsize.getVisible());
        assertEquals(40, main._brushradius);
        // The brush mask is sized to the diameter, 2 x 40 = 80.
        assertEquals(80, m._bmpbrushmasktemp.getWidth());
    }

    @Test
    public void blurSliderReblurs() throws Exception {
        main m = pick(mm -> mm._panelmode1, false);
        m._buttonblur.getObject().performClick();
        slide(m._seekbarblur, 0);
        // At level 0 the effect bitmap is the unblurred bitmap itself, not a copy.
        assertSame(m._bmpnoeffect, m._bmpwitheffect);
        slide(m._seekbarblur, 160);
        assertEquals("40", m._seekbarblur._returnvalue());
        Driver.waitUntil(() -> m._bmpwitheffect != m._bmpnoeffect);
        // The test expects the reblur to equal fastblur with radius 15 applied to _blurbmptemp25.
        Bitmap expected = Blur.fastblur(null, m._blurbmptemp25.getObject(), 15);
        assertEquals(expected.getPixel(2, 50), m._bmpwitheffect.getObject().getPixel(2, 50));
        assertEquals(expected.getPixel(150, 10), m._bmpwitheffect.getObject().getPixel(150, 10));
    }

    @Test
    public void toolButtonsSwitchTheOptionPanel() throws Exception {
        main m = pick(mm -> mm._panelmode1, false);
        m._buttonblur.getObject().performClick();
        assertEquals("Blur:", m._labeloption.getText());
        // The option panel starts at top 0 and must reach 64 by 400 ms later.
        assertEquals(0, m._paneloption.getTop());
        Driver.idle(Duration.ofMillis(400));
        assertEquals(64, m._paneloption.getTop());
        assertTrue(m._seekbarblur._mbbackground.getVisible());
        assertFalse(m._seekbarbrush._mbbackground.getVisible());
        assertEquals(Colors.Yellow, m._lbl_buttonblur.getObject().getCurrentTextColor());
        m._buttoneraser.getObject().performClick();
        Driver.idle(Duration.ofMillis(400));
        assertEquals("Size:", m._labeloption.getText());
        assertEquals(Colors.Green, m._lbl_buttoneraser.getObject().getCurrentTextColor());
        assertEquals(Colors.White, m._lbl_buttonblur.getObject().getCurrentTextColor());
        // The focus label moves to sit under the selected tool button.
        assertEquals(m._buttoneraser.getLeft(), m._labelfocus.getLeft());
    }
}
