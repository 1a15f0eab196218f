/*
 * Runs the app's main screen on the B4A runtime: a start page with two animated mode tiles, an
 * editing panel where the user paints over a photo, and a result panel shown after saving. Android
 * lifecycle callbacks forward to processBA, which raises named events such as activity_create,
 * gesture_ondrag or libblur_end into the static underscore methods below. Tapping a tile sets
 * _effectmode and opens the content chooser; _initphoto then scales the photo and starts two
 * chained background blurs whose callbacks set the blurred bitmap and the brush source. Finger
 * drags stamp masked circles of the brush source onto a transparent layer, and saving merges base
 * and layer into a JPEG that is copied to the gallery. Most handlers are static and reach views
 * through mostCurrent, so they need this activity to be created and current.
 */
package bage.photomagic.blur;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import com.quavavia.UIUtils.UIUtils;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

/**
 * Android activity that is also the B4A activity. Static state survives when the instance is
 * recreated, while the instance fields hold views and bitmaps that _globals builds again on each
 * creation.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance that receives events. It is set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, and read by every static handler that touches views.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees a nonzero layout width, so afterFirstLayout runs at most once
	 * per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the process-level setup of all modules only once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate creates it, later instances reuse it, and
	 * all events and hooks go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to the layout, created in afterFirstLayout. It is null until
	 * then, which onResume checks.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it if it still exists.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as resumed and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Set by _checkown from whether the internal file "layout" exists. When true, activity
     * creation skips the ads and _showiad returns at once.
     */
    public static boolean _owned_id001 = false;
public static String _outputfolder = "";
/**
 * UI texts by key. Activity creation fills it with defaults and then replaces them with the
 * application's string resources where those exist.
 */
public static Map _resourcestrings;
public static RuntimePermissions _rp;
/**
 * Content chooser used by ResumableSub_OpenGallery; its CC result resumes that sub.
 */
public static Phone.ContentChooser _cc;
/**
 * Scratch bitmap that _makemaskbitmap re-initializes as a 2*radius square on every call.
 */
public CanvasWrapper.BitmapWrapper _bmpcanvas = null;
public PanelWrapper _panelimage = null;
/**
 * Blurs with the level chosen on the blur seek bar and raises LibBlur_end with the result.
 */
public UIUtils _libblur = null;
/**
 * Blurs each new photo once at level 25 and raises LibBlur25_end, which starts the default blur.
 */
public UIUtils _libblur25 = null;
/**
 * Level 25 result kept as the input for blur levels above 25.
 */
public CanvasWrapper.BitmapWrapper _blurbmptemp25 = null;
public PanelWrapper _panelresult = null;
/**
 * Base bitmap for saving: the unblurred photo in mode 0 and the blurred one in mode 1.
 */
public CanvasWrapper.BitmapWrapper _outbmp = null;
public static String _outputfilename = "";

/**
 * Record type with an IsInitialized flag; Initialize marks it initialized and sets the three ints
 * to zero.
 */
public static class _point{
public boolean IsInitialized;
public int Id;
public int prevX;
public int prevY;
public void Initialize() {
IsInitialized = true;
Id = 0;
prevX = 0;
prevY = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

/**
 * Cached result of subExists for activity_keypress. It is looked up on the first key press so that
 * later presses skip the lookup.
 */
private Boolean onKeySubExist = null;
/**
 * Same cache for activity_keyup, filled on the first key release.
 */
private Boolean onKeyUpSubExist = null;
/**
 * Last stamp built by _makemaskbitmap, which _gesture_ondrag draws onto the layer.
 */
public CanvasWrapper.BitmapWrapper _bmprect = null;
/**
 * Photo scaled to the panel size, without blur.
 */
public CanvasWrapper.BitmapWrapper _bmpnoeffect = null;
/**
 * Blurred photo set by _libblur_end, or the same bitmap as _bmpnoeffect when the blur seek bar is
 * released at 0.
 */
public CanvasWrapper.BitmapWrapper _bmpwitheffect = null;
/**
 * Bitmap the brush samples from: the blurred photo in mode 0, the unblurred photo in mode 1, and
 * the layer itself when the eraser is active. The tool buttons, _initphoto, the blur callbacks and
 * the blur seek bar set it.
 */
public CanvasWrapper.BitmapWrapper _brushbmp = null;
/**
 * Attached to _panelimage during activity creation; it raises the Gesture_* events handled below.
 */
public GestureDetectorForB4A _gd = null;
public Map _touchmap = null;
public static boolean _morethan1 = false;
/**
 * Overlay that shows the brush circle and tool icon at the last stamp; it is cleared when the
 * finger lifts.
 */
public ImageViewWrapper _imgbrush = null;
/**
 * Image view that holds the painted layer; _cvlayer draws on it, and _bmplayer wraps its bitmap.
 */
public ImageViewWrapper _imglayer = null;
public CanvasWrapper _cvlayer = null;
public CanvasWrapper _cvbrush = null;
/**
 * Layer bitmap taken from _imglayer after _initphoto binds _cvlayer. Saving draws it over the
 * base, and the eraser samples from it.
 */
public CanvasWrapper.BitmapWrapper _bmplayer = null;
public CanvasWrapper.BitmapWrapper _bmpbrush = null;
public CanvasWrapper.BitmapWrapper _bmperaser = null;
/**
 * Brush alpha mask loaded from assets at full size; only scaled copies of it are used for
 * stamping.
 */
public CanvasWrapper.BitmapWrapper _bmpbrushmask = null;
/**
 * Active mask scaled to a brushradius*2 square. It is rebuilt whenever the tool or the radius
 * changes, and its size must match the stamp square in _makemaskbitmap.
 */
public CanvasWrapper.BitmapWrapper _bmpbrushmasktemp = null;
/**
 * Eraser alpha mask from assets; the eraser button and the brush seek bar scale it into
 * _bmpbrushmasktemp.
 */
public CanvasWrapper.BitmapWrapper _bmperasermask = null;

/**
 * True when any of the three activities has a current instance, that is, one that is created and
 * not paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (activityfilemanager.mostCurrent != null);
vis = vis | (actimageviewer.mostCurrent != null);
return vis;}

 @Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Set first so that the starter helper and WaitForLayout see this instance.
		mostCurrent = this;
        // Only the first activity start of the process creates the process context; later starts
        // reuse it and instead finish a leftover earlier instance.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bage.photomagic.blur", "bage.photomagic.blur.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored once so that B4A layouts scale dip values for this
	        // device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Kept marked as paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, because Android refuses
		// requestFeature once content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the link to the previous activity context while the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is handed to the starter helper; when that call returns true, the layout
        // wait is scheduled here with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, pins its measured size into the layout
	 * params, and then calls afterFirstLayout, so the create event sees real dimensions for values
	 * such as 100%x.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops polling if the layout was already handled, or if no instance is current
			// because the activity was paused or replaced meanwhile.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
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
	/**
	 * Order matters: process globals must exist before _globals and activity_create run, because
	 * those read statics such as _resourcestrings, _timerani and _rp.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.photomagic.blur", "bage.photomagic.blur.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views of this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In the shell runtime, the SHELL and CREATE events hand the contexts to the shell before
        // the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bage.photomagic.blur.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create runs synchronously up to its first WaitFor; the rest of
        // ResumableSub_Activity_Create continues later from events.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one; when this instance is no
		// longer current, the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected during create and turned into real menu entries in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;     
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul so that they match the handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick instead of the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Runs the hook first, then activity_keypress if a handler for it exists. On API 18 and later
     * the back key is posted and reported as consumed at once, so runDirectly decides later
     * whether to finish the activity instead of returning false to the system.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	/**
	 * For the posted back key, runDirectly cannot fall back to the default back handling, so it
	 * calls finish itself when the handler returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false on back finishes the activity, and
			// false on other keys lets onKeyDown pass the key to super.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (onKeyDownHandler(keyCode, event))
        return true;
	return super.onKeyDown(keyCode, event);
}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern for key release: the hook first, then activity_keyup, whose null or true
        // result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips instances that were never fully created or that are no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The event's UserClosed argument is isFinishing, so it is true for back or finish and
        // false for rotation or going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // After this mostCurrent is null, so static handlers that touch views fail until the next
        // resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing leaves a weak link so that the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before posting so that ResumeMessage can check it is still the current instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // Results go to processBA first so that callbacks registered with startActivityForResult
         // receive them.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	}
    /**
     * Raises activity_resume after onResume returns. It does nothing if another instance became
     * current or this one paused in between, and it checks again right before raising.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The globals event runs _globals, which builds new view and bitmap wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event per permission, true when it is granted. A WaitFor on activity_permissionresult
        // resumes with the first of them.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public Common __c = null;
public static String _admobid = "";
public static String _admobidfull = "";
public static Map _ownedproducts = null;
public static Object _ion = null;
public static Timer _timerani = null;
public static boolean _isionback = false;
public static long _lasttime_iad = 0L;
public AdViewWrapper _bannerad = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public static String _sizestring = "";
public static String _blurstring = "";
public static String _imagedir = "";
public static String _imagefilename = "";
public static int _effectmode = 0;
public PanelWrapper _panelbrushsize = null;
public static int _panelbrushcenterx = 0;
public static int _panelbrushcentery = 0;
public static int _brushradius = 0;
public static int _brushradiusmax = 0;
public static boolean _iseraser = false;
public static float _lastx = 0f;
public static float _lasty = 0f;
public static boolean _dontdraw = false;
public AndroidResources _androidresources1 = null;
public PanelWrapper _panelmode1 = null;
public PanelWrapper _panelmode2 = null;
public ImageViewWrapper _imgmode1 = null;
public ImageViewWrapper _imgmode2 = null;
public CanvasWrapper.BitmapWrapper[] _bmpmodeani = null;
public LabelWrapper _lblmode1 = null;
public LabelWrapper _lblmode2 = null;
public LabelWrapper _lblbg1 = null;
public LabelWrapper _lblbg2 = null;
public ImageViewWrapper _imggo1 = null;
public ImageViewWrapper _imggo2 = null;
public PanelWrapper _paneltop = null;
public LabelWrapper _labeltitle = null;
public ImageViewWrapper _imgicon = null;
public ButtonWrapper _buttonfiles = null;
public StateListDrawable _buttonfilessld = null;
public BitmapDrawable[] _btnfilesimgdra = null;
public static int _anicount = 0;
public LabelWrapper _lbl_buttonfiles = null;
public PanelWrapper _panelacteffect = null;
public ButtonWrapper _buttonback = null;
public ButtonWrapper _buttonsave = null;
public ButtonWrapper _buttonblur = null;
public ButtonWrapper _buttonbrush = null;
public ButtonWrapper _buttoneraser = null;
public LabelWrapper _lbl_buttonback = null;
public LabelWrapper _lbl_buttonbrush = null;
public LabelWrapper _lbl_buttoneraser = null;
public LabelWrapper _lbl_buttonblur = null;
public LabelWrapper _lbl_buttonsave = null;
public StateListDrawable _buttonbacksld = null;
public StateListDrawable _buttonsavesld = null;
public StateListDrawable _buttonblursld = null;
public StateListDrawable _buttonbrushsld = null;
public StateListDrawable _buttonerasersld = null;
public StateListDrawable _buttonback2sld = null;
public StateListDrawable _buttonhomesld = null;
public StateListDrawable _buttonsharesld = null;
public BitmapDrawable[] _btnbackimgdra = null;
public BitmapDrawable[] _btnsaveimgdra = null;
public BitmapDrawable[] _btnblurimgdra = null;
public BitmapDrawable[] _btnbrushimgdra = null;
public BitmapDrawable[] _btneraserimgdra = null;
public BitmapDrawable[] _btnhomeimgdra = null;
public BitmapDrawable[] _btnshareimgdra = null;
public LabelWrapper _labelfocus = null;
public PanelWrapper _paneloption = null;
public mbhseekbar _seekbarbrush = null;
public mbhseekbar _seekbarblur = null;
public LabelWrapper _lblseekbar = null;
public CanvasWrapper _cvseekbar = null;
public LabelWrapper _labeloption = null;
public ButtonWrapper _buttonback2 = null;
public ButtonWrapper _buttonhome = null;
public ButtonWrapper _buttonshare = null;
public LabelWrapper _lblresult = null;
public ButtonWrapper _buttoniap = null;
public StateListDrawable _buttoniapsld = null;
public BitmapDrawable[] _buttoniapimgdra = null;
public LabelWrapper _lbl_buttoniap = null;
public activityfilemanager _activityfilemanager = null;
public actimageviewer _actimageviewer = null;
public starter _starter = null;
/**
 * Returns true for every action, also after an exception has been caught and logged.
 */
public static boolean _gesture_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
try {
// clear the brush preview when the finger lifts
if (_action==MotionEvent.ACTION_UP) { 
mostCurrent._cvbrush.DrawColor(Colors.Transparent);
mostCurrent._imgbrush.Invalidate();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.LogImpl("22424845",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return true;
}
/**
 * Stores the touch-down point so that the first drag step measures its distance from there.
 */
public static String  _gesture_ondown(float _x,float _y,Object _motionevent) throws Exception{
_lastx = _x;
_lasty = _y;
return "";
}
/**
 * Stamps the brush at pointer 0 of the motion event, not at the passed _x and _y, and fills long
 * jumps with three extra stamps. Example with radius 30: from _lastx 0 to _x1 100 the distance 100
 * exceeds 30, so extra stamps go at x 50 (the midpoint) and at 25 and 75 (the quarter points).
 */
public static String  _gesture_ondrag(float _x,float _y,Object _motionevent) throws Exception{
int _x1 = 0;
int _y1 = 0;
int[] _mp = null;
int[] _mp2 = null;
CanvasWrapper.RectWrapper[] _circles = null;
boolean _morethanbrushradius = false;
CanvasWrapper.RectWrapper _r = null;
int _c = 0;
try {
_x1 = (int) (GestureDetectorForB4A.getX((MotionEvent)(_motionevent),0));
_y1 = (int) (GestureDetectorForB4A.getY((MotionEvent)(_motionevent),0));
// when the finger moved further than the brush radius, fill the gap with three intermediate stamps
if (Common.Sqrt((_x1-_lastx)*(_x1-_lastx)+(_y1-_lasty)*(_y1-_lasty))>_brushradius) { 
_morethanbrushradius = true;
_mp = new int[3];
_mp2 = new int[3];
_circles = new CanvasWrapper.RectWrapper[3];
{
int d0 = _circles.length;
for (int i0 = 0;i0 < d0;i0++) {
_circles[i0] = new CanvasWrapper.RectWrapper();
}
}
;
// Integer division points: index 0 is the midpoint, 1 lies between the start and the midpoint, and
// 2 lies between the midpoint and the new point.
_mp[0] = (int) ((_lastx+_x1)/2.0);
_mp2[0] = (int) ((_lasty+_y1)/2.0);
_mp[1] = (int) ((_mp[0]+_lastx)/2.0);
_mp2[1] = (int) ((_mp2[0]+_lasty)/2.0);
_mp[2] = (int) ((_mp[0]+_x1)/2.0);
_mp2[2] = (int) ((_mp2[0]+_y1)/2.0);
_circles[0].Initialize(_mp[0]-_brushradius,_mp2[0]-_brushradius,_mp[0]+_brushradius,_mp2[0]+_brushradius);
_circles[1].Initialize(_mp[1]-_brushradius,_mp2[1]-_brushradius,_mp[1]+_brushradius,_mp2[1]+_brushradius);
_circles[2].Initialize(_mp[2]-_brushradius,_mp2[2]-_brushradius,_mp[2]+_brushradius,_mp2[2]+_brushradius);
 };
_r = new CanvasWrapper.RectWrapper();
_r.Initialize(_x1-_brushradius,_y1-_brushradius,_x1+_brushradius,_y1+_brushradius);
// The stamp at the finger is drawn first, then the three gap stamps. Each call rebuilds _bmprect
// from _brushbmp, and in eraser mode it also clears that square of the layer before the stamp is
// drawn back.
mostCurrent._bmprect = _makemaskbitmap(_brushradius,mostCurrent._brushbmp,_r);
mostCurrent._cvlayer.DrawBitmap(mostCurrent._bmprect.getObject(),(Rect)(Common.Null),_r.getObject());
mostCurrent._imglayer.Invalidate();
if (_morethanbrushradius) { 
for (_c = 0; _c <= 2; _c++) {
mostCurrent._bmprect = _makemaskbitmap(_brushradius,mostCurrent._brushbmp,_circles[_c]);
mostCurrent._cvlayer.DrawBitmap(mostCurrent._bmprect.getObject(),(Rect)(Common.Null),_circles[_c].getObject());
mostCurrent._imglayer.Invalidate();
 }
 };
// Stored as integers so that the next drag step measures from this stamp.
_lastx = _x1;
_lasty = _y1;
 } 
       catch (Exception e48) {
			processBA.setLastException(e48);
Common.LogImpl("22490423",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds one stamp: copies the _rect region of _bmp, scaled into a 2*radius square, and replaces
 * its alpha with the mask alpha (brush) or with a lowered alpha (eraser), then redraws the brush
 * overlay at _rect. It expects _bmpbrushmasktemp to cover that square, which holds when radius
 * equals _brushradius. Any exception returns a wrapper around null.
 */
public static CanvasWrapper.BitmapWrapper  _makemaskbitmap(float _radius,CanvasWrapper.BitmapWrapper _bmp,CanvasWrapper.RectWrapper _rect) throws Exception{
CanvasWrapper _cvtemp = null;
int _size = 0;
CanvasWrapper.RectWrapper _r = null;
int[] _pixels = null;
int[] _pixels2 = null;
int _c = 0;
try {
// Example: radius 33 gives a 66 by 66 square; a fractional diameter is truncated.
_size = (int) (2.0f*_radius);
mostCurrent._bmpcanvas.InitializeMutable(_size,_size);
_cvtemp = new CanvasWrapper();
_cvtemp.Initialize2(mostCurrent._bmpcanvas.getObject());
_r = new CanvasWrapper.RectWrapper();
_r.Initialize(0,0,_cvtemp.getBitmap().getWidth(),_cvtemp.getBitmap().getHeight());
_cvtemp.DrawBitmap(_bmp.getObject(),_rect.getObject(),_r.getObject());
// Both arrays hold size*size pixels in row order, so index _c refers to the same position in mask
// and source.
_pixels = _getpixels(mostCurrent._bmpbrushmasktemp,0,_size,0,0,_size,_size);
_pixels2 = _getpixels(_cvtemp.getBitmap(),0,_size,0,0,_size,_size);
// take the alpha channel from the mask and the colour channels from the source
for (_c = 0; _c <= _pixels.length-1; _c++) {
// Eraser: fully transparent layer pixels stay as they are. Others get alpha equal to layer alpha
// minus (255 minus mask alpha), so the pixel vanishes where the eraser mask is transparent and
// keeps its alpha where the mask is opaque.
if (_iseraser) { 
if (_pixels2[_c]!=Colors.Transparent) { 
_pixels2[_c] = Bit.And(_addalpha(_pixels[_c],_pixels2[_c]),0xff000000)+Bit.And(_pixels2[_c],0xffffff);
 };
 }else {
// Brush: alpha from the mask and colour from the photo. Adding works like OR because the two
// masked parts share no bits. Example: mask pixel 0x80000000 and photo pixel 0xFF336699 give
// 0x80336699.
_pixels2[_c] = Bit.And(_pixels[_c],0xff000000)+Bit.And(_pixels2[_c],0xffffff);
 };
 }
// _bmpcanvas was created mutable, which setPixels needs.
_setpixels(_cvtemp.getBitmap(),_pixels2,0,_size,0,0,_size,_size);
// The overlay is cleared and shows only the current stamp: a filled circle of the brush radius
// with the tool icon drawn over the same rectangle.
mostCurrent._cvbrush.DrawColor(Colors.Transparent);
mostCurrent._cvbrush.DrawCircle(_rect.getCenterX(),_rect.getCenterY(),_radius,Colors.RGB(8,160,79),true,Common.DipToCurrent(2));
if (_iseraser) { 
mostCurrent._cvbrush.DrawBitmap(mostCurrent._bmperaser.getObject(),(Rect)(Common.Null),_rect.getObject());
 }else {
mostCurrent._cvbrush.DrawBitmap(mostCurrent._bmpbrush.getObject(),(Rect)(Common.Null),_rect.getObject());
 };
mostCurrent._imgbrush.Invalidate();
if (_iseraser) { 
// The layer's square is wiped after its pixels were copied at the top, so the caller draws the
// faded copy back onto an empty area.
mostCurrent._cvlayer.DrawRect(_rect.getObject(),Colors.Transparent,true,Common.DipToCurrent(2));
 };
return _cvtemp.getBitmap();
 } 
       catch (Exception e90) {
			processBA.setLastException(e90);
return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null);
 }
}
// arguments are passed on to Bitmap.getPixels as (offset, stride = _width, x = _startx, y = _starty, width, height); _stride is not used
public static int[] _getpixels(CanvasWrapper.BitmapWrapper _bmp,int _offset,int _stride,int _startx,int _starty,int _width,int _height) throws Exception{
JavaObject _bmpreflect = null;
int[] _pixels = null;
_bmpreflect = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _bmp.getObject());
_pixels = new int[_width*_height];
_bmpreflect.RunMethod("getPixels",new Object[]{_pixels,_offset,_width,_startx,_starty,_width,_height});
return _pixels;
}
// arguments are passed on to Bitmap.setPixels in the same order as _getpixels
public static String  _setpixels(CanvasWrapper.BitmapWrapper _bmp,int[] _pixels,int _offset,int _stride,int _startx,int _starty,int _width,int _height) throws Exception{
try {
JavaObject _bmpreflect = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _bmp.getObject());
_bmpreflect.RunMethod("setPixels",new Object[]{_pixels,_offset,_width,_startx,_starty,_width,_height});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("22228229",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Returns black whose alpha is alpha(color1) minus (255 minus alpha(color2)), floored at 0;
 * _destalpha is always 255 because it is read from opaque black. Examples: 200 and 255 give 200,
 * 200 and 100 give 45, 50 and 100 give 0.
 */
public static int  _addalpha(int _color1,int _color2) throws Exception{
int _destalpha = 0;
int _a = 0;
try {
_a = Bit.UnsignedShiftRight(Bit.And(_color1,0xff000000),24);
_destalpha = Bit.UnsignedShiftRight(Bit.And(Colors.ARGB(255,0,0,0),0xff000000),24);
_a = _a-(_destalpha-Bit.UnsignedShiftRight(Bit.And(_color2,0xff000000),24));
if (_a<0) { 
_a = 0;};
return Colors.ARGB(_a,0,0,0);
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
return Colors.ARGB(0,0,0,0);
 }
}
/**
 * Returns a map with "native" (the AdSize object), "width" and "height" in pixels for an anchored
 * adaptive banner as wide as the screen.
 */
public static Map  _getadaptiveadsize() throws Exception{
JavaObject _context = null;
JavaObject _clazz = null;
JavaObject _ad_size = null;
int _width = 0;
_context = new JavaObject();
_context.InitializeContext(processBA);
_clazz = new JavaObject();
// The width is given in dp: for example, 1080 px at scale 2.625 gives 411.
_width = (int) (Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_ad_size = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _clazz.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_context.getObject(),_width}));
return Common.createMap(new Object[]{"native",_ad_size.getObject(),"width",_ad_size.RunMethod("getWidthInPixels",new Object[]{_context.getObject()}),"height",_ad_size.RunMethod("getHeightInPixels",new Object[]{_context.getObject()})});
}
public static void  _mobileads_ready() throws Exception{
}
public static String  _panelresult_click() throws Exception{
return "";
}
public static String  _panelacteffect_click() throws Exception{
return "";
}
/**
 * Places the photo panel below the option panel, fits the selected image into it, resets layer,
 * overlay and tool to the brush, and starts the blur chain under a progress dialog. The panel
 * stays hidden until _libblur_end shows it.
 */
public static String  _initphoto() throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
int _width = 0;
int _height = 0;
try {
// The tile animation is stopped while editing; _buttonback_click restarts it.
_timerani.setEnabled(false);
mostCurrent._panelimage.setVisible(false);
mostCurrent._panelimage.setLeft(0);
mostCurrent._panelimage.setTop(mostCurrent._paneloption.getTop()+mostCurrent._paneloption.getHeight());
mostCurrent._panelimage.setWidth(Common.PerXToCurrent(100f,mostCurrent.activityBA));
mostCurrent._panelimage.setHeight(Common.PerYToCurrent(100f,mostCurrent.activityBA)-(mostCurrent._paneloption.getTop()+mostCurrent._paneloption.getHeight()));
_bmp = Common.LoadBitmap(_imagedir,_imagefilename);
// fit the photo into the panel while keeping its aspect ratio
if (_bmp.getWidth()/(double)_bmp.getHeight()<mostCurrent._panelimage.getWidth()/(double)mostCurrent._panelimage.getHeight()) { 
_height = mostCurrent._panelimage.getHeight();
_width = (int) (_height*(_bmp.getWidth()/(double)_bmp.getHeight()));
mostCurrent._panelimage.setLeft((int) ((mostCurrent._panelimage.getWidth()-_width)/2.0));
 }else {
// Example: a 4000 by 3000 photo in a 1080 by 1500 area is not narrower than the area, so it
// becomes 1080 by 810 and the top moves down by (1500 - 810) / 2 = 345.
_width = mostCurrent._panelimage.getWidth();
_height = (int) (_width*(_bmp.getHeight()/(double)_bmp.getWidth()));
mostCurrent._panelimage.setTop((int) (mostCurrent._panelimage.getTop()+(mostCurrent._panelimage.getHeight()-_height)/2.0));
 };
mostCurrent._panelimage.setWidth(_width);
mostCurrent._panelimage.setHeight(_height);
mostCurrent._imglayer.SetLayout(0,0,_width,_height);
mostCurrent._imgbrush.SetLayout(0,0,_width,_height);
// Every later blur and stamp works on this display-sized copy, not on the full photo.
mostCurrent._bmpnoeffect = _createscaledbitmap(_bmp,_width,_height);
// In mode 1 the brush paints the unblurred photo right away; in mode 0 the brush source is set
// only when the blur ends.
if (_effectmode!=0) { 
mostCurrent._brushbmp = mostCurrent._bmpnoeffect;};
// The canvases are bound after the image views are sized, so their bitmaps have the photo's
// display size.
mostCurrent._cvlayer.Initialize(mostCurrent._imglayer.getObject());
mostCurrent._cvbrush.Initialize(mostCurrent._imgbrush.getObject());
mostCurrent._cvlayer.DrawColor(Colors.Transparent);
mostCurrent._imglayer.Invalidate();
mostCurrent._cvbrush.DrawColor(Colors.Transparent);
mostCurrent._imgbrush.Invalidate();
// Tool icons that the overlay draws at each stamp.
mostCurrent._bmpbrush.Initialize(File.getDirAssets(),"brush1.png");
mostCurrent._bmperaser.Initialize(File.getDirAssets(),"eraser1.png");
// Mode 0 shows the unblurred photo underneath; in mode 1 _libblur_end sets the blurred background.
if (_effectmode==0) { 
mostCurrent._panelimage.SetBackgroundImageNew(mostCurrent._bmpnoeffect.getObject());};
// Must follow the _cvlayer initialization so that it wraps the new layer bitmap.
mostCurrent._bmplayer = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._imglayer.getBitmap());
_iseraser = false;
// The mask is rescaled because the brush radius may have changed since the last photo.
mostCurrent._bmpbrushmasktemp = _createscaledbitmap(mostCurrent._bmpbrushmask,_brushradius*2,_brushradius*2);
mostCurrent._seekbarbrush._visible(true);
mostCurrent._seekbarblur._visible(false);
mostCurrent._labeloption.setText(BA.ObjectToCharSequence(_sizestring));
mostCurrent._lbl_buttonbrush.setTextColor(Colors.Green);
mostCurrent._lbl_buttoneraser.setTextColor(Colors.White);
mostCurrent._lbl_buttonblur.setTextColor(Colors.White);
mostCurrent._labelfocus.setLeft(mostCurrent._buttonbrush.getLeft());
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_resourcestrings.Get("please_wait")),false);
// Seek bar value 10 matches the level of the second blur started by _libblur25_end.
mostCurrent._seekbarblur._setvalue(10);
// Chain: the level 25 blur ends in _libblur25_end, which starts the level 10 blur, whose end in
// _libblur_end hides the dialog and shows the panel.
mostCurrent._libblur25.blurOnThread(mostCurrent.activityBA,mostCurrent._bmpnoeffect.getObject(),25,"LibBlur25");
 } 
       catch (Exception e65) {
			processBA.setLastException(e65);
Common.LogImpl("2852068",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Splits a colour into [alpha, red, green, blue]; for example, 0x80FF4000 gives [128, 255, 64, 0].
 */
public static int[] _getargb(int _color) throws Exception{
int[] _a = null;
_a = new int[4];
_a[0] = Bit.UnsignedShiftRight(Bit.And(_color,0xff000000),24);
_a[1] = Bit.UnsignedShiftRight(Bit.And(_color,0xff0000),16);
_a[2] = Bit.UnsignedShiftRight(Bit.And(_color,0xff00),8);
_a[3] = Bit.And(_color,0xff);
return _a;
}
/**
 * Returns at the chooser's WaitFor; the photo is loaded later when the result arrives.
 */
public static void  _opengallery() throws Exception{
ResumableSub_OpenGallery rsub = new ResumableSub_OpenGallery(null);
rsub.resume(processBA, null);
}
/**
 * Flow: state 3 shows the image chooser and waits for cc_result, state 11 stores the result, state
 * 4 continues only on success, and state 6 loads the photo and shows the editing panel. An
 * exception jumps to state 9, which logs it.
 */
public static class ResumableSub_OpenGallery extends BA.ResumableSub {
public ResumableSub_OpenGallery(main parent) {
this.parent = parent;
}
main parent;
boolean _success = false;
String _dir = "";
String _filename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
state = 4;
this.catchState = 9;
_cc.Initialize("CC");
_cc.Show(processBA,"image/*","Choose image");
Common.WaitFor("cc_result", processBA, this, null);
this.state = 11;
return;

case 4:
state = 7;
if (_success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// "ContentDir" makes LoadBitmap treat the file name as a content URI returned by the chooser.
_imagedir = "ContentDir";
_imagefilename = _filename;
_initphoto();
mostCurrent._panelacteffect.setVisible(true);
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("2589840",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

case 11:
this.state = 4;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
break;

default:
break;
            }
        } catch (Exception e) {
            // With catchState 0 the exception goes to the caller; otherwise the sub continues at
            // the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
/**
 * Copies the stream into the device gallery under _targetname; the caller gets control back at the
 * first WaitFor.
 */
public static void  _addbitmaptogallery(File.InputStreamWrapper _in,String _targetname,String _mimetype) throws Exception{
ResumableSub_AddBitmapToGallery rsub = new ResumableSub_AddBitmapToGallery(null,_in,_targetname,_mimetype);
rsub.resume(processBA, null);
}
/**
 * Flow: on Android 10 and later, state 3 writes through MediaStore without waiting. On older
 * versions, state 5 requests storage permission, state 11 stores the answer, and state 8 writes to
 * Pictures and waits for the media scan, whose result state 12 logs.
 */
public static class ResumableSub_AddBitmapToGallery extends BA.ResumableSub {
public ResumableSub_AddBitmapToGallery(main parent,File.InputStreamWrapper _in,String _targetname,String _mimetype) {
this.parent = parent;
this._in = _in;
this._targetname = _targetname;
this._mimetype = _mimetype;
}
main parent;
Phone _p = null;
JavaObject _ctxt = null;
ContentResolverWrapper _cr = null;
ContentResolverWrapper.ContentValuesWrapper _values = null;
JavaObject _mediastoreimagesmedia = null;
ContentResolverWrapper.UriWrapper _external_content_uri = null;
JavaObject _imageuri = null;
File.OutputStreamWrapper _out = null;
String _permission = "";
boolean _result = false;
String _filepath = "";
JavaObject _mediascannerconnection = null;
Object _interface = null;
String _methodname = "";
Object[] _args = null;
File.InputStreamWrapper _in;
String _targetname;
String _mimetype;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_p = new Phone();
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
break;

case 1:
state = 10;
// Android 10+ writes through MediaStore, older versions write to Pictures directly
if (Phone.getSdkVersion()>=Build.VERSION_CODES.Q) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
state = 10;
_cr = new ContentResolverWrapper();
_cr.Initialize("cr");
_values = new ContentResolverWrapper.ContentValuesWrapper();
_values.Initialize();
_values.PutString("_display_name",_targetname);
_values.PutString("mime_type",_mimetype);
_mediastoreimagesmedia = new JavaObject();
_mediastoreimagesmedia.InitializeStatic("android.provider.MediaStore.Images$Media");
_external_content_uri = AbsObjectWrapper.ConvertToWrapper(new ContentResolverWrapper.UriWrapper(), _mediastoreimagesmedia.GetField("EXTERNAL_CONTENT_URI"));
// Deletes any existing entry with the same display name, so saving under an existing name replaces
// the earlier image.
_cr.Delete(_external_content_uri.getObject(),"_display_name = ?",new String[]{_targetname});
_imageuri = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _cr.Insert(_external_content_uri,_values.getObject()).getObject());
_out = AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), _ctxt.RunMethodJO("getContentResolver",(Object[])(Common.Null)).RunMethod("openOutputStream",new Object[]{_imageuri.getObject()}));
File.Copy2(_in.getObject(),_out.getObject());
_out.Close();
break;

case 5:
state = 6;
// _rp is replaced with a new instance before the request.
_rp = new RuntimePermissions();
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;

case 6:
state = 9;
// When the permission is refused, the input is closed and nothing is written.
if (_result) { 
this.state = 8;
}else {
_in.Close();
}
break;

case 8:
state = 9;
// The file goes to Pictures under the external root and is then scanned so that the gallery lists
// it.
_out = File.OpenOutput(File.getDirRootExternal(),"Pictures/"+_targetname,false);
File.Copy2(_in.getObject(),_out.getObject());
_out.Close();
_filepath = File.Combine(File.getDirRootExternal(),"Pictures/"+_targetname);
_mediascannerconnection = new JavaObject();
_mediascannerconnection.InitializeStatic("android.media.MediaScannerConnection");
_interface = _mediascannerconnection.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",Common.Null);
_mediascannerconnection.RunMethod("scanFile",new Object[]{_ctxt.getObject(),new String[]{_filepath},new String[]{_mimetype},_interface});
Common.WaitFor("scancompleted_event", processBA, this, null);
this.state = 12;
return;

case 9:
state = 10;
break;

case 10:
this.state = -1;
break;

case 11:
this.state = 6;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 12:
this.state = 9;
_methodname = (String) result[0];
_args = (Object[]) result[1];
// Logs the two scan callback arguments, the path and the URI.
Common.LogImpl("21048613",BA.ObjectToString(_args[0]),0);
Common.LogImpl("21048614",BA.ObjectToString(_args[1]),0);
break;

default:
break;
            }
        }
    }
}
public static void  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
}
public static String  _buttonfiles_click() throws Exception{
try {
// May show the interstitial before the file manager activity opens.
_showiad();
Common.StartActivity(processBA,activityfilemanager.getObject());
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("23145733",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Rebuilds every per-instance wrapper and resets the static editing state, so each new activity
 * instance starts with mode 0, radius 0 and no photo. Drawable arrays have two entries: index 0
 * normal and index 1 pressed.
 */
public static String  _globals() throws Exception{
mostCurrent._androidresources1 = new AndroidResources();
_sizestring = "";
_blurstring = "";
_isionback = false;
_anicount = 0;
_imagedir = "";
_imagefilename = "";
_effectmode = 0;
mostCurrent._panelmode1 = new PanelWrapper();
mostCurrent._panelmode2 = new PanelWrapper();
mostCurrent._imgmode1 = new ImageViewWrapper();
mostCurrent._imgmode2 = new ImageViewWrapper();
// Six frames of the tile animation, loaded in activity creation from ani1.jpg to ani6.jpg.
mostCurrent._bmpmodeani = new CanvasWrapper.BitmapWrapper[6];
{
int d0 = mostCurrent._bmpmodeani.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpmodeani[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._lblmode1 = new LabelWrapper();
mostCurrent._lblmode2 = new LabelWrapper();
mostCurrent._lblbg1 = new LabelWrapper();
mostCurrent._lblbg2 = new LabelWrapper();
mostCurrent._imggo1 = new ImageViewWrapper();
mostCurrent._imggo2 = new ImageViewWrapper();
mostCurrent._paneltop = new PanelWrapper();
mostCurrent._labeltitle = new LabelWrapper();
mostCurrent._imgicon = new ImageViewWrapper();
mostCurrent._buttonfiles = new ButtonWrapper();
mostCurrent._buttonfilessld = new StateListDrawable();
mostCurrent._btnfilesimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btnfilesimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnfilesimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._lbl_buttonfiles = new LabelWrapper();
mostCurrent._panelacteffect = new PanelWrapper();
mostCurrent._buttonback = new ButtonWrapper();
mostCurrent._buttonsave = new ButtonWrapper();
mostCurrent._buttonblur = new ButtonWrapper();
mostCurrent._buttonbrush = new ButtonWrapper();
mostCurrent._buttoneraser = new ButtonWrapper();
mostCurrent._lbl_buttonback = new LabelWrapper();
mostCurrent._lbl_buttonbrush = new LabelWrapper();
mostCurrent._lbl_buttoneraser = new LabelWrapper();
mostCurrent._lbl_buttonblur = new LabelWrapper();
mostCurrent._lbl_buttonsave = new LabelWrapper();
mostCurrent._buttonbacksld = new StateListDrawable();
mostCurrent._buttonsavesld = new StateListDrawable();
mostCurrent._buttonblursld = new StateListDrawable();
mostCurrent._buttonbrushsld = new StateListDrawable();
mostCurrent._buttonerasersld = new StateListDrawable();
mostCurrent._buttonback2sld = new StateListDrawable();
mostCurrent._buttonhomesld = new StateListDrawable();
mostCurrent._buttonsharesld = new StateListDrawable();
mostCurrent._btnbackimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btnbackimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnbackimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._btnsaveimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btnsaveimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnsaveimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._btnblurimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btnblurimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnblurimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._btnbrushimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btnbrushimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnbrushimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._btneraserimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btneraserimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btneraserimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._btnhomeimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btnhomeimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnhomeimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._btnshareimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._btnshareimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnshareimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._labelfocus = new LabelWrapper();
mostCurrent._paneloption = new PanelWrapper();
mostCurrent._seekbarbrush = new mbhseekbar();
mostCurrent._seekbarblur = new mbhseekbar();
mostCurrent._lblseekbar = new LabelWrapper();
mostCurrent._panelbrushsize = new PanelWrapper();
mostCurrent._cvseekbar = new CanvasWrapper();
_panelbrushcenterx = 0;
_panelbrushcentery = 0;
mostCurrent._labeloption = new LabelWrapper();
mostCurrent._panelimage = new PanelWrapper();
mostCurrent._imglayer = new ImageViewWrapper();
mostCurrent._cvlayer = new CanvasWrapper();
mostCurrent._imgbrush = new ImageViewWrapper();
mostCurrent._cvbrush = new CanvasWrapper();
mostCurrent._bmpcanvas = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmprect = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpnoeffect = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpwitheffect = new CanvasWrapper.BitmapWrapper();
mostCurrent._brushbmp = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmplayer = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpbrush = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmperaser = new CanvasWrapper.BitmapWrapper();
_brushradius = 0;
_brushradiusmax = 0;
mostCurrent._bmpbrushmask = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpbrushmasktemp = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmperasermask = new CanvasWrapper.BitmapWrapper();
_iseraser = false;
_lastx = 0f;
_lasty = 0f;
mostCurrent._gd = new GestureDetectorForB4A();
mostCurrent._touchmap = new Map();
_morethan1 = false;
_dontdraw = false;
mostCurrent._libblur = new UIUtils();
mostCurrent._blurbmptemp25 = new CanvasWrapper.BitmapWrapper();
mostCurrent._libblur25 = new UIUtils();
mostCurrent._outbmp = new CanvasWrapper.BitmapWrapper();
_outputfilename = "";
mostCurrent._panelresult = new PanelWrapper();
mostCurrent._buttonback2 = new ButtonWrapper();
mostCurrent._buttonhome = new ButtonWrapper();
mostCurrent._buttonshare = new ButtonWrapper();
mostCurrent._lblresult = new LabelWrapper();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
_lasttime_iad = 0L;
mostCurrent._buttoniap = new ButtonWrapper();
mostCurrent._buttoniapsld = new StateListDrawable();
mostCurrent._buttoniapimgdra = new BitmapDrawable[2];
{
int d0 = mostCurrent._buttoniapimgdra.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttoniapimgdra[i0] = new BitmapDrawable();
}
}
;
mostCurrent._lbl_buttoniap = new LabelWrapper();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns at the first WaitFor; the rest of the setup continues through
 * ResumableSub_Activity_Create.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Flow: state 0 sets the strings and the main layout; states 1, 19, 3 and 20 loop i from 0 to 5 to
 * load the animation frames; states 5 to 10 fit the tiles and build the editing and result panels;
 * state 11 starts the ads unless owned; state 14 requests storage permission, and state 15 warns
 * when it is refused.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
int limit52;
int step52;
int _i = 0;
int _bmpwidth = 0;
int _bmpheight = 0;
AdViewWrapper.MobileAdsWrapper _m = null;
int _adheight = 0;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_resourcestrings.Initialize();
_resourcestrings.Put("app_name","DSLR Camera Effect Maker");
_resourcestrings.Put("focus_brush","Focus Brush");
_resourcestrings.Put("blur_brush","Blur Brush");
_resourcestrings.Put("back","Back");
_resourcestrings.Put("brush","Brush");
_resourcestrings.Put("eraser","Eraser");
_resourcestrings.Put("blur","Blur");
_resourcestrings.Put("save","Save");
_resourcestrings.Put("home","Home");
_resourcestrings.Put("share","Share");
_resourcestrings.Put("size","Size");
_resourcestrings.Put("saved_to_album","Saved to Album");
_resourcestrings.Put("please_wait","Please wait...");
_resourcestrings.Put("share_with","Share with...");
_resourcestrings.Put("error","Error");
_resourcestrings.Put("there_is_no_app","There is no APP on your device can share file.");
_resourcestrings.Put("file_not_found","File not found");
_resourcestrings.Put("gallery","Gallery");
_resourcestrings.Put("view","View");
_resourcestrings.Put("delete","Delete");
_resourcestrings.Put("do_you_want_to_delete","Do you want to delete the selected file?");
_resourcestrings.Put("delete_file","Delete File");
_resourcestrings.Put("yes","Yes");
_resourcestrings.Put("no","No");
// localized application strings replace the defaults above
_resourcestrings = AndroidResources.GetApplicationStrings(_resourcestrings);
_sizestring = BA.ObjectToString(_resourcestrings.Get("size"))+":";
_blurstring = BA.ObjectToString(_resourcestrings.Get("blur"))+":";
// Loading the main layout binds its views to the fields used below, such as _panelmode1, _imgmode1
// and _paneltop.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._activity.setColor(Colors.RGB(51,51,51));
mostCurrent._labeltitle.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
mostCurrent._imgicon.setBitmap(Common.LoadBitmap(File.getDirAssets(),"icon.png").getObject());
mostCurrent._paneltop.setColor(Colors.RGB(13,13,13));
mostCurrent._btnfilesimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"gallery1.png").getObject());
mostCurrent._btnfilesimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"gallery2.png").getObject());
mostCurrent._buttonfilessld.Initialize();
// The pressed state is added before the catch-all, because a state list uses the first state that
// matches.
mostCurrent._buttonfilessld.AddState(android.R.attr.state_pressed,mostCurrent._btnfilesimgdra[1].getObject());
mostCurrent._buttonfilessld.AddCatchAllState(mostCurrent._btnfilesimgdra[0].getObject());
mostCurrent._buttonfiles.setBackground(mostCurrent._buttonfilessld.getObject());
// The gallery button and its label stay hidden on this screen.
mostCurrent._buttonfiles.setVisible(false);
mostCurrent._buttoniapimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"removead1.png").getObject());
mostCurrent._buttoniapimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"removead2.png").getObject());
mostCurrent._buttoniapsld.Initialize();
mostCurrent._buttoniapsld.AddState(android.R.attr.state_pressed,mostCurrent._buttoniapimgdra[1].getObject());
mostCurrent._buttoniapsld.AddCatchAllState(mostCurrent._buttoniapimgdra[0].getObject());
mostCurrent._buttoniap.setBackground(mostCurrent._buttoniapsld.getObject());
mostCurrent._lblmode1.setTextColor(Colors.ARGB(200,25,25,25));
mostCurrent._lblmode2.setTextColor(Colors.ARGB(200,25,25,25));
mostCurrent._lblmode1.setText(BA.ObjectToCharSequence(_resourcestrings.Get("focus_brush")));
mostCurrent._lblmode2.setText(BA.ObjectToCharSequence(_resourcestrings.Get("blur_brush")));
_i = 0;
break;

case 1:
state = 4;
step52 = 1;
limit52 = 5;
_i = 0;
this.state = 19;
break;

case 3:
state = 20;
mostCurrent._bmpmodeani[_i].Initialize(File.getDirAssets(),"ani"+BA.NumberToString(_i+1)+".jpg");
break;

case 4:
state = 5;
_bmpwidth = 0;
_bmpheight = 0;
break;

case 5:
state = 10;
// The tile image is fitted like _initphoto: an image wider than the panel's aspect takes the panel
// width and is centred vertically, otherwise it takes the panel height and is centred
// horizontally.
if (mostCurrent._bmpmodeani[0].getWidth()/(double)mostCurrent._bmpmodeani[0].getHeight()>mostCurrent._panelmode1.getWidth()/(double)mostCurrent._panelmode1.getHeight()) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 7:
state = 10;
_bmpwidth = mostCurrent._panelmode1.getWidth();
_bmpheight = (int) (_bmpwidth*(mostCurrent._bmpmodeani[0].getHeight()/(double)mostCurrent._bmpmodeani[0].getWidth()));
mostCurrent._imgmode1.setTop((int) (mostCurrent._imgmode1.getTop()+(mostCurrent._imgmode1.getHeight()-_bmpheight)/2.0));
break;

case 9:
state = 10;
_bmpheight = mostCurrent._panelmode1.getHeight();
_bmpwidth = (int) (_bmpheight*(mostCurrent._bmpmodeani[0].getWidth()/(double)mostCurrent._bmpmodeani[0].getHeight()));
mostCurrent._imgmode1.setLeft((int) ((mostCurrent._imgmode1.getWidth()-_bmpwidth)/2.0));
break;

case 10:
state = 11;
mostCurrent._imgmode1.setBitmap(mostCurrent._bmpmodeani[0].getObject());
mostCurrent._imgmode1.setWidth(_bmpwidth);
mostCurrent._imgmode1.setHeight(_bmpheight);
// The second tile starts on the last frame; both tiles use the same fitted size and position.
mostCurrent._imgmode2.setBitmap(mostCurrent._bmpmodeani[5].getObject());
mostCurrent._imgmode2.setWidth(_bmpwidth);
mostCurrent._imgmode2.setHeight(_bmpheight);
mostCurrent._imgmode2.setLeft(mostCurrent._imgmode1.getLeft());
mostCurrent._imgmode2.setTop(mostCurrent._imgmode1.getTop());
mostCurrent._imggo1.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ani_go.png").getObject());
mostCurrent._imggo2.setBitmap(mostCurrent._imggo1.getBitmap());
// Starts at 2 because the first tile already shows frame 1 (index 0).
_anicount = 2;
_timerani.Initialize(processBA,"TimerAni",1000L);
_timerani.setEnabled(true);
// The editing and result panels cover the whole screen and start hidden; the result panel is added
// later, so it lies above the editing panel.
mostCurrent._panelacteffect.Initialize(mostCurrent.activityBA,"PanelActEffect");
mostCurrent._activity.AddView(mostCurrent._panelacteffect.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._panelacteffect.setVisible(false);
mostCurrent._panelacteffect.LoadLayout("effect",mostCurrent.activityBA);
mostCurrent._panelacteffect.setColor(Colors.RGB(13,13,13));
mostCurrent._panelresult.Initialize(mostCurrent.activityBA,"PanelResult");
mostCurrent._activity.AddView(mostCurrent._panelresult.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._panelresult.LoadLayout("result",mostCurrent.activityBA);
mostCurrent._panelresult.setColor(Colors.RGB(51,51,51));
mostCurrent._panelresult.setVisible(false);
mostCurrent._btnbackimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"goback1.png").getObject());
mostCurrent._btnbackimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"goback2.png").getObject());
mostCurrent._buttonbacksld.Initialize();
mostCurrent._buttonbacksld.AddState(android.R.attr.state_pressed,mostCurrent._btnbackimgdra[1].getObject());
mostCurrent._buttonbacksld.AddCatchAllState(mostCurrent._btnbackimgdra[0].getObject());
mostCurrent._buttonback.setBackground(mostCurrent._buttonbacksld.getObject());
mostCurrent._btnsaveimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"save1.png").getObject());
mostCurrent._btnsaveimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"save2.png").getObject());
mostCurrent._buttonsavesld.Initialize();
mostCurrent._buttonsavesld.AddState(android.R.attr.state_pressed,mostCurrent._btnsaveimgdra[1].getObject());
mostCurrent._buttonsavesld.AddCatchAllState(mostCurrent._btnsaveimgdra[0].getObject());
mostCurrent._buttonsave.setBackground(mostCurrent._buttonsavesld.getObject());
mostCurrent._btnblurimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"blur1.png").getObject());
mostCurrent._btnblurimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"blur2.png").getObject());
mostCurrent._buttonblursld.Initialize();
mostCurrent._buttonblursld.AddState(android.R.attr.state_pressed,mostCurrent._btnblurimgdra[1].getObject());
mostCurrent._buttonblursld.AddCatchAllState(mostCurrent._btnblurimgdra[0].getObject());
mostCurrent._buttonblur.setBackground(mostCurrent._buttonblursld.getObject());
mostCurrent._btnbrushimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"brush1.png").getObject());
mostCurrent._btnbrushimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"brush2.png").getObject());
mostCurrent._buttonbrushsld.Initialize();
mostCurrent._buttonbrushsld.AddState(android.R.attr.state_pressed,mostCurrent._btnbrushimgdra[1].getObject());
mostCurrent._buttonbrushsld.AddCatchAllState(mostCurrent._btnbrushimgdra[0].getObject());
mostCurrent._buttonbrush.setBackground(mostCurrent._buttonbrushsld.getObject());
mostCurrent._btneraserimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"eraser1.png").getObject());
mostCurrent._btneraserimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"eraser2.png").getObject());
mostCurrent._buttonerasersld.Initialize();
mostCurrent._buttonerasersld.AddState(android.R.attr.state_pressed,mostCurrent._btneraserimgdra[1].getObject());
mostCurrent._buttonerasersld.AddCatchAllState(mostCurrent._btneraserimgdra[0].getObject());
mostCurrent._buttoneraser.setBackground(mostCurrent._buttonerasersld.getObject());
mostCurrent._buttonback2sld.Initialize();
mostCurrent._buttonback2sld.AddState(android.R.attr.state_pressed,mostCurrent._btnbackimgdra[1].getObject());
mostCurrent._buttonback2sld.AddCatchAllState(mostCurrent._btnbackimgdra[0].getObject());
mostCurrent._buttonback2.setBackground(mostCurrent._buttonback2sld.getObject());
mostCurrent._btnhomeimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"home1.png").getObject());
mostCurrent._btnhomeimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"home2.png").getObject());
mostCurrent._buttonhomesld.Initialize();
mostCurrent._buttonhomesld.AddState(android.R.attr.state_pressed,mostCurrent._btnhomeimgdra[1].getObject());
mostCurrent._buttonhomesld.AddCatchAllState(mostCurrent._btnhomeimgdra[0].getObject());
mostCurrent._buttonhome.setBackground(mostCurrent._buttonhomesld.getObject());
mostCurrent._btnshareimgdra[0].Initialize(Common.LoadBitmap(File.getDirAssets(),"share1.png").getObject());
mostCurrent._btnshareimgdra[1].Initialize(Common.LoadBitmap(File.getDirAssets(),"share2.png").getObject());
mostCurrent._buttonsharesld.Initialize();
mostCurrent._buttonsharesld.AddState(android.R.attr.state_pressed,mostCurrent._btnshareimgdra[1].getObject());
mostCurrent._buttonsharesld.AddCatchAllState(mostCurrent._btnshareimgdra[0].getObject());
mostCurrent._buttonshare.setBackground(mostCurrent._buttonsharesld.getObject());
mostCurrent._lbl_buttonfiles.setText(BA.ObjectToCharSequence(_resourcestrings.Get("gallery")));
mostCurrent._lbl_buttonfiles.setVisible(false);
mostCurrent._lbl_buttonback.setText(BA.ObjectToCharSequence(_resourcestrings.Get("back")));
mostCurrent._lbl_buttonsave.setText(BA.ObjectToCharSequence(_resourcestrings.Get("save")));
mostCurrent._lbl_buttonblur.setText(BA.ObjectToCharSequence(_resourcestrings.Get("blur")));
mostCurrent._lbl_buttonbrush.setText(BA.ObjectToCharSequence(_resourcestrings.Get("brush")));
mostCurrent._lbl_buttoneraser.setText(BA.ObjectToCharSequence(_resourcestrings.Get("eraser")));
mostCurrent._buttonback2.setText(BA.ObjectToCharSequence(_resourcestrings.Get("back")));
mostCurrent._buttonhome.setText(BA.ObjectToCharSequence(_resourcestrings.Get("home")));
mostCurrent._buttonshare.setText(BA.ObjectToCharSequence(_resourcestrings.Get("share")));
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(_resourcestrings.Get("saved_to_album")));
// Both seek bars are drawn over _lblseekbar inside _paneloption at the same place; only one is
// visible at a time.
mostCurrent._seekbarbrush._initialize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), mostCurrent._paneloption.getObject()),main.getObject(),"SeekBarBrush",mostCurrent._lblseekbar.getLeft(),mostCurrent._lblseekbar.getTop(),mostCurrent._lblseekbar.getWidth(),mostCurrent._lblseekbar.getHeight(),Common.DipToCurrent(1),Colors.White,Colors.Green,false,30,80);
mostCurrent._cvseekbar.Initialize(mostCurrent._panelbrushsize.getObject());
_panelbrushcenterx = (int) (mostCurrent._panelbrushsize.getWidth()/2.0);
_panelbrushcentery = (int) (mostCurrent._panelbrushsize.getHeight()/2.0);
mostCurrent._panelbrushsize.setVisible(false);
// Example: a 540 px wide sample panel gives a maximum radius of 67 and a start radius of 33.
_brushradiusmax = (int) (mostCurrent._panelbrushsize.getWidth()/4.0/2.0);
_brushradius = (int) (_brushradiusmax*0.5);
mostCurrent._seekbarblur._initialize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), mostCurrent._paneloption.getObject()),main.getObject(),"SeekBarBlur",mostCurrent._lblseekbar.getLeft(),mostCurrent._lblseekbar.getTop(),mostCurrent._lblseekbar.getWidth(),mostCurrent._lblseekbar.getHeight(),Common.DipToCurrent(1),Colors.White,Colors.Yellow,false,0,50);
mostCurrent._seekbarblur._visible(false);
mostCurrent._labeloption.setText(BA.ObjectToCharSequence(_sizestring));
mostCurrent._bmpbrushmask.Initialize(File.getDirAssets(),"brush_mask.png");
// Sized to the starting diameter so the first stamps match the brush radius.
mostCurrent._bmpbrushmasktemp = _createscaledbitmap(mostCurrent._bmpbrushmask,_brushradius*2,_brushradius*2);
mostCurrent._bmperasermask.Initialize(File.getDirAssets(),"eraser_mask.png");
mostCurrent._buttonbrush.setTextColor(Colors.Green);
mostCurrent._gd.SetOnGestureListener(processBA,mostCurrent._panelimage.getObject(),"Gesture");
mostCurrent._gd.EnableLongPress(false);
mostCurrent._touchmap.Initialize();
mostCurrent._buttoniap.setVisible(false);
mostCurrent._lbl_buttoniap.setVisible(false);
// Ownership must be known before state 11 decides about ads.
_checkown();
break;

case 11:
state = 14;
if (!_owned_id001) { 
this.state = 13;
}
break;

case 13:
state = 14;
_m = new AdViewWrapper.MobileAdsWrapper();
// Waits for mobileads_ready from the object that Initialize returns.
Common.WaitFor("mobileads_ready", processBA, this, _m.Initialize(processBA));
this.state = 21;
return;

case 14:
state = 15;
// The permission is requested on every activity creation; a refusal only shows a message.
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 22;
return;

case 15:
state = 18;
if (!_result) { 
this.state = 17;
}
break;

case 17:
state = 18;
Common.MsgboxAsync(BA.ObjectToCharSequence("Please allow the permission."),BA.ObjectToCharSequence(B4AApplication.getLabelName()),processBA);
break;

case 18:
this.state = -1;
break;

case 19:
state = 4;
// Loop test for i from 0 to 5 with step 1; state 4 continues after the loop.
if (step52 > 0 && _i <= limit52 || step52 < 0 && _i >= limit52) {
this.state = 3;
}
break;

case 20:
state = 19;
_i = _i + 0 + step52;
break;

case 21:
state = 14;
// Adds the banner at the bottom and changes the activity background to white.
_adheight = _addadmob(0);
mostCurrent._activity.setColor(Colors.White);
break;

case 22:
state = 15;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

default:
break;
            }
        }
    }
}
/**
 * switchObjectToInt maps _anicount 1 to 6 onto cases 0 to 5: values 1 to 3 show frames 0 to 2 on
 * the first tile, values 4 to 6 show frames 3 to 5 on the second. The count then wraps from 7 back
 * to 1.
 */
public static String  _timerani_tick() throws Exception{
try {
switch (BA.switchObjectToInt(_anicount,1,2,3,4,5,6)) {
case 0:
case 1:
case 2:
mostCurrent._imgmode1.setBitmap(mostCurrent._bmpmodeani[_anicount-1].getObject());
 break;
case 3:
case 4:
case 5:
mostCurrent._imgmode2.setBitmap(mostCurrent._bmpmodeani[_anicount-1].getObject());
 break;
}
;
_anicount = _anicount+1;
if (_anicount==7) { 
_anicount = 1;};
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("2393228",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Back closes the result panel first, then the editing panel; with neither visible it returns
 * false, and the key handling above finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try {
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelresult.getVisible()) { 
_buttonback2_click();
return true;
 };
if (mostCurrent._panelacteffect.getVisible()) { 
_buttonback_click();
return true;
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2327709",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return false;
}
/**
 * Places the banner at the bottom edge, 100%y - height - _bottommargin, starts loading it and the
 * interstitial, and returns the height plus the margin. Failures are logged, and the return then
 * holds whatever height was read before the failure.
 */
public static int  _addadmob(int _bottommargin) throws Exception{
Map _adsize = null;
int _adheight = 0;
int _adwidth = 0;
try {
_adsize = _getadaptiveadsize();
_adheight = (int) (BA.ObjectToNumber(_adsize.Get("height")));
_adwidth = (int) (BA.ObjectToNumber(_adsize.Get("width")));
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"Ad",_admobid,_adsize.Get("native"));
mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100f,mostCurrent.activityBA)-_adheight-_bottommargin,_adwidth,_adheight);
mostCurrent._bannerad.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"IAD",_admobidfull);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("22818083",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return _adheight+_bottommargin;
}
/**
 * Leaves editing: hides the panel, restarts the tile animation and may show the interstitial.
 */
public static String  _buttonback_click() throws Exception{
try {
mostCurrent._panelacteffect.setVisible(false);
_timerani.setEnabled(true);
_showiad();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2917510",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _buttonback2_click() throws Exception{
mostCurrent._panelresult.setVisible(false);
return "";
}
public static String  _buttonblur_click() throws Exception{
int _top = 0;
try {
// slide the option panel in when switching to a different option
if (!mostCurrent._labeloption.getText().equals(_blurstring)) { 
_top = mostCurrent._paneloption.getTop();
mostCurrent._paneloption.setTop(0);
mostCurrent._paneloption.SetLayoutAnimated(300,mostCurrent._paneloption.getLeft(),_top,mostCurrent._paneloption.getWidth(),mostCurrent._paneloption.getHeight());
 };
mostCurrent._seekbarbrush._visible(false);
mostCurrent._seekbarblur._visible(true);
mostCurrent._labeloption.setText(BA.ObjectToCharSequence(_blurstring));
mostCurrent._lbl_buttonbrush.setTextColor(Colors.White);
mostCurrent._lbl_buttoneraser.setTextColor(Colors.White);
mostCurrent._lbl_buttonblur.setTextColor(Colors.Yellow);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21245200",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Selects the brush: shows the size bar, moves the focus marker, sets the brush source by mode
 * (blurred photo in mode 0, unblurred in mode 1) and rescales the brush mask.
 */
public static String  _buttonbrush_click() throws Exception{
int _top = 0;
try {
if (!mostCurrent._labeloption.getText().equals(_sizestring)) { 
_top = mostCurrent._paneloption.getTop();
mostCurrent._paneloption.setTop(0);
mostCurrent._paneloption.SetLayoutAnimated(300,mostCurrent._paneloption.getLeft(),_top,mostCurrent._paneloption.getWidth(),mostCurrent._paneloption.getHeight());
 };
mostCurrent._seekbarbrush._visible(true);
mostCurrent._seekbarblur._visible(false);
mostCurrent._labeloption.setText(BA.ObjectToCharSequence(_sizestring));
mostCurrent._lbl_buttonbrush.setTextColor(Colors.Green);
mostCurrent._lbl_buttoneraser.setTextColor(Colors.White);
mostCurrent._lbl_buttonblur.setTextColor(Colors.White);
mostCurrent._labelfocus.SetLayoutAnimated(300,mostCurrent._buttonbrush.getLeft(),mostCurrent._buttonbrush.getTop(),mostCurrent._buttonbrush.getWidth(),mostCurrent._buttonbrush.getHeight());
if (_effectmode==0) { 
mostCurrent._brushbmp = mostCurrent._bmpwitheffect;
 }else {
mostCurrent._brushbmp = mostCurrent._bmpnoeffect;
 };
mostCurrent._bmpbrushmasktemp = _createscaledbitmap(mostCurrent._bmpbrushmask,_brushradius*2,_brushradius*2);
_iseraser = false;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21114139",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Selects the eraser: it samples the layer itself and uses the eraser mask, so each stamp fades
 * the painted layer instead of adding paint.
 */
public static String  _buttoneraser_click() throws Exception{
int _top = 0;
try {
if (!mostCurrent._labeloption.getText().equals(_sizestring)) { 
_top = mostCurrent._paneloption.getTop();
mostCurrent._paneloption.setTop(0);
mostCurrent._paneloption.SetLayoutAnimated(300,mostCurrent._paneloption.getLeft(),_top,mostCurrent._paneloption.getWidth(),mostCurrent._paneloption.getHeight());
 };
mostCurrent._seekbarbrush._visible(true);
mostCurrent._seekbarblur._visible(false);
mostCurrent._labeloption.setText(BA.ObjectToCharSequence(_sizestring));
mostCurrent._lbl_buttonbrush.setTextColor(Colors.White);
mostCurrent._lbl_buttoneraser.setTextColor(Colors.Green);
mostCurrent._lbl_buttonblur.setTextColor(Colors.White);
mostCurrent._labelfocus.SetLayoutAnimated(300,mostCurrent._buttoneraser.getLeft(),mostCurrent._buttoneraser.getTop(),mostCurrent._buttoneraser.getWidth(),mostCurrent._buttoneraser.getHeight());
mostCurrent._brushbmp = mostCurrent._bmplayer;
mostCurrent._bmpbrushmasktemp = _createscaledbitmap(mostCurrent._bmperasermask,_brushradius*2,_brushradius*2);
_iseraser = true;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21179670",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Closes the result panel and then the editing panel, back to the start page.
 */
public static String  _buttonhome_click() throws Exception{
_buttonback2_click();
_buttonback_click();
return "";
}
/**
 * Merges the base photo for the current mode with the painted layer, writes it as tmp.jpg in the
 * internal cache, and copies it into the gallery under a time-based name.
 */
public static String  _buttonsave_click() throws Exception{
CanvasWrapper.BitmapWrapper _bmpout = null;
CanvasWrapper _cvout = null;
CanvasWrapper.RectWrapper _rect = null;
File.OutputStreamWrapper _out = null;
try {
if (_effectmode==0) { 
mostCurrent._outbmp.Initialize3(mostCurrent._bmpnoeffect.getObject());
 }else {
mostCurrent._outbmp.Initialize3(mostCurrent._bmpwitheffect.getObject());
 };
// merge the base photo with the painted layer
_bmpout = new CanvasWrapper.BitmapWrapper();
_bmpout.InitializeMutable(mostCurrent._outbmp.getWidth(),mostCurrent._outbmp.getHeight());
_cvout = new CanvasWrapper();
_cvout.Initialize2(_bmpout.getObject());
_rect = new CanvasWrapper.RectWrapper();
_rect.Initialize(0,0,mostCurrent._outbmp.getWidth(),mostCurrent._outbmp.getHeight());
_cvout.DrawBitmap(mostCurrent._outbmp.getObject(),(Rect)(Common.Null),_rect.getObject());
_cvout.DrawBitmap(mostCurrent._bmplayer.getObject(),(Rect)(Common.Null),_rect.getObject());
_outputfilename = _genoutputfilename();
_out = File.OpenOutput(File.getDirInternalCache(),"tmp.jpg",false);
// JPEG at quality 90; the share button reuses this cache file.
_bmpout.WriteToStream(_out.getObject(),90,BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Flush();
_out.Close();
_addbitmaptogallery(File.OpenInput(File.getDirInternalCache(),"tmp.jpg"),_outputfilename,"image/jpg");
// The result panel shows at once, while the gallery copy may still be waiting for permission or
// the media scan.
mostCurrent._panelresult.setVisible(true);
_showiad();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2983120",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _buttonshare_click() throws Exception{
try {
// Share needs a file written by an earlier save; without one it only shows a toast.
if (File.Exists(File.getDirInternalCache(),"tmp.jpg")) { 
_shareimage(File.getDirInternalCache(),"tmp.jpg");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_resourcestrings.Get("file_not_found")),false);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21441800",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Ownership is just whether the internal file "layout" exists; _setown writes it.
 */
public static String  _checkown() throws Exception{
try {
_owned_id001 = File.Exists(File.getDirInternal(),"layout");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("23211269",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Scales with filtering through reflection. Android rejects a width or height of 0 or less, for
 * example a brush radius of 0, and the catch then returns a wrapper around null.
 */
public static CanvasWrapper.BitmapWrapper  _createscaledbitmap(CanvasWrapper.BitmapWrapper _original,int _width,int _height) throws Exception{
Reflection _r = null;
try {
_r = new Reflection();
return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{_original.getObject(),_width,_height,true},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"}));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null);
 }
}
/**
 * Shows the brush size on the sample panel: clears it, darkens it with alpha 125 black, and draws
 * a filled circle of _brushradius at its centre.
 */
public static String  _drawbrushsample() throws Exception{
try {
mostCurrent._cvseekbar.DrawColor(Colors.Transparent);
mostCurrent._cvseekbar.DrawColor(Colors.ARGB(125,0,0,0));
mostCurrent._cvseekbar.DrawCircle(_panelbrushcenterx,_panelbrushcentery,_brushradius,Colors.RGB(8,160,79),true,Common.DipToCurrent(3));
mostCurrent._panelbrushsize.Invalidate();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21703943",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Produces names in the pattern yyyy-MM-dd HHmmss.jpg. It changes the shared DateTime date and
 * time formats for any later DateTime calls.
 */
public static String  _genoutputfilename() throws Exception{
String _time = "";
String _date = "";
try {
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HHmmss");
_date = DateTime.Date(DateTime.getNow());
_time = DateTime.Time(DateTime.getNow());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("22686986",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return _date+" "+_time+".jpg";
}
/**
 * Returns this class's static processBA field, read through reflection.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
try {
_jo = new JavaObject();
// strip the "class " prefix from the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
return Common.Null;
 }
}
/**
 * Turns a content URI into a file path through the _data column. A string starting with "/" is
 * already a path; a media documents URI uses the id after "%3A" (an encoded colon) to query the
 * images table. Any failure closes the cursor and returns the converted Null.
 */
public static String  _getpathfromcontentresult(String _uristring) throws Exception{
ContentResolverWrapper.UriWrapper _uri = null;
String[] _projection = null;
ContentResolverWrapper _cr = null;
SQL.CursorWrapper _cursor = null;
String _id = "";
String _path = "";
try {
if (_uristring.startsWith("/")) { 
return _uristring;
 };
_uri = new ContentResolverWrapper.UriWrapper();
_projection = new String[]{"_data"};
_cr = new ContentResolverWrapper();
_cr.Initialize("");
if (_uristring.startsWith("content://com.android.providers.media.documents")) { 
_id = _uristring.substring(_uristring.indexOf("%3A")+3);
_uri.Parse("content://media/external/images/media");
_cursor = _cr.Query(_uri,_projection,"_id = ?",new String[]{_id},"");
 }else {
_uri.Parse(_uristring);
_cursor = _cr.Query(_uri,_projection,"",(String[])(Common.Null),"");
 };
_cursor.setPosition(0);
_path = _cursor.GetString("_data");
_cursor.Close();
return _path;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (_cursor!=null && _cursor.getObject()!=null) { 
_cursor.Close();};
return BA.ObjectToString(Common.Null);
 }
}
/**
 * Loads the next interstitial and records the closing time, so _showiad's one-minute gap counts
 * from when the ad closed.
 */
public static String  _iad_adclosed() throws Exception{
try {
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
_lasttime_iad = DateTime.getNow();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("22949125",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Last step of the blur chain and of each seek bar blur: stores the blurred bitmap, sets it as
 * background in mode 1, updates the brush source (the layer for the eraser), then shows the panel
 * and hides the dialog.
 */
public static String  _libblur_end(CanvasWrapper.BitmapWrapper _result) throws Exception{
try {
mostCurrent._bmpwitheffect = _result;
if (_effectmode==1) { 
mostCurrent._panelimage.SetBackgroundImageNew(mostCurrent._bmpwitheffect.getObject());
 };
if (_iseraser) { 
mostCurrent._brushbmp = mostCurrent._bmplayer;
 }else if (_effectmode==0) { 
mostCurrent._brushbmp = mostCurrent._bmpwitheffect;
 }else {
mostCurrent._brushbmp = mostCurrent._bmpnoeffect;
 };
mostCurrent._panelimage.setVisible(true);
Common.ProgressDialogHide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("22555932",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _libblur25_end(CanvasWrapper.BitmapWrapper _result) throws Exception{
try {
// keep the radius 25 result as base for stronger blur levels, then blur with the default level
mostCurrent._blurbmptemp25 = _result;
mostCurrent._libblur.blurOnThread(mostCurrent.activityBA,mostCurrent._bmpnoeffect.getObject(),10,"LibBlur");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("22621446",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Pressing the first tile shows its highlight; releasing it selects mode 1 (unblurred brush over a
 * blurred background) and opens the chooser.
 */
public static String  _panelmode1_touch(int _action,float _x,float _y) throws Exception{
try {
if (_action==MotionEvent.ACTION_DOWN) { 
mostCurrent._lblbg1.setVisible(true);
 }else if (_action==MotionEvent.ACTION_UP) { 
mostCurrent._lblbg1.setVisible(false);
_effectmode = 1;
_opengallery();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2458766",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Same for the second tile with mode 0, a blurred brush over the unblurred photo.
 */
public static String  _panelmode2_touch(int _action,float _x,float _y) throws Exception{
try {
if (_action==MotionEvent.ACTION_DOWN) { 
mostCurrent._lblbg2.setVisible(true);
 }else if (_action==MotionEvent.ACTION_UP) { 
mostCurrent._lblbg2.setVisible(false);
_effectmode = 0;
_opengallery();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2524302",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Any failure in a module's process globals is rethrown unchecked and stops activity creation.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            activityfilemanager._process_globals();
            actimageviewer._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Creates the process-level objects once per process; they survive recreation of the activity.
 */
public static String  _process_globals() throws Exception{
_ion = new Object();
_timerani = new Timer();
_admobid = "ca-app-pub-0000000000000000/0000000000";
_admobidfull = "ca-app-pub-0000000000000000/1111111111";
_ownedproducts = new Map();
_owned_id001 = false;
_outputfolder = "";
_resourcestrings = new Map();
_rp = new RuntimePermissions();
_cc = new Phone.ContentChooser();
return "";
}
public static String  _seekbarblur_touchdown() throws Exception{
_dontdraw = true;
return "";
}
/**
 * Applies the blur level on release rather than on each change. Example: 40 blurs the level 25
 * result again with 15, 12 blurs the unblurred photo with 12, and 0 uses the unblurred photo
 * directly.
 */
public static String  _seekbarblur_touchup() throws Exception{
int _value = 0;
try {
_dontdraw = false;
_value = (int) (Double.parseDouble(mostCurrent._seekbarblur._returnvalue()));
if (_value==0) { 
mostCurrent._bmpwitheffect = mostCurrent._bmpnoeffect;
// As in _libblur_end, the eraser keeps sampling the layer.
if (!_iseraser) { 
mostCurrent._brushbmp = mostCurrent._bmpwitheffect;};
if (_effectmode==1) { 
mostCurrent._panelimage.SetBackgroundImageNew(mostCurrent._bmpwitheffect.getObject());
 };
 }else if (_value<=25) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_resourcestrings.Get("please_wait")),false);
mostCurrent._libblur.blurOnThread(mostCurrent.activityBA,mostCurrent._bmpnoeffect.getObject(),_value,"LibBlur");
 }else {
// values above 25 blur the already radius 25 blurred bitmap again
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_resourcestrings.Get("please_wait")),false);
mostCurrent._libblur.blurOnThread(mostCurrent.activityBA,mostCurrent._blurbmptemp25.getObject(),_value-25,"LibBlur");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21900564",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * New radius is the maximum times the truncated (value + 20) / 100. Example: maximum 67 and value
 * 30 give 67 * 0.5 = 33.
 */
public static String  _seekbarbrush_change(String _value) throws Exception{
try {
_brushradius = (int) (_brushradiusmax*((int) (Double.parseDouble(_value)+20.0)/100.0));
_drawbrushsample();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21507337",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Shows the size sample while the bar is held.
 */
public static String  _seekbarbrush_touchdown() throws Exception{
try {
mostCurrent._panelbrushsize.setVisible(true);
_dontdraw = true;
_drawbrushsample();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21572870",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The mask is rescaled only on release, so it matches the final radius before the next stamp.
 */
public static String  _seekbarbrush_touchup() throws Exception{
try {
mostCurrent._panelbrushsize.setVisible(false);
_dontdraw = false;
if (_iseraser) { 
mostCurrent._bmpbrushmasktemp = _createscaledbitmap(mostCurrent._bmperasermask,_brushradius*2,_brushradius*2);
 }else {
mostCurrent._bmpbrushmasktemp = _createscaledbitmap(mostCurrent._bmpbrushmask,_brushradius*2,_brushradius*2);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("21638411",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _setown() throws Exception{
try {
File.WriteString(File.getDirInternal(),"layout","portrait");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("23276804",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Copies the file into the starter provider's shared folder and sends it with a SEND intent using
 * the provider's URI; the read flag lets the receiving app open that URI. Any failure shows the
 * no-app message.
 */
public static String  _shareimage(String _dir,String _filename) throws Exception{
IntentWrapper _in = null;
try {
File.Copy(_dir,_filename,starter._provider._sharedfolder,_filename);
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("image/jpeg");
_in.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri(_filename));
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,_in.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(_resourcestrings.Get("there_is_no_app")),BA.ObjectToCharSequence(_resourcestrings.Get("error")),processBA);
 };
return "";
}
/**
 * Skips the ad when owned or within 60 seconds of the last close; _lasttime_iad starts at 0, so
 * the first call passes the time check.
 */
public static String  _showiad() throws Exception{
try {
if (_owned_id001) { 
return "";
 };
// show the interstitial at most once a minute
if ((DateTime.getNow()-_lasttime_iad)/1000.0<60.0) { 
return "";
 };
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("22883593",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts _i through processBA so that the result returns through the ion event object via
 * onActivityResult.
 */
public static String  _startactivityforresult(IntentWrapper _i) throws Exception{
JavaObject _jo = null;
try {
_jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_i.getObject()});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655366",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _seekbarblur_change(String _value) throws Exception{
return "";
}
}
