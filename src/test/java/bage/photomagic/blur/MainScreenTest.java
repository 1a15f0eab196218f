/*
 * Checks main right after start-up: the title and mode labels, the hidden Files and purchase
 * buttons, and the mode tile animation, which stops while the activity is paused. It also checks
 * the banner ad placed at the bottom of the layout and the dialog shown when the permission
 * request is refused.
 */
package bage.photomagic.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import anywheresoftware.b4a.BALayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen after start-up. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startShowsTitleTilesAnimationAndBanner() throws Exception {
        Driver.startMain(true);
        main m = main.mostCurrent;
        assertEquals("Photo Blur", m._labeltitle.getText());
        assertEquals("Focus Brush", m._lblmode1.getText());
        assertEquals("Blur Brush", m._lblmode2.getText());
        assertFalse(m._buttonfiles.getVisible());
        assertFalse(m._buttoniap.getVisible());
        // The first tile starts on frame 0 and has moved to frame 1 after one second of idle time.
        assertSame(m._bmpmodeani[0].getObject(), m._imgmode1.getBitmap());
        Driver.idle(Duration.ofSeconds(1));
        assertSame(m._bmpmodeani[1].getObject(), m._imgmode1.getBitmap());
        View banner = m._bannerad.getObject();
        BALayout.LayoutParams lp = (BALayout.LayoutParams) banner.getLayoutParams();
        assertSame(m.layout, banner.getParent());
        // The banner's top plus its height equals the layout height, so its bottom edge sits on
        // the layout's bottom.
        assertEquals(m.layout.getHeight(), lp.top + lp.height);
    }

    @Test
    public void pausedActivityGetsNoTicks() throws Exception {
        ActivityController<main> c = Driver.startMain(true);
        main m = c.get();
        // While paused, three idle seconds leave the tile on frame 0; after resume, one second is
        // enough to move it on.
        c.pause();
        Driver.idle(Duration.ofSeconds(3));
        assertSame(m._bmpmodeani[0].getObject(), m._imgmode1.getBitmap());
        c.resume();
        Driver.idle(Duration.ofSeconds(1));
        assertSame(m._bmpmodeani[1].getObject(), m._imgmode1.getBitmap());
    }

    @Test
    public void deniedPermissionAsksForIt() throws Exception {
        // Starting with false, unlike the other tests, leaves a permission request for the test to
        // answer.
        main m = Driver.startMain(false).get();
        ShadowActivity.PermissionsRequest request = shadowOf(m).getLastRequestedPermission();
        // The request is refused with its own code and permissions, then a short idle lets the
        // dialog appear.
        m.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Driver.idle(Duration.ofMillis(10));
        assertEquals("Please allow the permission.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
