/*
 * Positions every view of the main screen in one static pass. After scaling all views, it sets
 * explicit bounds for a top bar holding an icon, a title and two buttons with overlay labels. It
 * then stacks two equal mode panels, each holding an image, a background label, a text label and a
 * 40dip square go image. Many values are read back from views set earlier in the method, so
 * statement order matters: a setter moved below a line that reads it would leave that line using
 * the earlier value. Every name looked up in views must be present, or get returns null and the
 * call throws.
 */
package bage.photomagic.blur.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_main{

public LS_main() {
}
// Lays out the main screen; fixed sizes are dip values multiplied by scale.
public static void LS_general (BA ba,
    View activity, LayoutValues LV,
    Map Props, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception{
// Scaling runs first, and each explicit setter below overrides the scaled value for the property
// it sets.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("paneltop").vw.setTop(0);
views.get("paneltop").vw.setHeight((int)((56d * scale) - 0d));
views.get("paneltop").vw.setLeft(0);
views.get("paneltop").vw.setWidth((int)((1d * width) - 0d));
views.get("imgicon").vw.setTop((int)((8d * scale)));
// The icon fills the bar less 8dip above and below; with scale 2 and a 112px bar, it is 112 - 16 -
// 16 = 80px high.
views.get("imgicon").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltop").vw).getHeight())-(8d * scale)-(8d * scale)));
// Reads the height just set, so the icon is square; this line must stay after the height line.
views.get("imgicon").vw.setWidth(((ViewWrapper<?>)views.get("imgicon").vw).getHeight());
views.get("imgicon").vw.setLeft((int)((12d * scale)));
views.get("imgicon").vw.setTop((int)((8d * scale)));
// The title starts 8dip right of the icon, at 24 + 80 + 16 = 120px at scale 2, and its width runs
// from there to the right screen edge.
views.get("labeltitle").vw.setLeft((int)((((ViewWrapper<?>)views.get("imgicon").vw).getLeft() + ((ViewWrapper<?>)views.get("imgicon").vw).getWidth())+(8d * scale)));
views.get("labeltitle").vw.setWidth((int)((1d * width)-((((ViewWrapper<?>)views.get("imgicon").vw).getLeft() + ((ViewWrapper<?>)views.get("imgicon").vw).getWidth())+(8d * scale))));
views.get("labeltitle").vw.setTop(0);
views.get("labeltitle").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltop").vw).getHeight())-0d));
views.get("buttonfiles").vw.setTop(0);
views.get("buttonfiles").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltop").vw).getHeight())-0d));
views.get("buttonfiles").vw.setWidth(((ViewWrapper<?>)views.get("paneltop").vw).getHeight());
// The files button is a bar-high square 8dip from the right edge; with width 1080 and scale 2, its
// left is 1080 - 112 - 16 = 952.
views.get("buttonfiles").vw.setLeft((int)((1d * width)-(((ViewWrapper<?>)views.get("buttonfiles").vw).getWidth())-(8d * scale)));
views.get("lbl_buttonfiles").vw.setTop(0);
// The overlay label shares the button's left and width but stops 8dip short of the bar's bottom.
views.get("lbl_buttonfiles").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltop").vw).getHeight())-(8d * scale)-0d));
views.get("lbl_buttonfiles").vw.setWidth(((ViewWrapper<?>)views.get("buttonfiles").vw).getWidth());
views.get("lbl_buttonfiles").vw.setLeft(((ViewWrapper<?>)views.get("buttonfiles").vw).getLeft());
views.get("buttoniap").vw.setTop(0);
views.get("buttoniap").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltop").vw).getHeight())-0d));
views.get("buttoniap").vw.setWidth(((ViewWrapper<?>)views.get("paneltop").vw).getHeight());
// Sits one bar height left of the files button so the two squares touch (952 - 112 = 840 in the
// example), which needs the files button placed first.
views.get("buttoniap").vw.setLeft((((ViewWrapper<?>)views.get("buttonfiles").vw).getLeft())-(((ViewWrapper<?>)views.get("paneltop").vw).getHeight()));
views.get("lbl_buttoniap").vw.setTop(0);
views.get("lbl_buttoniap").vw.setHeight((int)((((ViewWrapper<?>)views.get("paneltop").vw).getHeight())-(8d * scale)-0d));
views.get("lbl_buttoniap").vw.setWidth(((ViewWrapper<?>)views.get("buttoniap").vw).getWidth());
views.get("lbl_buttoniap").vw.setLeft(((ViewWrapper<?>)views.get("buttoniap").vw).getLeft());
views.get("panelmode1").vw.setLeft((int)((16d * scale)));
views.get("panelmode1").vw.setWidth((int)((1d * width)-(16d * scale)-(16d * scale)));
// The panels sit 16dip below the bar, with 16dip side margins.
views.get("panelmode1").vw.setTop((int)((((ViewWrapper<?>)views.get("paneltop").vw).getHeight())+(16d * scale)));
// Takes half the height left after the bar and three 16dip gaps; height 1920 at scale 2 gives
// (1920 - 112 - 96) / 2 = 856, truncated by the int cast.
views.get("panelmode1").vw.setHeight((int)(((1d * height)-(((ViewWrapper<?>)views.get("paneltop").vw).getHeight())-(16d * scale)-(16d * scale)-(16d * scale))/2d));
views.get("imgmode1").vw.setLeft(0);
views.get("imgmode1").vw.setTop(0);
views.get("imgmode1").vw.setWidth(((ViewWrapper<?>)views.get("panelmode1").vw).getWidth());
views.get("imgmode1").vw.setHeight(((ViewWrapper<?>)views.get("panelmode1").vw).getHeight());
views.get("panelmode2").vw.setLeft((int)((16d * scale)));
views.get("panelmode2").vw.setWidth((int)((1d * width)-(16d * scale)-(16d * scale)));
// The second panel starts 16dip below the first, at 144 + 856 + 32 = 1032, and ends at 1888, so
// the bottom gap is also 32px.
views.get("panelmode2").vw.setTop((int)((((ViewWrapper<?>)views.get("panelmode1").vw).getTop() + ((ViewWrapper<?>)views.get("panelmode1").vw).getHeight())+(16d * scale)));
views.get("panelmode2").vw.setHeight(((ViewWrapper<?>)views.get("panelmode1").vw).getHeight());
views.get("imgmode2").vw.setLeft(0);
views.get("imgmode2").vw.setTop(0);
// Sized from the first panel, which matches because the second panel copies the first panel's
// size.
views.get("imgmode2").vw.setWidth(((ViewWrapper<?>)views.get("panelmode1").vw).getWidth());
views.get("imgmode2").vw.setHeight(((ViewWrapper<?>)views.get("panelmode1").vw).getHeight());
views.get("lblmode1").vw.setLeft((int)((16d * scale)));
views.get("lblmode1").vw.setTop((int)((16d * scale)));
// The mode labels are as wide as the screen rather than the panel, and they get no explicit
// height, so their height stays as scaled.
views.get("lblmode1").vw.setWidth((int)((1d * width)));
views.get("lblmode2").vw.setLeft((int)((16d * scale)));
views.get("lblmode2").vw.setTop((int)((16d * scale)));
views.get("lblmode2").vw.setWidth((int)((1d * width)));
views.get("lblbg1").vw.setLeft(0);
views.get("lblbg1").vw.setTop(0);
views.get("lblbg1").vw.setWidth(((ViewWrapper<?>)views.get("panelmode1").vw).getWidth());
views.get("lblbg1").vw.setHeight(((ViewWrapper<?>)views.get("panelmode1").vw).getHeight());
views.get("lblbg2").vw.setLeft(0);
views.get("lblbg2").vw.setTop(0);
views.get("lblbg2").vw.setWidth(((ViewWrapper<?>)views.get("panelmode1").vw).getWidth());
views.get("lblbg2").vw.setHeight(((ViewWrapper<?>)views.get("panelmode1").vw).getHeight());
views.get("imggo1").vw.setWidth((int)((40d * scale)));
views.get("imggo1").vw.setHeight(((ViewWrapper<?>)views.get("imggo1").vw).getWidth());
// The go image is a 40dip square placed 16dip in from the panel's right and top, so its left is
// the panel width minus 56dip.
views.get("imggo1").vw.setLeft((int)((((ViewWrapper<?>)views.get("panelmode1").vw).getWidth())-(40d * scale)-(16d * scale)));
views.get("imggo1").vw.setTop((int)((16d * scale)));
views.get("imggo2").vw.setWidth((int)((40d * scale)));
views.get("imggo2").vw.setHeight(((ViewWrapper<?>)views.get("imggo2").vw).getWidth());
views.get("imggo2").vw.setLeft((int)((((ViewWrapper<?>)views.get("panelmode2").vw).getWidth())-(40d * scale)-(16d * scale)));
views.get("imggo2").vw.setTop((int)((16d * scale)));

}
}
