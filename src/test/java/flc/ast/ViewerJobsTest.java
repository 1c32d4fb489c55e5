/*
 * Drives the gallery's viewer screens through Robolectric. Each test seeds one photo or video
 * through GalleryJobsTest, opens the matching list and taps its only cell, then works the viewer
 * that starts. lookPhoto and lookVideo store the seeded uri, the list activity and, for photos,
 * the viewer's controller in fields, so a test can later check the fake media store's deleted uris
 * and look back at the list. Dialog actions go through confirm, which first checks that cancel
 * does nothing. Results are read from toasts, the counts that in gives for myColl and myRecycle,
 * media.rows and media.deleted, and the intent that shared returns.
 */
package flc.ast;

import static flc.ast.AppTests.in;
import static flc.ast.AppTests.tap;
import static flc.ast.AppTests.until;
import static flc.ast.GalleryJobsTest.cell;
import static flc.ast.GalleryJobsTest.dcim;
import static flc.ast.GalleryJobsTest.media;
import static flc.ast.GalleryJobsTest.open;
import static flc.ast.GalleryJobsTest.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import flc.ast.activity.HomePictureActivity;
import flc.ast.activity.HomeVideoActivity;
import flc.ast.activity.LookPictureActivity;
import flc.ast.activity.LookVideoActivity;
import flc.ast.activity.PicturePreActivity;
import flc.ast.activity.PlayActivity;

import xiangce.facai.lanpu.R;

/** The photo viewer, the beautify preview and the video viewer, opened by a tap in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ViewerJobsTest {

    /**
     * The uri GalleryJobsTest gave the seeded item; the delete tests look for it in media.deleted.
     */
    String uri;
    // the gallery list the viewer was opened from, and the viewer
    Activity list;
    /**
     * Set only by lookPhoto. The video tests leave it null, because JUnit makes a new instance for
     * each test. deleteAPhoto needs the controller, not just the activity, to take the viewer
     * through pause, stop and destroy.
     */
    ActivityController<? extends Activity> viewer;

    @Before
    public void setUp() {
        // Each test starts from the gallery state GalleryJobsTest.gallery sets up, so the lists
        // hold only what the test seeds.
        GalleryJobsTest.gallery();
    }

    // A tap on the gallery's only photo.
    LookPictureActivity lookPhoto() throws Exception {
        uri = GalleryJobsTest.photo("a.jpg");
        HomePictureActivity s = open(R.id.tvHomePicture, R.id.rvPictureList, 1);
        list = s;
        // Cell 0,0 is the single photo just seeded; the tap starts LookPictureActivity.
        tap(cell(s.mDataBinding.rvHomePicture, 0, 0));
        viewer = AppTests.nextController();
        return (LookPictureActivity) viewer.get();
    }

    // A tap on the gallery's only video.
    LookVideoActivity lookVideo() throws Exception {
        // A two-second length, for tests that don't look at the seek bar.
        return lookVideo("2000");
    }

    // The same, with the video's length as the platform reports it.
    LookVideoActivity lookVideo(String ms) throws Exception {
        uri = GalleryJobsTest.video("a.mp4");
        // Must be registered before the list opens, because the viewer reads the length for this
        // exact file path from the shadow retriever.
        ShadowMediaMetadataRetriever.addMetadata(new File(dcim, "a.mp4").getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
        HomeVideoActivity s = open(R.id.tvHomeVideo, R.id.rvVideoList, 1);
        list = s;
        tap(cell(s.mDataBinding.rvHomeVideoList, 0, 0));
        return (LookVideoActivity) AppTests.next();
    }

    static ShadowVideoView player(View view) {
        // The shadow records the path given to the VideoView and whether it was last started or
        // paused.
        return shadowOf((android.widget.VideoView) view);
    }

    // Taps the confirm dialog's cancel (nothing happens), then the button again and the dialog's OK.
    static void confirm(View button) {
        tap(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog without moving anything to myRecycle, which the next two
        // asserts check.
        tap(dialog.findViewById(R.id.tvDialogEditCancel));
        assertFalse(dialog.isShowing());
        assertEquals(0, in("myRecycle").length);
        tap(button);
        // OK is found on the dialog fetched after the first tap, so the button must show that same
        // Dialog instance again.
        tap(dialog.findViewById(R.id.tvDialogEditRight));
    }

    @Test
    public void viewAPhoto() throws Exception {
        LookPictureActivity look = lookPhoto();
        // The viewer keeps the tapped item in the static itemBean, so its path must be the seeded
        // file.
        assertEquals(new File(dcim, "a.jpg").getPath(), LookPictureActivity.itemBean.getPath());
        // The image loads asynchronously, so the test polls until a drawable is set.
        until(() -> look.mDataBinding.ivLookPictureImg.getDrawable() != null);
    }

    @Test
    public void favouriteAPhoto() throws Exception {
        LookPictureActivity look = lookPhoto();
        tap(look.mDataBinding.ivLookPictureColl);
        until(() -> look.isFinishing());
        assertEquals("Added to favourites", AppTests.toast());
        assertEquals(1, in("myColl").length);
        // Favouriting leaves the photo in DCIM, so the favourite is a copy.
        assertTrue(new File(dcim, "a.jpg").exists());
    }

    @Test
    public void deleteAPhoto() throws Exception {
        LookPictureActivity look = lookPhoto();
        confirm(look.mDataBinding.tvLookPictureDelete);
        until(() -> look.isFinishing());
        assertEquals("Deleted", AppTests.toast());
        assertEquals(1, in("myRecycle").length);
        // The photo is also removed from the media store under the uri it was seeded with.
        assertTrue(media.deleted.contains(uri));
        // back on the list, the photo is gone
        viewer.pause().stop().destroy();
        // The no-data view only shows once the list has reloaded without the deleted photo.
        until(() -> list.findViewById(R.id.tvHomePictureNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shareAPhoto() throws Exception {
        tap(lookPhoto().mDataBinding.tvLookPictureShare);
        Intent send = shared();
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri from the app's FileProvider, not a plain file path.
        assertEquals("xiangce.facai.lanpu.utilcode.fileprovider", stream.getAuthority());
    }

    // The beautified copy is shown, the toggle swaps it with the original, Save puts it in the gallery.
    @Test
    public void beautifyAPhotoAndSaveIt() throws Exception {
        tap(lookPhoto().mDataBinding.tvLookPicturePre);
        PicturePreActivity pre = (PicturePreActivity) AppTests.next();
        until(() -> pre.mDataBinding.ivPicturePreImg1.getDrawable() instanceof BitmapDrawable);
        Bitmap result = ((BitmapDrawable) pre.mDataBinding.ivPicturePreImg1.getDrawable()).getBitmap();
        // The & 0xff keeps the lowest byte of the ARGB int, which is blue; above 20 means the
        // black pixel was brightened.
        assertTrue((result.getPixel(5, 5) & 0xff) > 20);   // the black photo comes back lighter
        tap(pre.mDataBinding.tvPicturePreStart);
        assertEquals(View.GONE, pre.mDataBinding.ivPicturePreImg1.getVisibility());
        assertEquals(View.VISIBLE, pre.mDataBinding.ivPicturePreImg2.getVisibility());
        // The save should then add the only row, which is read back below.
        media.rows.clear();
        tap(pre.mDataBinding.tvPicturePreSave);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogEditRight));
        until(() -> pre.isFinishing());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The row values are file paths, so the saved file can be decoded directly.
        Bitmap saved = BitmapFactory.decodeFile(media.rows.values().iterator().next());
        // The saved file keeps the beautified bitmap's width.
        assertEquals(result.getWidth(), saved.getWidth());
    }

    @Test
    public void playAndPauseAVideo() throws Exception {
        LookVideoActivity look = lookVideo("95000");
        ShadowVideoView video = player(look.mDataBinding.videoView);
        assertEquals(new File(dcim, "a.mp4").getPath(), video.getVideoPath());
        // Playback starts on its own as soon as the viewer opens.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // the seek bar counts the whole seconds, past the first minute too
        assertEquals(95, look.mDataBinding.sbVideo.getMax());
        // After seeking to 75000 ms and half a second of ticks, the bar reads 75, so progress is
        // also counted in seconds.
        look.mDataBinding.videoView.seekTo(75000);
        AppTests.later(500);
        assertEquals(75, look.mDataBinding.sbVideo.getProgress());
        // The same button toggles between pause and start.
        tap(look.mDataBinding.ivVideoPlay);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        tap(look.mDataBinding.ivVideoPlay);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playAVideoFullScreen() throws Exception {
        // Full screen opens PlayActivity, which plays the same file from the start.
        tap(lookVideo().mDataBinding.ivVideoScreen);
        PlayActivity play = (PlayActivity) AppTests.next();
        ShadowVideoView video = player(play.mDataBinding.videoView);
        assertEquals(new File(dcim, "a.mp4").getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void favouriteAVideo() throws Exception {
        tap(lookVideo().mDataBinding.ivLookVideoColl);
        // Favouriting a video is polled, not checked at once, and the test does not wait for the
        // viewer to finish.
        until(() -> in("myColl").length == 1);
        assertTrue(new File(dcim, "a.mp4").exists());
    }

    @Test
    public void deleteAVideo() throws Exception {
        LookVideoActivity look = lookVideo();
        confirm(look.mDataBinding.tvLookVideoDelete);
        // The order is: store delete, one file in myRecycle, the viewer finishing, then the list
        // going empty. Unlike deleteAPhoto, the list updates without the test destroying the
        // viewer.
        until(() -> media.deleted.contains(uri));
        assertEquals(1, in("myRecycle").length);
        until(() -> look.isFinishing());
        until(() -> list.findViewById(R.id.tvHomeVideoNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shareAVideo() throws Exception {
        tap(lookVideo().mDataBinding.tvLookVideoShare);
        Intent send = shared();
        assertEquals("video/*", send.getType());
        // For video only the type and the presence of a stream are checked.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anItemWithoutAPathTakesNoTaps() throws Exception {
        // A video row with an empty path.
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "");
        HomeVideoActivity s = open(R.id.tvHomeVideo, R.id.rvVideoList, 1);
        tap(cell(s.mDataBinding.rvHomeVideoList, 0, 0));
        LookVideoActivity look = (LookVideoActivity) AppTests.next();
        // Each action is tapped once: favourite, full screen, delete and share.
        for (View v : new View[]{look.mDataBinding.ivLookVideoColl, look.mDataBinding.ivVideoScreen, look.mDataBinding.tvLookVideoDelete, look.mDataBinding.tvLookVideoShare}) tap(v);
        // Lets pending work run, so the asserts below can't pass just because that work hasn't run
        // yet.
        GalleryJobsTest.settle();
        // No activity was started by any of the taps, so neither PlayActivity nor a share intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        // No favourite was saved either.
        assertEquals(0, in("myColl").length);
    }
}
