/*
 * Drives the file manager screen end to end under Robolectric. filesScreen starts main, writes two
 * JPEGs and a one-byte text file into the external Pictures folder, opens the file manager through
 * main's Files button and clicks the first row. The tests then check that the list shows only the
 * pictures, that Share sends the selected file's bytes through a chooser, and that Delete asks
 * before removing anything. They also check that Open shows the picture in the viewer, scaled to
 * the screen width.
 */
package bage.photomagic.blur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Files screen and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    static File pictures() {
        return new File(Environment.getExternalStorageDirectory(), "Pictures");
    }

    static void picture(String name, int width, int height, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        FileOutputStream out = new FileOutputStream(new File(pictures(), name));
        // The JPEG is written at quality 95, so colours read back only approximately, which is why
        // the viewer test uses assertClose instead of equality.
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
    }

    /** Two pictures and a note in Pictures/, main started, the Files screen opened from main, a.jpg selected. */
    static ActivityController<activityfilemanager> filesScreen() throws Exception {
        ActivityController<main> m = Driver.startMain(true);
        // FileOutputStream cannot create the missing folder itself, so Pictures must exist before
        // the pictures are written.
        pictures().mkdirs();
        picture("a.jpg", 40, 20, Color.RED);
        picture("b.jpg", 20, 40, Color.GREEN);
        // This file is not an image, and the list size of 2 checked by the tests shows that it is
        // left out.
        Files.write(new File(pictures(), "note.txt").toPath(), new byte[] {1});
        main._buttonfiles_click();
        ActivityController<activityfilemanager> files = Driver.follow(m, activityfilemanager.class);
        ListView list = files.get()._imglistview1.getObject();
        // Row 0 is a.jpg, as the first test asserts; share, delete and open all act on that
        // selection.
        list.performItemClick(null, 0, 0);
        return files;
    }

    /**
     * Checks the delete confirmation's text and title, clicks the given button, then idles briefly
     * so the click's handling has finished before the caller looks at the files.
     */
    static void answer(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete the selected file?", shadowOf(d).getMessage().toString());
        assertEquals("Delete File", shadowOf(d).getTitle().toString());
        d.getButton(button).performClick();
        Driver.idle(Duration.ofMillis(10));
    }

    @Test
    public void filesScreenListsSharesAndDeletes() throws Exception {
        activityfilemanager files = filesScreen().get();
        assertEquals(2, files._imglistview1.getSize());
        assertEquals("a.jpg", activityfilemanager._selectedfile);
        assertEquals("Share", files._lbl_buttonshare.getText());
        files._buttonshare.getObject().performClick();
        Intent chooser = shadowOf(files).getNextStartedActivity();
        assertEquals("Share with...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The bytes are read through the content resolver from the Uri inside the send intent, so
        // the check covers the whole share path and not only the file name.
        InputStream in = files.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(Files.readAllBytes(new File(pictures(), "a.jpg").toPath()), in.readAllBytes());
        in.close();
        files._buttondelete.getObject().performClick();
        // Cancel comes first, so the file must survive a refused confirmation before the accepted
        // one removes it.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(pictures(), "a.jpg").exists());
        files._buttondelete.getObject().performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(pictures(), "a.jpg").exists());
        assertEquals(1, files._imglistview1.getSize());
        // A delete clears the selection to the empty string, so the Open click that follows starts
        // no activity.
        assertEquals("", activityfilemanager._selectedfile);
        files._buttonopen.getObject().performClick();
        assertNull(shadowOf(files).getNextStartedActivity());
        files._buttonback.getObject().performClick();
        assertTrue(files.isFinishing());
    }

    @Test
    public void viewerShowsTheOpenedPicture() throws Exception {
        ActivityController<activityfilemanager> files = filesScreen();
        files.get()._buttonopen.getObject().performClick();
        actimageviewer viewer = Driver.follow(files, actimageviewer.class).get();
        // 40 x 20 into the 320 x 470 screen: as wide as the screen, centred.
        assertEquals(320, viewer._imageview1.getWidth());
        // A 40 x 20 picture is twice as wide as high, so fitting the 320 width gives 320 / 2 = 160
        // high; the remaining 310 px are split evenly, giving a top of 155.
        assertEquals(160, viewer._imageview1.getHeight());
        assertEquals((470 - 160) / 2, viewer._imageview1.getTop());
        // (20, 10) is the middle of the 40 x 20 picture, well inside the red fill.
        SaveShareTest.assertClose(Color.RED, viewer._imageview1.getBitmap().getPixel(20, 10));
    }
}
