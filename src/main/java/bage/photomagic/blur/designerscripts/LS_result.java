/*
 * Positions the result screen's views in one static pass after scaling them: a 64dip top bar, back
 * and home buttons side by side at its left, a share button at its right, and a full-width label
 * in the middle. Later lines read the bar's height, so the bar has to be set first.
 */
package bage.photomagic.blur.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_result{

public LS_result() {
}
// Lays out the result screen; fixed sizes are dip values multiplied by scale.
public static void LS_general (BA ba,
    View activity, LayoutValues LV,
    Map Props, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("paneltopresult").vw.setTop(0);
views.get("paneltopresult").vw.setHeight((int)((64d * scale) - 0d));
views.get("paneltopresult").vw.setLeft(0);
views.get("paneltopresult").vw.setWidth((int)((1d * width) - 0d));
views.get("buttonback2").vw.setTop(0);
views.get("buttonback2").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltopresult").vw).getHeight())-0d));
views.get("buttonback2").vw.setLeft(0);
views.get("buttonback2").vw.setWidth((int)((64d * scale) - 0d));
views.get("buttonhome").vw.setTop(0);
views.get("buttonhome").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltopresult").vw).getHeight())-0d));
views.get("buttonhome").vw.setWidth((int)((64d * scale)));
// The home button sits directly right of the 64dip back button.
views.get("buttonhome").vw.setLeft((int)((64d * scale)));

views.get("buttonshare").vw.setTop(0);
views.get("buttonshare").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltopresult").vw).getHeight())-0d));
views.get("buttonshare").vw.setLeft((int)((1d * width)-(64d * scale)));
// The width reduces to 64dip, so the button fills from its left edge to the right screen edge.
views.get("buttonshare").vw.setWidth((int)((1d * width)-((1d * width)-(64d * scale))));
views.get("lblresult").vw.setLeft(0);
views.get("lblresult").vw.setWidth((int)((1d * width) - 0d));
// Vertically centred, 64dip high
views.get("lblresult").vw.setTop((int)((1d * height)/2d-(32d * scale)));
// Bottom minus top reduces to 64dip; with height 1920 and scale 2, the top is 960 - 64 = 896 and
// the height 128.
views.get("lblresult").vw.setHeight((int)((1d * height)/2d+(32d * scale)-((1d * height)/2d-(32d * scale))));

}
}
