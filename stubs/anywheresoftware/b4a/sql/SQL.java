package anywheresoftware.b4a.sql;

import android.database.Cursor;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's SQL library: only its Cursor wrapper is used. */
public class SQL {
    /**
     * This stub lacks B4A Cursor's RowCount and GetInt.
     */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
