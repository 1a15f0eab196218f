package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the AdMob wrapper: ads are not rebuilt. The banner is a plain grey view that reads
 * "Ad", the interstitial a dialog that reads "Ad" and raises event_AdClosed when it is closed, and
 * MobileAds reports ready at once.
 */
public class AdViewWrapper extends AbsObjectWrapper<View> {
    private static TextView plainAd(android.content.Context context) {
        TextView t = new TextView(context);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.LTGRAY);
        return t;
    }

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        setObject(plainAd(ba.context));
    }

    public void LoadAd() {
    }

    public static class InterstitialAdWrapper {
        private String event;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            event = eventName.toLowerCase(BA.cul) + "_adclosed";
        }

        public void LoadAd(BA ba) {
            ready = true;
        }

        public boolean getReady() {
            return ready;
        }

        public void Show(final BA ba) {
            ready = false;
            Dialog d = new Dialog(ba.currentActivity());
            d.setContentView(plainAd(d.getContext()));
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    ba.raiseEventFromUI(InterstitialAdWrapper.this, event);
                }
            });
            d.show();
        }
    }

    public static class MobileAdsWrapper {
        /** Returns the sender of the mobileads_ready event, which is raised later on the main thread. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }
}
