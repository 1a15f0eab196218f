/*
 * Lays out the file-manager screen by giving each named view pixel bounds from the screen width,
 * height and scale factor. A top bar 64*scale tall holds square buttons whose side equals the
 * bar's height: back on the left, and open, share and delete packed against the right edge. The
 * list view fills everything below the bar, and each button label copies its button's bounds. The
 * bar must be sized first, because every later step reads its height.
 */
package bage.photomagic.blur.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_filemanager
{

	/**
	 * Each name used must be present in views, because each lookup result is used immediately. The
	 * int casts truncate fractional pixels.
	 */
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
	{
		LayoutBuilder.setScaleRate(0.3);
		// The rate is set before scaleAll so that scaling uses it; explicit settings below then
		// replace the scaled values they touch.
		LayoutBuilder.scaleAll(views);
		views.get("panelfiles").vw.setTop((int)(0d));
		views.get("panelfiles").vw.setHeight((int)((64d * scale) - (0d)));
		views.get("panelfiles").vw.setLeft((int)(0d));
		views.get("panelfiles").vw.setWidth((int)((width * 1d) - (0d)));
		views.get("buttonback").vw.setTop((int)(0d));
		views.get("buttonback").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (0d)));
		views.get("buttonback").vw.setLeft((int)(0d));
		// The back button's width is taken from the bar's height, which keeps the button square.
		views.get("buttonback").vw.setWidth((int)((views.get("panelfiles").vw.getHeight()) - (0d)));
		views.get("buttondelete").vw.setTop((int)(0d));
		views.get("buttondelete").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (0d)));
		views.get("buttondelete").vw.setWidth((int)((views.get("panelfiles").vw.getHeight())));
		views.get("buttondelete").vw.setLeft((int)((width * 1d) - (views.get("panelfiles").vw.getHeight())));
		views.get("buttonshare").vw.setTop((int)(0d));
		views.get("buttonshare").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (0d)));
		views.get("buttonshare").vw.setWidth((int)((views.get("panelfiles").vw.getHeight())));
		// The right-hand buttons step leftward by one bar height each. With width 720 and scale 2
		// (bar height 128), delete starts at 592, share at 464 and open at 336.
		views.get("buttonshare").vw.setLeft((int)((width * 1d) - (views.get("panelfiles").vw.getHeight()) * 2.0));
		views.get("buttonopen").vw.setTop((int)(0d));
		views.get("buttonopen").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (0d)));
		views.get("buttonopen").vw.setWidth((int)((views.get("panelfiles").vw.getHeight())));
		views.get("buttonopen").vw.setLeft((int)((width * 1d) - (views.get("panelfiles").vw.getHeight()) * 3.0));
		views.get("imglistview1").vw.setLeft((int)(0d));
		views.get("imglistview1").vw.setWidth((int)((width * 1d) - (0d)));
		views.get("imglistview1").vw.setTop((int)((views.get("panelfiles").vw.getHeight())));
		// The list view starts at the bar's bottom edge and takes the rest of the screen, for
		// example 1280-128=1152 at scale 2.
		views.get("imglistview1").vw.setHeight((int)((height * 1d) - (views.get("panelfiles").vw.getHeight())));
		views.get("lbl_buttonback").vw.setTop((int)(0d));
		// Labels are 8*scale shorter than the bar, for example 112 instead of 128 at scale 2. They
		// copy their buttons' width and left, so the buttons must be placed first.
		views.get("lbl_buttonback").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttonback").vw.setWidth((int)((views.get("buttonback").vw.getWidth())));
		views.get("lbl_buttonback").vw.setLeft((int)((views.get("buttonback").vw.getLeft())));
		views.get("lbl_buttonopen").vw.setTop((int)(0d));
		views.get("lbl_buttonopen").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttonopen").vw.setWidth((int)((views.get("buttonopen").vw.getWidth())));
		views.get("lbl_buttonopen").vw.setLeft((int)((views.get("buttonopen").vw.getLeft())));
		views.get("lbl_buttonshare").vw.setTop((int)(0d));
		views.get("lbl_buttonshare").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttonshare").vw.setWidth((int)((views.get("buttonshare").vw.getWidth())));
		views.get("lbl_buttonshare").vw.setLeft((int)((views.get("buttonshare").vw.getLeft())));
		views.get("lbl_buttondelete").vw.setTop((int)(0d));
		views.get("lbl_buttondelete").vw.setHeight((int)((views.get("panelfiles").vw.getHeight()) - (8d * scale) - (0d)));
		views.get("lbl_buttondelete").vw.setWidth((int)((views.get("buttondelete").vw.getWidth())));
		views.get("lbl_buttondelete").vw.setLeft((int)((views.get("buttondelete").vw.getLeft())));
	}}
