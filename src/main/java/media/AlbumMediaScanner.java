package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.MyAlbumItemBean;

/**
 * Reads the device gallery from MediaStore.
 */
public class AlbumMediaScanner {

    /**
     * type 1 images, 2 videos, 3 both. Each item holds the file path and, as uri, its content
     * Uri (used to share and delete it); newest first within each kind.
     */
    public static List<MyAlbumItemBean> scan(Context context, int type) {
        // Any type other than 1 or 2 reads both kinds.
        List<MyAlbumItemBean> list = new ArrayList<>();
        // Images are added before videos, so the list is newest first within each kind but not
        // across the whole list.
        if (type != 2) query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, list);
        if (type != 1) query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, list);
        return list;
    }

    private static void query(Context context, Uri uri, List<MyAlbumItemBean> list) {
        // Column 0 is the id and column 1 the path; the reads below depend on this order.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor adds nothing and leaves the list as it is.
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            // The item Uri is the collection Uri with the row id appended.
            Uri itemUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
            list.add(new MyAlbumItemBean(cursor.getString(1), itemUri.toString(), false));
        }
        cursor.close();
    }
}
