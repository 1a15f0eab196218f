package bage.photomagic.blur;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The gallery for the tests: Robolectric's own media provider takes a delete on the collection Uri
 * for a delete of one item and refuses it, where Android deletes the matching entries. Entries are
 * numbered from 1 in the order they are inserted.
 */
public class MediaStoreProvider extends ContentProvider {
    final ArrayList<ContentValues> entries = new ArrayList<ContentValues>();

    @Override
    public boolean onCreate() {
        return true;
    }

    File file(Uri uri) {
        return new File(getContext().getCacheDir(), "media" + uri.getLastPathSegment());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        entries.add(values);
        return Uri.withAppendedPath(uri, String.valueOf(entries.size()));
    }

    /** Deletes the entries whose display name is the one argument. */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int n = 0;
        for (ContentValues v : entries)
            if (args[0].equals(v.getAsString("_display_name")) && v.size() > 0) {
                v.clear();
                n++;
            }
        return n;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** The _data path of the entry whose number is the Uri's last segment, or the argument of "_id = ?". */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String id = selection == null ? uri.getLastPathSegment() : args[0];
        MatrixCursor c = new MatrixCursor(new String[] {"_data"});
        if (Integer.parseInt(id) <= entries.size())
            c.addRow(new Object[] {file(Uri.withAppendedPath(uri, id)).getPath()});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
