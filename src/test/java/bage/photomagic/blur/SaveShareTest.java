/*
 * Exercises main's Save and Share buttons and the back key. paintAndSave registers the test
 * gallery, picks focus mode through EffectTest, drags a stroke across the picture and presses
 * Save. The tests compare the written tmp.jpg with the in-memory bitmaps and the gallery copy, and
 * follow the share intent back to the same bytes. They then step back through the result panel,
 * the effect panel and the app, checking that no further interstitial is shown.
 */
package bage.photomagic.blur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Save, share, and back with the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /**
     * Set by paintAndSave and null until it runs.
     */
    MediaStoreProvider gallery;

    /** In focus mode, paints across the middle and saves. */
    main paintAndSave() throws Exception {
        // The provider must be in place before Save, so the gallery insert and the file copy reach
        // it.
        gallery = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        main m = EffectTest.pick(mm -> mm._panelmode1, false);
        // A horizontal stroke at y 80 from x 60 to x 260.
        EffectTest.drag(m, 60, 80, 260, 80);
        m._buttonsave.getObject().performClick();
        Driver.idle(Duration.ofMillis(10));
        return m;
    }

    static File tmp() {
        return new File(Driver.app().getCacheDir(), "tmp.jpg");
    }

    /**
     * Compares blue, green and red (shifts 0, 8 and 16) within 40 each and ignores alpha; for
     * example, 0xFF0000FF against 0xFF0A05F0 differs by 15, 5 and 10 and passes.
     */
    static void assertClose(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals(expected >> shift & 255, actual >> shift & 255, 40);
    }

    @Test
    public void saveWritesPhotoWithLayerAndGalleryEntry() throws Exception {
        main m = paintAndSave();
        assertTrue(m._panelresult.getVisible());
        assertEquals("Saved to Album", m._lblresult.getText());
        Bitmap saved = BitmapFactory.decodeFile(tmp().getPath());
        // On the stroke, the saved picture takes the no-effect bitmap's blue; at y 5, off the
        // stroke, it takes the effect bitmap's colour.
        assertEquals(Color.BLUE, m._bmpnoeffect.getObject().getPixel(163, 80));
        assertClose(Color.BLUE, saved.getPixel(163, 80));
        assertClose(m._bmpwitheffect.getObject().getPixel(163, 5), saved.getPixel(163, 5));
        // Entry 0 of the list is insert number 1, so its file sits under the Uri ending in 1.
        ContentValues entry = gallery.entries.get(0);
        assertTrue(entry.getAsString("_display_name").matches("\\d{4}-\\d{2}-\\d{2} \\d{6}\\.jpg"));
        assertEquals(main._outputfilename, entry.getAsString("_display_name"));
        assertArrayEquals(Files.readAllBytes(tmp().toPath()),
                Files.readAllBytes(gallery.file(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")).toPath()));
    }

    @Test
    public void shareSendsTheSavedPicture() throws Exception {
        main m = Driver.startMain(true).get();
        // Before any save, Share only shows the "File not found" toast and starts nothing.
        m._buttonshare.getObject().performClick();
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(m).getNextStartedActivity());
        m = paintAndSave();
        m._buttonshare.getObject().performClick();
        Intent send = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The flags are exactly the read grant and nothing else.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content Uri, not a file path, and the bytes read back through
        // the resolver equal tmp.jpg.
        assertEquals("content", stream.getScheme());
        InputStream in = Driver.app().getContentResolver().openInputStream(stream);
        byte[] sent = in.readAllBytes();
        in.close();
        assertArrayEquals(Files.readAllBytes(tmp().toPath()), sent);
    }

    static void back(main m) {
        // Sends a key-down of BACK straight to main's onKeyDown, then idles so its handling
        // finishes.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Driver.idle(Duration.ofMillis(10));
    }

    @Test
    public void backClosesResultThenEffectThenAppAndAdsAtMostOnceAMinute() throws Exception {
        main m = paintAndSave();
        // Saving shows the interstitial; after it is dismissed, the count of shown dialogs becomes
        // the baseline.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        Driver.idle(Duration.ofMillis(10));
        int shown = ShadowDialog.getShownDialogs().size();
        back(m);
        assertFalse(m._panelresult.getVisible());
        assertTrue(m._panelacteffect.getVisible());
        back(m);
        assertFalse(m._panelacteffect.getVisible());
        // The count is unchanged, so leaving the effect panel this soon shows no second ad.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        Object[] frames = {m._imgmode1.getBitmap(), m._imgmode2.getBitmap()};
        Driver.idle(Duration.ofSeconds(1));
        // Back on the main screen, the tile animation runs again, and the frames change within a
        // second.
        assertFalse(Arrays.equals(frames, new Object[] {m._imgmode1.getBitmap(), m._imgmode2.getBitmap()}));
        assertFalse(m.isFinishing());
        back(m);
        // The third back finishes the activity.
        assertTrue(m.isFinishing());
    }
}
