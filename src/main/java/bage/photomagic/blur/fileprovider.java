/*
 * Lets other apps read files from a private "shared" folder in internal storage through the
 * support FileProvider. _initialize creates that folder and stores its path. _getfileuri turns a
 * name in that folder into a content Uri whose authority is the package name plus ".provider".
 * Callers copy a file into _sharedfolder before they ask for its Uri.
 */
package bage.photomagic.blur;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The method table is loaded by reflection once and then shared by all instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds ba, but class_globals is raised on every call and resets
        // _sharedfolder before _initialize sets it again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bage.photomagic.blur.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
/**
 * Files to share are copied into _sharedfolder. The manifest's provider serves that folder.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = anywheresoftware.b4a.objects.streams.File.Combine(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"shared");
anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"shared");
return "";
}
/**
 * Returns the content Uri of a file in _sharedfolder, readable by the app that gets
 * FLAG_GRANT_READ_URI_PERMISSION with it.
 */
public Object  _getfileuri(String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _f = null;
anywheresoftware.b4j.object.JavaObject _fp = null;
anywheresoftware.b4j.object.JavaObject _context = null;
_f = new anywheresoftware.b4j.object.JavaObject();
_f.InitializeNewInstance("java.io.File",new Object[]{_sharedfolder,_filename});
_fp = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_fp.InitializeStatic("android.support.v4.content.FileProvider");
// The authority must match the provider declared for the app. getUriForFile throws
// IllegalArgumentException for a file outside the provider's configured paths.
return _fp.RunMethod("getUriForFile",new Object[]{_context.getObject(),anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+".provider",_f.getObject()});
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// This class handles no subs by name, so every call reports SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
