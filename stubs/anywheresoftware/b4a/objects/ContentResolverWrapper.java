package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/** Stand-in for B4A's ContentResolver wrapper: the app's ContentResolver. */
public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
    /**
     * This stub ignores eventName. In B4A, eventName names the events that the resolver's
     * asynchronous calls raise.
     */
    public void Initialize(String eventName) {
        setObject(BA.applicationContext.getContentResolver());
    }

    public int Delete(Uri uri, String where, String[] args) {
        return getObject().delete(uri, where, args);
    }

    public UriWrapper Insert(UriWrapper uri, ContentValues values) {
        return (UriWrapper) ConvertToWrapper(new UriWrapper(), getObject().insert(uri.getObject(), values));
    }

    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] args, String order) {
        return (SQL.CursorWrapper) ConvertToWrapper(new SQL.CursorWrapper(), getObject().query(uri.getObject(), projection,
                selection.length() == 0 ? null : selection, args, order.length() == 0 ? null : order));
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }

    public static class ContentValuesWrapper extends AbsObjectWrapper<ContentValues> {
        public void Initialize() {
            setObject(new ContentValues());
        }

        public void PutString(String key, String value) {
            getObject().put(key, value);
        }
    }
}
