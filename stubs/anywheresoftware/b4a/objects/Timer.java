package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Timer: raises event_tick on the main thread every interval while enabled. */
public class Timer implements Runnable {
    private BA ba;
    private String event;
    private long interval;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        BA.handler.removeCallbacks(this);
        if (enabled)
            BA.handler.postDelayed(this, interval);
    }

    public void run() {
        BA.handler.postDelayed(this, interval);
        ba.raiseEvent2(this, false, event, false);
    }
}
