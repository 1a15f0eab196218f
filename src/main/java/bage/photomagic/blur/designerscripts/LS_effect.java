/*
 * Lays out the photo-effect screen by setting each named view's pixel bounds from the screen
 * width, height and scale factor. A toolbar 64*scale tall spans the top, with back and save
 * buttons at its edges and three tool buttons centred between them. An option strip of the same
 * height sits below it, and the image and brush-size panels fill the remaining height. Later steps
 * read sizes and positions already set on earlier views, so the statements must keep their current
 * order.
 */
package bage.photomagic.blur.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_effect
{

	/**
	 * Every name looked up here must exist in views, because each lookup is used at once. Values
	 * are computed as doubles and truncated by the int cast, so scale 1.33 gives 64*1.33=85.12 and
	 * a toolbar height of 85.
	 */
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
	{
		// The rate is set first so that scaleAll uses it; every property set explicitly below then
		// replaces the scaled value for that view.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("paneltoolbar").vw.setTop((int)(0d));
		views.get("paneltoolbar").vw.setHeight((int)((64d * scale) - (0d)));
		views.get("paneltoolbar").vw.setLeft((int)(0d));
		views.get("paneltoolbar").vw.setWidth((int)((width * 1d) - (0d)));
		views.get("buttonback").vw.setTop((int)(0d));
		// Button heights are read back from the toolbar, so the toolbar must be sized before any
		// button.
		views.get("buttonback").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (0d)));
		views.get("buttonback").vw.setLeft((int)(0d));
		views.get("buttonback").vw.setWidth((int)((64d * scale)));
		views.get("buttonsave").vw.setTop((int)(0d));
		views.get("buttonsave").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (0d)));
		views.get("buttonsave").vw.setWidth((int)((64d * scale)));
		views.get("buttonsave").vw.setLeft((int)((width * 1d) - ((64d * scale))));
		views.get("buttonbrush").vw.setTop((int)(0d));
		views.get("buttonbrush").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (0d)));
		views.get("buttonbrush").vw.setWidth((int)((64d * scale)));
		// With width 720 and scale 2, the brush button starts at 360-64-128=168, the eraser at 296
		// and the blur button at 424. The three 128-wide buttons therefore cover 168 to 552,
		// centred on 360.
		views.get("buttonbrush").vw.setLeft((int)(((width * 1d) / 2.0) - ((32 * scale)) - ((64d * scale))));
		views.get("buttoneraser").vw.setTop((int)(0d));
		views.get("buttoneraser").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (0d)));
		views.get("buttoneraser").vw.setWidth((int)((64d * scale)));
		views.get("buttoneraser").vw.setLeft((int)(((width * 1d) / 2.0) - ((32 * scale))));
		views.get("buttonblur").vw.setTop((int)(0d));
		views.get("buttonblur").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (0d)));
		views.get("buttonblur").vw.setWidth((int)((64d * scale)));
		views.get("buttonblur").vw.setLeft((int)(((width * 1d) / 2.0) + ((32 * scale))));
		views.get("paneloption").vw.setLeft((int)(0d));
		views.get("paneloption").vw.setWidth((int)((width * 1d) - (0d)));
		views.get("paneloption").vw.setTop((int)((views.get("paneltoolbar").vw.getHeight())));
		// The toolbar terms cancel, leaving 64*scale, for example 128 at scale 2.
		views.get("paneloption").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) + (64d * scale) - (views.get("paneltoolbar").vw.getHeight())));
		views.get("panelimage").vw.setLeft((int)(0d));
		views.get("panelimage").vw.setWidth((int)((width * 1d) - (0d)));
		// The image panel starts below both strips and takes the rest of the height, for example
		// top 256 and height 1280-256=1024 on a 1280-high screen at scale 2.
		views.get("panelimage").vw.setTop((int)(((views.get("paneltoolbar").vw.getHeight()) + (views.get("paneloption").vw.getHeight()))));
		views.get("panelimage").vw.setHeight((int)((height * 1d) - ((views.get("paneltoolbar").vw.getHeight()) + (views.get("paneloption").vw.getHeight()))));
		views.get("labelfocus").vw.setTop((int)(0d));
		views.get("labelfocus").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (0d)));
		// The focus label copies the brush button's bounds, so it relies on the brush button being
		// placed above.
		views.get("labelfocus").vw.setWidth((int)((views.get("buttonbrush").vw.getWidth())));
		views.get("labelfocus").vw.setLeft((int)((views.get("buttonbrush").vw.getLeft())));
		views.get("lbl_buttonback").vw.setTop((int)(0d));
		// Each button label is 8*scale shorter than the toolbar, leaving a strip at the bottom
		// uncovered, for example 128-16=112 at scale 2.
		views.get("lbl_buttonback").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttonback").vw.setWidth((int)((views.get("buttonback").vw.getWidth())));
		views.get("lbl_buttonback").vw.setLeft((int)((views.get("buttonback").vw.getLeft())));
		views.get("lbl_buttonbrush").vw.setTop((int)(0d));
		views.get("lbl_buttonbrush").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttonbrush").vw.setWidth((int)((views.get("buttonbrush").vw.getWidth())));
		views.get("lbl_buttonbrush").vw.setLeft((int)((views.get("buttonbrush").vw.getLeft())));
		views.get("lbl_buttoneraser").vw.setTop((int)(0d));
		views.get("lbl_buttoneraser").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttoneraser").vw.setWidth((int)((views.get("buttoneraser").vw.getWidth())));
		views.get("lbl_buttoneraser").vw.setLeft((int)((views.get("buttoneraser").vw.getLeft())));
		views.get("lbl_buttonblur").vw.setTop((int)(0d));
		views.get("lbl_buttonblur").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttonblur").vw.setWidth((int)((views.get("buttonblur").vw.getWidth())));
		views.get("lbl_buttonblur").vw.setLeft((int)((views.get("buttonblur").vw.getLeft())));
		views.get("lbl_buttonsave").vw.setTop((int)(0d));
		views.get("lbl_buttonsave").vw.setHeight((int)((views.get("paneltoolbar").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttonsave").vw.setWidth((int)((views.get("buttonsave").vw.getWidth())));
		views.get("lbl_buttonsave").vw.setLeft((int)((views.get("buttonsave").vw.getLeft())));
		views.get("lblseekbar").vw.setLeft((int)((76d * scale)));
		// The seek bar runs from 76*scale to 32*scale short of the right edge, for example from
		// 152 to 656 at width 720 and scale 2.
		views.get("lblseekbar").vw.setWidth((int)((width * 1d) - (32 * scale) - ((76d * scale))));
		views.get("lblseekbar").vw.setHeight((int)(32 * scale));
		// The seek bar is vertically centred using the option strip's height, for example
		// (128-64)/2=32, so the strip must be sized before this line.
		views.get("lblseekbar").vw.setTop((int)((views.get("paneloption").vw.getHeight() - views.get("lblseekbar").vw.getHeight()) / 2.0));
		views.get("labeloption").vw.setTop((int)((views.get("lblseekbar").vw.getTop())));
		views.get("labeloption").vw.setHeight((int)((views.get("lblseekbar").vw.getHeight())));
		// The option label spans 16*scale to 76*scale, ending where the seek bar begins.
		views.get("labeloption").vw.setLeft((int)((16d * scale)));
		views.get("labeloption").vw.setWidth((int)((60d * scale)));
		views.get("panelbrushsize").vw.setLeft((int)(0d));
		views.get("panelbrushsize").vw.setWidth((int)((width * 1d) - (0d)));
		// The brush-size panel takes the image panel's top and the remaining height, so it covers
		// the same area.
		views.get("panelbrushsize").vw.setTop((int)((views.get("panelimage").vw.getTop())));
		views.get("panelbrushsize").vw.setHeight((int)((height * 1d) - (views.get("panelimage").vw.getTop())));
	}
}
