// Stand-in for the stark SDK's FileP2pUtil: copies a private file into the public Pictures/Movies via MediaStore.
package stark.common.basic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileP2pUtil {

    public static void copyPrivateImgToPublic(Context context, String path) {
        copyToPublic(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/jpeg");
    }

    public static void copyPrivateVideoToPublic(Context context, String path) {
        copyToPublic(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/mp4");
    }

    private static void copyToPublic(Context context, String path, Uri table, String dir, String defMime) {
        File src = new File(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).toLowerCase(Locale.US));
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime == null ? defMime : mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        } else {
            // Before Android 10 the row names the file it will hold.
            File pubDir = Environment.getExternalStoragePublicDirectory(dir);
            pubDir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(pubDir, src.getName()).getPath());
        }
        Uri uri = context.getContentResolver().insert(table, values);
        if (uri == null) return;
        try (InputStream in = new FileInputStream(src);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Log.e("FileP2pUtil", "copy failed: " + path, e);
        }
    }
}
