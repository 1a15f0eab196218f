/*
 * Shows one picture on a black screen, scaled to fit and centred. onCreate sets up a fullscreen
 * BALayout, then WaitForLayout polls every 5 ms until the layout has a measured width and calls
 * afterFirstLayout. afterFirstLayout builds the activity BA and raises "globals" and then
 * "activity_create" through processBA. The static _imagedir and _imagefilename must be set before
 * the activity starts, because _activity_create reads them to load the bitmap. mostCurrent holds
 * the instance in front: onResume sets it and onPause clears it.
 */
package bage.photomagic.blur;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

public class actimageviewer extends Activity implements B4AActivity{
	/**
	 * The foreground instance, which the static handlers use to reach the views; null after a
	 * completed pause.
	 */
	public static actimageviewer mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true once a measured layout is seen, so setup
	 * runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as its
	 * firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static and outlives recreated activities, so only the first creation in a
		// process builds it and loads its subs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bage.photomagic.blur", "bage.photomagic.blur.actimageviewer");
			processBA.loadHtSubs(this.getClass());
		}
        processBA.setActivityPaused(true);
        // Window features must be requested before setContentView, which comes a few lines later.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The old activity BA is dropped until afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.photomagic.blur", "bage.photomagic.blur.actimageviewer");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (actimageviewer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The event handlers may have moved another instance to the front; in that case this one
		// stays marked as paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// This activity has no menu.
	}
    public static Class<?> getObject() {
		return actimageviewer.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // An instance that never finished setup, or was already replaced, must not pause the state
        // of the current one.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before afterFirstLayout has built activityBA, that method unpauses at its own end
        // instead.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}

public Common __c = null;
/**
 * activityfilemanager sets the folder and file name here before it starts this activity.
 */
public static String _imagedir = "";
public static String _imagefilename = "";
public ImageViewWrapper _imageview1 = null;
public static String  _process_globals() throws Exception{
_imagedir = "";
_imagefilename = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new ImageViewWrapper();
return "";
}
/**
 * Shows the picture set by the Files screen, as large as the screen allows with its aspect ratio
 * kept, and centred.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
int _width = 0;
int _height = 0;
mostCurrent._activity.setColor(Colors.RGB(0,0,0));
_bmp = Common.LoadBitmap(_imagedir,_imagefilename);
// Compares the picture's aspect ratio with the screen's. For a 100 x 200 picture on a 320 x 480
// screen, 0.5 < 0.667, so height = 480, width = 240 and the left edge is (320-240)/2 = 40. For a
// 200 x 100 picture, 2.0 is not less, so width = 320, height = 160 and the top is (480-160)/2 =
// 160.
if (_bmp.getWidth()/(double)_bmp.getHeight()<Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)Common.PerYToCurrent(100f,mostCurrent.activityBA)) { 
_height = Common.PerYToCurrent(100f,mostCurrent.activityBA);
_width = (int) (_height*(_bmp.getWidth()/(double)_bmp.getHeight()));
 }else {
_width = Common.PerXToCurrent(100f,mostCurrent.activityBA);
_height = (int) (_width*(_bmp.getHeight()/(double)_bmp.getWidth()));
 };
mostCurrent._imageview1.Initialize(mostCurrent.activityBA,"");
mostCurrent._imageview1.setBitmap(_bmp.getObject());
mostCurrent._activity.AddView(mostCurrent._imageview1.getObject(),(int) ((Common.PerXToCurrent(100f,mostCurrent.activityBA)-_width)/2.0),(int) ((Common.PerYToCurrent(100f,mostCurrent.activityBA)-_height)/2.0),_width,_height);
return "";
}
}
