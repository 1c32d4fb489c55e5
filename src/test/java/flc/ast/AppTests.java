package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the tests share: the device a test starts on, starting a screen, waiting for work, the MediaStore. */
public final class AppTests {

    private AppTests() {
    }

    public static String root() {
        return PathUtils.getInternalAppFilesPath();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start and resume; idle() then runs what they posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the app asked for last, as Android would. */
    public static Activity next() throws ClassNotFoundException {
        return nextController().get();
    }

    /** The same, with the screen's controller (to pause, resume or destroy it as Android would). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> nextController() throws ClassNotFoundException {
        // This takes the intent off Robolectric's queue, so the next call sees the next start. If
        // nothing was started it is null and the lines below throw.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return c;
    }

    /** Runs the main looper until the condition holds (background work posts its result there). */
    public static void waitFor(BooleanSupplier condition) {
        // The 20 s wall-clock limit turns a hang into a failure.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                // The sleep gives background threads time to finish and post.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast; utilcodex's ToastUtils shows it in a view of its own. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // This is null when no toast has been shown in this test.
        if (toast == null) return null;
        android.view.View view = toast.getView();
        return view == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                : ((android.widget.TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Each test's start: utilcodex gets this test's Application (it keeps the first one), the storage root is
     * empty, the device has shared storage and lets the app read its gallery; returns the empty MediaStore.
     */
    public static Media fresh() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Files from an earlier test would otherwise show in the lists.
        FileUtils.deleteAllInDir(root());
        // the device's shared storage (all-files access is asked about it)
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        return Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Runs the main looper with its clock moved on by ms (for delayed posts). */
    public static void later(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper, its clock too (results are posted 500-1000 ms late), until the condition holds. */
    public static void until(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the clock on 100 ms, so a post 1000 ms late runs within about ten
            // polls.
            later(100);
            return condition.getAsBoolean();
        });
    }

    /** The names in a folder of the storage root (none if it is missing). */
    public static String[] in(String dir) {
        // File.list gives null for a missing folder.
        String[] names = new File(root(), dir).list();
        return names == null ? new String[0] : names;
    }

    /** What an app that a stream is shared with reads from it. */
    public static byte[] read(Uri uri) throws java.io.IOException {
        // Reading goes through the ContentResolver, so a provider Uri is served by that provider's
        // openFile.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The row view at position i of a list, after a layout pass. */
    public static View row(RecyclerView list, int i) {
        // A row that was never laid out has no holder, and this line then throws.
        later(50);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The host's MediaStore: answers the app's _id/_data queries per table from the rows a test adds, records
     * deletes, and takes inserts: the new row's file (under the cache dir's public/) is the one the app writes.
     */
    public static class Media extends ContentProvider {
        public final Map<String, String> rows = new LinkedHashMap<>();
        public final List<String> deleted = new ArrayList<>();
        public final List<File> saved = new ArrayList<>();
        /**
         * Ids start at 1 and are never reused, even after a delete.
         */
        int next = 1;

        /** A row of the table (e.g. MediaStore.Images.Media.EXTERNAL_CONTENT_URI) for the file; returns its Uri. */
        public String add(Uri table, String path) {
            // For example, the images table plus "/1" for the first row added.
            String uri = table + "/" + next++;
            rows.put(uri, path);
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row is filled by position: the first column gets the id and the second the path.
            // The app's projection must therefore be exactly two columns, _id then _data, or
            // MatrixCursor.addRow throws.
            MatrixCursor c = new MatrixCursor(projection);
            for (Map.Entry<String, String> row : rows.entrySet()) {
                // The "/" suffix keeps each table to its own rows. Selection, args and sort are
                // ignored.
                if (row.getKey().startsWith(uri + "/")) c.addRow(new Object[]{Uri.parse(row.getKey()).getLastPathSegment(), row.getValue()});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file sits under cache/public/<RELATIVE_PATH>/<DISPLAY_NAME>. A missing value
            // becomes "null" in the path.
            File f = new File(getContext().getCacheDir(), "public/" + values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // Only the folder is made; the file comes into being when the app opens it for writing
            // through openFile.
            f.getParentFile().mkdirs();
            saved.add(f);
            return Uri.parse(add(uri, f.getPath()));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // An unknown Uri finds no path and fails here. A mode such as "w" opens the file for
            // writing, creating it if needed.
            return ParcelFileDescriptor.open(new File(rows.get(uri.toString())), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Every delete is recorded, including one of an unknown row, which returns 0.
            deleted.add(uri.toString());
            return rows.remove(uri.toString()) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
