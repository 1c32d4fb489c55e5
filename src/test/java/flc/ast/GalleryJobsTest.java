/*
 * Drives HomeActivity's four list screens end to end under Robolectric: gallery photos, gallery
 * videos, favourites and the recycle bin. Each test starts from an empty storage root and a new
 * fake MediaStore. It seeds gallery files (registered as provider rows) or plain files in
 * storage-root folders, opens a screen from its HomeActivity entry and waits for the date-grouped
 * list to fill. It then switches on edit mode, ticks items or whole dates and taps an action.
 * Checks cover the chooser intent, the myColl, myRecycle and myPrivacy folders, provider deletes
 * and inserts, toasts and view visibility. Results arrive late, so checks poll through waitFor and
 * until; SCREENS lets the last four tests repeat one check on every screen by view id.
 */
package flc.ast;

import static flc.ast.AppTests.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.HomeCollActivity;
import flc.ast.activity.HomePictureActivity;
import flc.ast.activity.HomeVideoActivity;
import flc.ast.activity.RecycleBinActivity;
import flc.ast.adapter.HomeAdapter;

import xiangce.facai.lanpu.R;

/** From HomeActivity: gallery photos and videos, favourites and the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    /**
     * Replaced before each test by gallery(). Its rows are the whole gallery the app can see,
     * deleted records each Uri the app asked to delete, and its row counter is shared by images
     * and videos, so a photo then a video get /1 and /2.
     */
    static AppTests.Media media;
    /**
     * Gallery files live here, in the cache dir rather than in the storage root that fresh()
     * empties. A file here that has no provider row is invisible to the app.
     */
    static File dcim;

    /**
     * Runs before every test, so no test sees another's files, provider rows or granted
     * permissions.
     */
    @Before
    public void setUp() {
        gallery();
    }

    /**
     * fresh() must come first: it empties the root, grants the gallery permissions and installs
     * the provider that photo() and video() add rows to.
     */
    static void gallery() {
        media = AppTests.fresh();
        dcim = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        // FileOutputStream and ffmpeg both need the folder to exist before they write into it.
        dcim.mkdirs();
    }

    // A JPEG in the gallery; returns its content Uri.
    static String photo(String name) throws Exception {
        File f = new File(dcim, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 40x30 bitmap is enough: the tests only need a decodable JPEG, not its
            // pixels.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The returned string is the row's content Uri. For example, the first photo of a test
        // gets the images table Uri with /1 appended; tests compare it with the Uris the app
        // shares or deletes.
        return media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, f.getPath());
    }

    // A 2 s test video made by ffmpeg in the gallery; returns its content Uri.
    static String video(String name) throws Exception {
        String path = new File(dcim, name).getPath();
        // Ten frames a second of ffmpeg's test pattern for 2 s at 160x120; waitFor() blocks until
        // the tool exits, so the file is complete before the row is added.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                "-t", "2", path).inheritIO().start().waitFor();
        // Robolectric's retriever does not read the file, so the 2000 ms duration is registered
        // for this path; browseVideosWithTheirDuration expects it shown as 00:02.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    // A file in a folder of the storage root.
    static File file(String dir, String name) throws Exception {
        File f = new File(AppTests.root(), dir + "/" + name);
        f.getParentFile().mkdirs();
        // The file holds its own name as bytes, so shareFavourites can check that a shared stream
        // reads back as "a.jpg".
        Files.write(f.toPath(), name.getBytes());
        return f;
    }

    // Opens a screen from HomeActivity's entry and waits until its list shows n date groups.
    static <T extends BaseAc<?>> T open(int entry, int rvId, int n) throws Exception {
        // Clicking the entry only records a start intent; AppTests.next() then builds the screen
        // from that intent and consumes it.
        AppTests.start(HomeActivity.class).findViewById(entry).performClick();
        // Unchecked: T is taken from the caller's variable, so a wrong screen type fails with a
        // ClassCastException at the assignment.
        T screen = (T) AppTests.next();
        RecyclerView rv = screen.findViewById(rvId);
        // n counts date groups, not files. Everything a test seeds is made moments before, so it
        // falls on one date: n is 1 with data and 0 without.
        AppTests.waitFor(() -> rv.getAdapter().getItemCount() == n);
        return screen;
    }

    // The view of a date group (item < 0) or of one of its items, after a layout pass.
    static View cell(RecyclerView rv, int group, int item) {
        // Robolectric gives the list no size or children until it is measured and laid out;
        // 480x2000 exactly leaves room for the first groups.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        // getChildAt indexes attached child views, which match group positions here because the
        // list has not been scrolled.
        View row = rv.getChildAt(group);
        // The nested item list is laid out by the same pass, so its child at index item exists
        // once the outer layout has run.
        return item < 0 ? row : ((ViewGroup) row.findViewById(R.id.rvHomeItemList)).getChildAt(item);
    }

    // Edit mode, then a tap on the first item.
    static void selectFirst(View edit, RecyclerView rv) {
        // Edit mode goes on first; the item tap goes through cell(), which lays the list out again
        // so the item view is present after edit mode rebinds it.
        tap(edit);
        tap(cell(rv, 0, 0));
    }

    // The intent handed to the system chooser.
    static Intent shared() {
        // getNextStartedActivity removes the intent it returns, so each call to shared() reads a
        // fresh start.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // The encrypt dialog's OK, with the wheel on the first private album.
    static void encryptOk(View encrypt) {
        tap(encrypt);
        // The latest dialog is the one just opened by the encrypt tap. Tests create only Secret1,
        // so the wheel's first album is that one.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogEncryptRight));
    }

    @Test
    public void browsePhotos() throws Exception {
        photo("a.jpg");
        photo("b.jpg");
        HomePictureActivity s = open(R.id.tvHomePicture, R.id.rvPictureList, 1);
        RecyclerView items = cell(s.mDataBinding.rvHomePicture, 0, -1).findViewById(R.id.rvHomeItemList);
        // Two photos of one day give one group holding two items.
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals(View.GONE, s.mDataBinding.tvHomePictureNoData.getVisibility());
    }

    @Test
    public void sharePhotos() throws Exception {
        String a = photo("a.jpg"), b = photo("b.jpg");
        HomePictureActivity s = open(R.id.tvHomePicture, R.id.rvPictureList, 1);
        // a photo ticked on its own, then its whole date: each photo is shared once
        selectFirst(s.mDataBinding.ivHomePictureEdit, s.mDataBinding.rvHomePicture);
        tap(cell(s.mDataBinding.rvHomePicture, 0, -1));
        tap(s.mDataBinding.tvHomePictureShare);
        // shared() also asserts that a chooser, not a direct send, was started.
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two, not three: ticking the whole date after its first photo does not add that photo
        // again.
        assertEquals(2, uris.size());
        assertTrue(uris.contains(Uri.parse(a)) && uris.contains(Uri.parse(b)));
    }

    @Test
    public void favouritePhotos() throws Exception {
        photo("a.jpg");
        HomePictureActivity s = open(R.id.tvHomePicture, R.id.rvPictureList, 1);
        selectFirst(s.mDataBinding.ivHomePictureEdit, s.mDataBinding.rvHomePicture);
        tap(s.mDataBinding.tvHomePictureColl);
        // The favourite is a copy in myColl; the check at the end shows the gallery file is still
        // in place.
        AppTests.waitFor(() -> in("myColl").length == 1);
        until(() -> "Added to favourites".equals(AppTests.toast()));
        // The edit bar hiding shows the screen left edit mode after the action.
        until(() -> s.mDataBinding.llHomePictureEdit.getVisibility() == View.GONE);
        assertTrue(new File(dcim, "a.jpg").exists());
    }

    @Test
    public void hidePhotosInAPrivateAlbum() throws Exception {
        // A private album is a folder under myPrivacy; without one, encrypt only toasts "Create a
        // private album first" (see withoutAPrivateAlbumEncryptSaysSo).
        new File(AppTests.root(), "myPrivacy/Secret1").mkdirs();
        photo("a.jpg");
        HomePictureActivity s = open(R.id.tvHomePicture, R.id.rvPictureList, 1);
        selectFirst(s.mDataBinding.ivHomePictureEdit, s.mDataBinding.rvHomePicture);
        encryptOk(s.mDataBinding.tvHomePictureEncrypt);
        AppTests.waitFor(() -> in("myPrivacy/Secret1").length == 1);
        // The copy is named Tmp_, digits, then the item's place in the selection (0 for the only
        // one), keeping the source's extension.
        assertTrue(in("myPrivacy/Secret1")[0].matches("Tmp_\\d+_0\\.jpg"));
        until(() -> "Moved to the private album".equals(AppTests.toast()));
    }

    @Test
    public void deletePhotosToTheRecycleBin() throws Exception {
        String a = photo("a.jpg");
        HomePictureActivity s = open(R.id.tvHomePicture, R.id.rvPictureList, 1);
        selectFirst(s.mDataBinding.ivHomePictureEdit, s.mDataBinding.rvHomePicture);
        tap(s.mDataBinding.tvHomePictureDelete);
        // Waits on the provider's delete record because the gallery row's removal is the signal
        // that the move finished.
        AppTests.waitFor(() -> media.deleted.contains(a));
        assertEquals(1, in("myRecycle").length);
        // Waits for the no-data view because the list refreshes only after the delete result is
        // posted.
        until(() -> s.mDataBinding.tvHomePictureNoData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void browseVideosWithTheirDuration() throws Exception {
        video("a.mp4");
        HomeVideoActivity s = open(R.id.tvHomeVideo, R.id.rvVideoList, 1);
        // Group 0, item 0 is the only video; its length label comes from the registered duration.
        TextView length = cell(s.mDataBinding.rvHomeVideoList, 0, 0).findViewById(R.id.tvHomeItemItemLength);
        assertEquals(View.VISIBLE, length.getVisibility());
        // 2000 ms shown as minutes and seconds: 00:02.
        assertEquals("00:02", length.getText().toString());
    }

    @Test
    public void shareVideos() throws Exception {
        String a = video("a.mp4");
        HomeVideoActivity s = open(R.id.tvHomeVideo, R.id.rvVideoList, 1);
        selectFirst(s.mDataBinding.ivHomeVideoEdit, s.mDataBinding.rvHomeVideoList);
        tap(s.mDataBinding.tvHomeVideoShare);
        // Exactly the video's MediaStore Uri is shared, with nothing added.
        assertEquals(Collections.singletonList(Uri.parse(a)), shared().getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void favouriteVideos() throws Exception {
        video("a.mp4");
        HomeVideoActivity s = open(R.id.tvHomeVideo, R.id.rvVideoList, 1);
        selectFirst(s.mDataBinding.ivHomeVideoEdit, s.mDataBinding.rvHomeVideoList);
        tap(s.mDataBinding.tvHomeVideoColl);
        AppTests.waitFor(() -> in("myColl").length == 1);
        until(() -> "Added to favourites".equals(AppTests.toast()));
        until(() -> s.mDataBinding.llHomeVideoEdit.getVisibility() == View.GONE);
        // Adding to favourites leaves the gallery video where it was.
        assertTrue(new File(dcim, "a.mp4").exists());
    }

    @Test
    public void hideVideosInAPrivateAlbum() throws Exception {
        new File(AppTests.root(), "myPrivacy/Secret1").mkdirs();
        video("a.mp4");
        HomeVideoActivity s = open(R.id.tvHomeVideo, R.id.rvVideoList, 1);
        selectFirst(s.mDataBinding.ivHomeVideoEdit, s.mDataBinding.rvHomeVideoList);
        encryptOk(s.mDataBinding.tvHomeVideoEncrypt);
        AppTests.waitFor(() -> in("myPrivacy/Secret1").length == 1);
        assertTrue(in("myPrivacy/Secret1")[0].matches("Tmp_\\d+_0\\.mp4"));
        until(() -> "Moved to the private album".equals(AppTests.toast()));
        // Hiding copies the video into the album; the gallery file stays.
        assertTrue(new File(dcim, "a.mp4").exists());
    }

    @Test
    public void deleteVideos() throws Exception {
        String a = video("a.mp4");
        HomeVideoActivity s = open(R.id.tvHomeVideo, R.id.rvVideoList, 1);
        selectFirst(s.mDataBinding.ivHomeVideoEdit, s.mDataBinding.rvHomeVideoList);
        tap(s.mDataBinding.tvHomeVideoDelete);
        AppTests.waitFor(() -> media.deleted.contains(a));
        assertEquals(1, in("myRecycle").length);
        until(() -> "Deleted".equals(AppTests.toast()));
        // Plain waitFor without moving the clock, because until() has already advanced it past the
        // delayed posts.
        AppTests.waitFor(() -> s.mDataBinding.tvHomeVideoNoData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void browseFavourites() throws Exception {
        file("myColl", "a.jpg");
        file("myColl", "b.jpg");
        AppTests.start(HomeActivity.class).findViewById(R.id.tvHomeColl).performClick();
        // The controller is kept so the screen can be paused, stopped and destroyed like Android
        // would.
        ActivityController<HomeCollActivity> screen = AppTests.nextController();
        HomeCollActivity s = screen.get();
        AppTests.waitFor(() -> s.mDataBinding.rvHomeColl.getAdapter().getItemCount() == 1);
        RecyclerView items = cell(s.mDataBinding.rvHomeColl, 0, -1).findViewById(R.id.rvHomeItemList);
        assertEquals(2, items.getAdapter().getItemCount());
        // closed, the list no longer hears of changes
        screen.pause().stop().destroy();
        // Checks that no receiver for ACTION_2_DATA is still registered once the screen is
        // destroyed.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("ACTION_2_DATA")));
    }

    @Test
    public void shareFavourites() throws Exception {
        file("myColl", "a.jpg");
        HomeCollActivity s = open(R.id.tvHomeColl, R.id.rvCollList, 1);
        selectFirst(s.mDataBinding.ivHomeCollEdit, s.mDataBinding.rvHomeColl);
        tap(s.mDataBinding.tvHomeCollShare);
        List<Uri> streams = shared().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The stream is opened through the content resolver, as the receiving app would; its bytes
        // equal the name file() wrote.
        assertEquals("a.jpg", new String(read(streams.get(0))));
    }

    @Test
    public void removeFavourites() throws Exception {
        file("myColl", "a.jpg");
        HomeCollActivity s = open(R.id.tvHomeColl, R.id.rvCollList, 1);
        // Cancel only leaves edit mode
        selectFirst(s.mDataBinding.ivHomeCollEdit, s.mDataBinding.rvHomeColl);
        // settle() gives any work the tap started time to finish before the checks below.
        tap(s.mDataBinding.tvHomeCollCancel);
        settle();
        assertEquals(View.GONE, s.mDataBinding.llHomeCollBottom.getVisibility());
        // Cancel moved nothing: the favourite is still there and the bin is empty.
        assertEquals(1, in("myColl").length);
        assertEquals(0, in("myRecycle").length);
        selectFirst(s.mDataBinding.ivHomeCollEdit, s.mDataBinding.rvHomeColl);
        tap(s.mDataBinding.tvHomeCollDelete);
        // Removing a favourite moves it from myColl into myRecycle.
        AppTests.waitFor(() -> in("myRecycle").length == 1 && in("myColl").length == 0);
        until(() -> s.mDataBinding.tvHomeCollNoData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void hideFavouritesInAPrivateAlbum() throws Exception {
        new File(AppTests.root(), "myPrivacy/Secret1").mkdirs();
        file("myColl", "a.jpg");
        file("myColl", "b.jpg");
        HomeCollActivity s = open(R.id.tvHomeColl, R.id.rvCollList, 1);
        // Edit mode, then a tap on the date group itself, which ticks both favourites.
        tap(s.mDataBinding.ivHomeCollEdit);
        tap(cell(s.mDataBinding.rvHomeColl, 0, -1));
        encryptOk(s.mDataBinding.tvHomeCollEncrypt);
        // copies made in one go are named by time and place in the list
        AppTests.waitFor(() -> in("myPrivacy/Secret1").length == 2);
        // Both copies share the run's digits; their indices 0 and 1 give the two names.
        for (String name : in("myPrivacy/Secret1")) assertTrue(name.matches("Tmp_\\d+_[01]\\.jpg"));
        until(() -> s.mDataBinding.llHomeCollBottom.getVisibility() == View.GONE);
        // The favourites remain, since hiding copies them.
        assertEquals(2, in("myColl").length);
    }

    @Test
    public void browseTheRecycleBin() throws Exception {
        file("myRecycle", "a.jpg");
        file("myRecycle", "b.mp4");
        RecycleBinActivity s = open(R.id.tvHomeRecycle, R.id.rvRecycleBinList, 1);
        RecyclerView items = cell(s.mDataBinding.rvRecycleBin, 0, -1).findViewById(R.id.rvHomeItemList);
        // The bin mixes a photo and a video in one date group.
        assertEquals(2, items.getAdapter().getItemCount());
    }

    @Test
    public void restoreIntoTheGallery() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        File a = new File(AppTests.root(), "myRecycle/a.png");
        a.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(a)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The PNG bytes are kept to compare with what the restore writes.
        byte[] bytes = Files.readAllBytes(a.toPath());
        RecycleBinActivity s = open(R.id.tvHomeRecycle, R.id.rvRecycleBinList, 1);
        selectFirst(s.mDataBinding.ivRecycleBinEdit, s.mDataBinding.rvRecycleBin);
        tap(s.mDataBinding.tvRecycleBinRestore);
        AppTests.waitFor(() -> in("myRecycle").length == 0);
        // The provider had no rows before, so its first key is the row the restore inserted.
        String row = media.rows.keySet().iterator().next();
        assertTrue(row.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // The provider's insert only chooses the file's path under cache public/; the app writes
        // the bytes, and they must equal the binned file's.
        assertArrayEquals(bytes, Files.readAllBytes(new File(media.rows.get(row)).toPath()));
        until(() -> s.mDataBinding.tvRecycleBinNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.mDataBinding.llRecycleBinBottom.getVisibility());
    }

    @Test
    public void deleteForGood() throws Exception {
        file("myRecycle", "a.jpg");
        file("myRecycle", "b.jpg");
        RecycleBinActivity s = open(R.id.tvHomeRecycle, R.id.rvRecycleBinList, 1);
        // an item ticked, its date ticked, the item unticked: only the other one goes
        selectFirst(s.mDataBinding.ivRecycleBinEdit, s.mDataBinding.rvRecycleBin);
        tap(cell(s.mDataBinding.rvRecycleBin, 0, -1));
        // Read after the date tap: the first item's path, which the next tap unticks so that it
        // stays.
        String kept = ((HomeAdapter) s.mDataBinding.rvRecycleBin.getAdapter()).getItem(0).items.get(0).getPath();
        tap(cell(s.mDataBinding.rvRecycleBin, 0, 0));
        tap(s.mDataBinding.tvRecycleBinDelete);
        until(() -> s.mDataBinding.llRecycleBinBottom.getVisibility() == View.GONE);
        assertEquals(1, in("myRecycle").length);
        assertTrue(new File(kept).exists());
        // No provider rows means nothing was inserted into the gallery by this delete.
        assertTrue(media.rows.isEmpty());
        selectFirst(s.mDataBinding.ivRecycleBinEdit, s.mDataBinding.rvRecycleBin);
        tap(s.mDataBinding.tvRecycleBinDelete);
        AppTests.waitFor(() -> in("myRecycle").length == 0);
        until(() -> s.mDataBinding.tvRecycleBinNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.mDataBinding.llRecycleBinBottom.getVisibility());
    }

    /**
     * One row per screen. Columns: 0 HomeActivity entry, 1 list id for open(), 2 edit button, 3
     * edit view, 4 no-data view, then action buttons. Photo, video and favourite rows have nine
     * columns, with delete at 7 and encrypt at 8; for favourites, column 6 is Cancel. The bin row
     * has only restore and delete, so length > 8 marks screens with encrypt, and copyOf(SCREENS, 2
     * or 3) picks the first rows.
     */
    static final int[][] SCREENS = {
            {R.id.tvHomePicture, R.id.rvPictureList, R.id.ivHomePictureEdit, R.id.llHomePictureEditView, R.id.tvHomePictureNoData,
                    R.id.tvHomePictureShare, R.id.tvHomePictureColl, R.id.tvHomePictureDelete, R.id.tvHomePictureEncrypt},
            {R.id.tvHomeVideo, R.id.rvVideoList, R.id.ivHomeVideoEdit, R.id.llHomeVideoEditView, R.id.tvHomeVideoNoData,
                    R.id.tvHomeVideoShare, R.id.tvHomeVideoColl, R.id.tvHomeVideoDelete, R.id.tvHomeVideoEncrypt},
            {R.id.tvHomeColl, R.id.rvCollList, R.id.ivHomeCollEdit, R.id.llHomeCollEditView, R.id.tvHomeCollNoData,
                    R.id.tvHomeCollShare, R.id.tvHomeCollCancel, R.id.tvHomeCollDelete, R.id.tvHomeCollEncrypt},
            {R.id.tvHomeRecycle, R.id.rvRecycleBinList, R.id.ivRecycleBinEdit, R.id.llRecycleBinView, R.id.tvRecycleBinNoData,
                    R.id.tvRecycleBinRestore, R.id.tvRecycleBinDelete}};

    static void settle() throws InterruptedException {
        // The sleep lets background threads finish; later(1000) then runs their main-thread posts,
        // including ones delayed up to a second.
        Thread.sleep(200);
        later(1000);
    }

    static void oneOfEach() throws Exception {
        // One item per screen: two provider rows (photo and video), one favourite and one binned
        // file, so every screen opens with one date group.
        photo("a.jpg");
        video("a.mp4");
        file("myColl", "c.jpg");
        file("myRecycle", "r.jpg");
    }

    @Test
    public void emptyListsShowTheirNoDataViewAndTakeNoEdit() throws Exception {
        for (int[] ids : SCREENS) {
            // Opened with no data, so open() waits for zero groups.
            Activity s = open(ids[0], ids[1], 0);
            until(() -> s.findViewById(ids[4]).getVisibility() == View.VISIBLE);
            tap(s.findViewById(ids[2]));
            // With an empty list, the edit tap leaves the edit view hidden.
            assertEquals(View.GONE, s.findViewById(ids[3]).getVisibility());
        }
    }

    @Test
    public void withNothingSelectedTheActionsDoNothing() throws Exception {
        // The album exists, so encrypt opens its dialog instead of the toast, and the dialog's OK
        // is reached with nothing selected.
        new File(AppTests.root(), "myPrivacy/Secret1").mkdirs();
        oneOfEach();
        for (int[] ids : SCREENS) {
            Activity s = open(ids[0], ids[1], 1);
            tap(s.findViewById(ids[2]));
            // Taps every action from column 5 on, encrypt included, with no item ticked.
            for (int i = 5; i < ids.length; i++) tap(s.findViewById(ids[i]));
            if (ids.length > 8) tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogEncryptRight));
            settle();
            // next() inside open() consumed the screen's own start intent, so any intent here
            // would come from an action, such as a chooser or a settings screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        assertEquals(1, in("myColl").length);
        assertEquals(1, in("myRecycle").length);
        assertEquals(0, in("myPrivacy/Secret1").length);
        // Both gallery rows survive: nothing was deleted or inserted.
        assertEquals(2, media.rows.size());
    }

    @Test
    public void withoutAPrivateAlbumEncryptSaysSo() throws Exception {
        oneOfEach();
        for (int[] ids : Arrays.copyOf(SCREENS, 3)) {
            Activity s = open(ids[0], ids[1], 1);
            // Only screens with an encrypt button: photos, videos and favourites.
            selectFirst(s.findViewById(ids[2]), s.findViewById(ids[1]));
            tap(s.findViewById(ids[8]));
            assertEquals("Create a private album first", AppTests.toast());
            // Only the toast appears; no dialog is created on any of the three screens.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void refusedPermissionsLeaveTheGalleryAsItIs() throws Exception {
        oneOfEach();
        // Overrides the grants made by fresh().
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        for (int[] ids : Arrays.copyOf(SCREENS, 2)) {
            Activity s = open(ids[0], ids[1], 0);
            settle();
            // Without read permission the list stays empty even though a photo and a video exist.
            assertEquals(0, ((RecyclerView) s.findViewById(ids[1])).getAdapter().getItemCount());
            assertTrue(Arrays.asList(shadowOf(s).getLastRequestedPermission().requestedPermissions)
                    .contains("android.permission.READ_MEDIA_IMAGES"));
        }
        // read granted, all-files access refused: delete asks for it and does nothing
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // MODE_ERRORED for the all-files app op makes the app see all-files access as refused.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        for (int[] ids : Arrays.copyOf(SCREENS, 2)) {
            Activity s = open(ids[0], ids[1], 1);
            selectFirst(s.findViewById(ids[2]), s.findViewById(ids[1]));
            tap(s.findViewById(ids[7]));
            settle();
            // Delete sends the user to the all-files access settings screen instead of deleting.
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        }
        // The bin holds only r.jpg from oneOfEach, and no gallery delete was requested.
        assertEquals(1, in("myRecycle").length);
        assertTrue(media.deleted.isEmpty());
    }
}
