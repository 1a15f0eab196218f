package bage.photomagic.blur;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{
	public static starter mostCurrent;
	public static BA processBA;
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "bage.photomagic.blur", "bage.photomagic.blur.starter");
            processBA.loadHtSubs(this.getClass());
            // The starter runs first, so the process globals of every module are set here.
            main.initializeProcessGlobals();
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // The activity that started this service waits for it before it creates its views.
        ServiceHelper.StarterHelper.onStarterCreated();
    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static fileprovider _provider = null;
public static String  _process_globals() throws Exception{
_provider = new fileprovider();
return "";
}
/**
 * The provider is ready before any activity can share a file.
 */
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
return "";
}
}
