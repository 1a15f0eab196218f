/*
 * Unlike B4A's File, this stub has no ReadString, ReadList, WriteList, Size or IsDirectory.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for B4A's File: files in folders, and the APK's assets under the folder getDirAssets names. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, fileName).exists();
        try {
            BA.applicationContext.getAssets().open(fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** The names in dir, sorted. */
    public static List ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            java.util.Arrays.sort(names);
            for (String n : names)
                l.Add(n);
        }
        return l;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
        Copy2(OpenInput(dirSource, fileSource).getObject(), out);
        out.close();
    }

    /** Copies in to out and closes in. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;)
            out.write(buffer, 0, n);
        in.close();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(),
                dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(),
                new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        OutputStream out = OpenOutput(dir, fileName, false).getObject();
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
