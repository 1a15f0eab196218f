/*
 * Lists the .jpg pictures of the external Pictures folder and lets the user view, share or delete
 * the one last tapped. The lifecycle code waits for the first layout and then raises "globals" and
 * "activity_create". activity_create loads the "filemanager" layout, labels the buttons from
 * main._resourcestrings and fills the list. A tap stores the file name in the static
 * _selectedfile, and each action handler returns at once while it is empty. Viewing hands the
 * folder and name to actimageviewer through its static fields. Sharing first copies the file into
 * the starter's provider folder. Deleting waits for an async Yes/No dialog and then reloads the
 * list.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class activityfilemanager extends Activity implements B4AActivity{
	/**
	 * The foreground instance; the static handlers and the resumable sub reach views and
	 * activityBA through it.
	 */
	public static activityfilemanager mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds the static processBA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bage.photomagic.blur", "bage.photomagic.blur.activityfilemanager");
			processBA.loadHtSubs(this.getClass());
		}
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The view tree has no size until its first layout, so setup is polled for rather than
		// done here.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so that later layouts keep it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips setup when a newer instance replaced this one during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.photomagic.blur", "bage.photomagic.blur.activityfilemanager");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (activityfilemanager) Create, isFirst = " + isFirst + " **");
        // "globals" is raised first, so the wrappers exist before _activity_create uses them.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// This activity has no menu.
	}
    public static Class<?> getObject() {
		return activityfilemanager.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Only a fully set up, current instance may mark the process BA as paused.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}

public Common __c = null;
/**
 * File name only, without its folder, of the last tapped item; "" means nothing is selected.
 * Because it is static, it survives a recreated activity in the same process.
 */
public static String _selectedfile = "";
public PanelWrapper _panelfiles = null;
public ButtonWrapper _buttonback = null;
public ButtonWrapper _buttonopen = null;
public ButtonWrapper _buttonshare = null;
public ButtonWrapper _buttondelete = null;
public LabelWrapper _lbl_buttonback = null;
public LabelWrapper _lbl_buttonopen = null;
public LabelWrapper _lbl_buttonshare = null;
public LabelWrapper _lbl_buttondelete = null;
public ListViewWrapper _imglistview1 = null;
public static String  _process_globals() throws Exception{
_selectedfile = "";
return "";
}
/**
 * New wrapper objects are made for each creation, so nothing is kept from a previous instance's
 * views.
 */
public static String  _globals() throws Exception{
mostCurrent._panelfiles = new PanelWrapper();
mostCurrent._buttonback = new ButtonWrapper();
mostCurrent._buttonopen = new ButtonWrapper();
mostCurrent._buttonshare = new ButtonWrapper();
mostCurrent._buttondelete = new ButtonWrapper();
mostCurrent._lbl_buttonback = new LabelWrapper();
mostCurrent._lbl_buttonopen = new LabelWrapper();
mostCurrent._lbl_buttonshare = new LabelWrapper();
mostCurrent._lbl_buttondelete = new LabelWrapper();
mostCurrent._imglistview1 = new ListViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before any of the wrappers below are used.
mostCurrent._activity.LoadLayout("filemanager",mostCurrent.activityBA);
mostCurrent._activity.setColor(Colors.RGB(51,51,51));
mostCurrent._panelfiles.setColor(Colors.RGB(13,13,13));
// Each label text is looked up by key in main._resourcestrings.
mostCurrent._lbl_buttonback.setText(BA.ObjectToCharSequence(main._resourcestrings.Get("back")));
mostCurrent._lbl_buttonopen.setText(BA.ObjectToCharSequence(main._resourcestrings.Get("view")));
mostCurrent._lbl_buttonshare.setText(BA.ObjectToCharSequence(main._resourcestrings.Get("share")));
mostCurrent._lbl_buttondelete.setText(BA.ObjectToCharSequence(main._resourcestrings.Get("delete")));
_loadfiles();
return "";
}
/**
 * Both save paths put the pictures into the Pictures folder of the external storage.
 */
public static String  _getfolder() throws Exception{
return File.getDirRootExternal()+"/Pictures";
}
/**
 * Lists the .jpg files of the folder with a thumbnail each. The selection is cleared.
 */
public static String  _loadfiles() throws Exception{
List _files = null;
int _i = 0;
String _name = "";
// The selection is cleared together with the list, so a name deleted or no longer present cannot
// stay selected.
_selectedfile = "";
mostCurrent._imglistview1.Clear();
_files = File.ListFiles(_getfolder());
for (_i = 0; _i <= _files.getSize()-1; _i++) {
_name = BA.ObjectToString(_files.Get(_i));
// The match ignores case, so "Photo.JPG" is listed while "photo.jpeg" and "photo.png" are not.
if (_name.toLowerCase(BA.cul).endsWith(".jpg")) { 
// Each row gets a sampled thumbnail of about 64 x 64 dip instead of the full picture. The row's
// value is the file name, which the item click receives.
mostCurrent._imglistview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_name),BA.ObjectToCharSequence(""),Common.LoadBitmapSample(_getfolder(),_name,Common.DipToCurrent(64),Common.DipToCurrent(64)).getObject(),_name);
 };
 }
return "";
}
public static String  _imglistview1_itemclick(int _position,Object _value) throws Exception{
// _value is the file name stored as the row's value when the list was filled.
_selectedfile = BA.ObjectToString(_value);
return "";
}
public static String  _buttonback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buttonopen_click() throws Exception{
// Does nothing until a file has been tapped.
if (_selectedfile.equals("")) { 
return "";};
// Both static fields must be set before StartActivity, because the viewer reads them in its
// _activity_create.
actimageviewer._imagedir = _getfolder();
actimageviewer._imagefilename = _selectedfile;
Common.StartActivity(processBA,actimageviewer.getObject());
return "";
}
/**
 * As main's _shareimage, through the starter's provider, in a chooser.
 */
public static String  _buttonshare_click() throws Exception{
IntentWrapper _in = null;
if (_selectedfile.equals("")) { 
return "";};
// The provider serves only its shared folder, so the picture is copied there under the same name
// before a Uri is asked for.
File.Copy(_getfolder(),_selectedfile,starter._provider._sharedfolder,_selectedfile);
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("image/jpeg");
_in.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri(_selectedfile));
// Lets the app chosen in the chooser read the content Uri.
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
_in.WrapAsIntentChooser(BA.ObjectToString(main._resourcestrings.Get("share_with")));
Common.StartActivity(processBA,_in.getObject());
return "";
}
public static void  _buttondelete_click() throws Exception{
// The sub is created with a null parent and works only through static fields and mostCurrent.
ResumableSub_ButtonDelete_Click rsub = new ResumableSub_ButtonDelete_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ButtonDelete_Click extends BA.ResumableSub {
public ResumableSub_ButtonDelete_Click(activityfilemanager parent) {
this.parent = parent;
}
activityfilemanager parent;
/**
 * The dialog handle that WaitFor uses to match the msgbox_result event.
 */
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 asks and waits for msgbox_result from that dialog; state 1 deletes on Yes.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Setting state -1 first means that any early return ends the sub for good.
this.state = -1;
if (_selectedfile.equals("")) { 
return;};
_sf = Common.Msgbox2Async(BA.ObjectToCharSequence(main._resourcestrings.Get("do_you_want_to_delete")),BA.ObjectToCharSequence(main._resourcestrings.Get("delete_file")),BA.ObjectToString(main._resourcestrings.Get("yes")),"",BA.ObjectToString(main._resourcestrings.Get("no")),mostCurrent.activityBA,false);
// Registers this sub to be resumed when the dialog answers; the answer arrives in result.
Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 1;
return;

case 1:
this.state = -1;
// result[0] is the dialog response; only POSITIVE (the Yes button) deletes.
_result = (Integer) result[0];
if (_result==Common.DialogResponse.POSITIVE) { 
File.Delete(_getfolder(),_selectedfile);
// Reloading also clears _selectedfile, so the deleted name cannot be used again.
_loadfiles();
 };
// The state is now -1, so the next loop pass returns.
break;

default:
break;
            }
        }
    }
}
}
