package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the GestureDetector library: every touch on the view raises event_onTouch(action, x, y,
 * MotionEvent), whose Boolean goes back to Android, and feeds Android's GestureDetector, which raises
 * event_onDown(x, y, MotionEvent) and event_onDrag(deltaX, deltaY, MotionEvent).
 */
public class GestureDetectorForB4A {
    private GestureDetector detector;

    public void SetOnGestureListener(final BA ba, View view, String eventName) {
        final String event = eventName.toLowerCase(BA.cul);
        // Only onDown and onScroll are overridden, so this stub raises no other gesture events,
        // unlike the library, which also raises events such as event_onFling and
        // event_onLongPress.
        detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                ba.raiseEvent(GestureDetectorForB4A.this, event + "_ondown", e.getX(), e.getY(), e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
                ba.raiseEvent(GestureDetectorForB4A.this, event + "_ondrag", e.getX() - down.getX(), e.getY() - down.getY(), e);
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                Object r = ba.raiseEvent(GestureDetectorForB4A.this, event + "_ontouch", e.getAction(), e.getX(), e.getY(), e);
                detector.onTouchEvent(e);
                return r == null || (Boolean) r;
            }
        });
    }

    public void EnableLongPress(boolean enabled) {
        detector.setIsLongpressEnabled(enabled);
    }

    public static float getX(MotionEvent e, int pointerIndex) {
        return e.getX(pointerIndex);
    }

    public static float getY(MotionEvent e, int pointerIndex) {
        return e.getY(pointerIndex);
    }
}
