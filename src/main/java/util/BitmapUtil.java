package util;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Bitmap loading, view capture and saving; the work is done by utilcodex ImageUtils.
 */
public class BitmapUtil {

    /**
     * This list is fixed-size, so entries can be changed but not added.
     */
    private static final List<String> IMAGE_EXTS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");

    public static Bitmap captureView(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    public static Bitmap load(String path) {
        return ImageUtils.getBitmap(path);
    }

    // Saves into the public gallery; null when it failed.
    public static File save(Bitmap bitmap, Bitmap.CompressFormat format) {
        return ImageUtils.save2Album(bitmap, format);
    }

    /**
     * The result is true only when the file was written; recycle also frees the bitmap.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }

    // Told by the extension: the app's copies keep the extension of their source, and this needs no
    // file read on every list row.
    public static boolean isImage(String path) {
        // The extension is lowercased first, so "IMG.JPG" counts as an image; a path with no
        // extension gives false.
        return IMAGE_EXTS.contains(FileUtils.getFileExtension(path).toLowerCase());
    }
}
