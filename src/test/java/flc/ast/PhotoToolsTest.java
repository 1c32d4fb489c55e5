/*
 * Checks the photo tools end to end: each test fills a fresh gallery with three generated PNG
 * photos, goes from HomeActivity's tool search through SelAlbumActivity's picker to a tool screen,
 * works the tool, saves, and decodes the single file the app records in media.saved. The saved
 * pictures are checked by sampling pixels against colours known from the generated photos. The
 * helpers must run in order: setUp fills the gallery, picker reaches the picker screen, pick
 * chooses photos, and tool taps Start to open the tool screen. save then taps the tool's save
 * button and waits for the progress dialog to close.
 */
package flc.ast;

import static flc.ast.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.PictureCropActivity;
import flc.ast.activity.PictureSplitActivity;
import flc.ast.activity.SearchToolActivity;
import flc.ast.activity.SelAlbumActivity;

import xiangce.facai.lanpu.R;

/** The tool search and the six photo tools, reached from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {

    /**
     * Four vertical bands, each 50 px wide across the 200 px stripes photo, so every band lands at
     * a known x for the crop, filter and adjust checks.
     */
    private static final int[] STRIPES = {Color.rgb(200, 40, 40), Color.rgb(40, 200, 40), Color.rgb(40, 40, 200), Color.rgb(100, 80, 60)};

    /**
     * The gallery for this test, made fresh in setUp; its saved list holds the files the app
     * writes, so each save check can expect exactly one.
     */
    private AppTests.Media media;

    @Before
    public void setUp() throws Exception {
        media = AppTests.fresh();
        // Newest first in the picker: stripes, then a plain green and a plain blue photo.
        Bitmap stripes = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            // x / 50 picks the band: x = 120 gives index 2, and x = 199 gives 3, the last band.
            for (int y = 0; y < 100; y++) stripes.setPixel(x, y, STRIPES[x / 50]);
        }
        photo("stripes.png", stripes, 1);
        photo("green.png", plain(Color.rgb(0, 160, 0)), 2);
        photo("blue.png", plain(Color.rgb(0, 0, 220)), 3);
    }

    private static Bitmap plain(int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void photo(String name, Bitmap bitmap, int age) throws Exception {
        File file = new File(AppTests.root(), "pics/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The age is counted in minutes back from now, in long arithmetic, so age 1 makes the
        // stripes photo the newest and age 3 the blue one the oldest.
        file.setLastModified(System.currentTimeMillis() - age * 60000L);
        // Registers the file as an external image so that the app's picker lists it.
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file.getPath());
    }

    /** Home: searches for the tool, picks it and lands on the picker (VideoToolsTest goes this way too). */
    static SelAlbumActivity picker(String tool) throws Exception {
        HomeActivity home = AppTests.start(HomeActivity.class);
        ((EditText) home.findViewById(R.id.etHomeSearch)).setText(tool);
        home.findViewById(R.id.tvHomeSearch).performClick();
        SearchToolActivity search = (SearchToolActivity) AppTests.next();
        // Gives the search screen a second before its result list is read.
        later(1000);
        RecyclerView tools = search.findViewById(R.id.rvSearchList);
        // The tool name must match exactly one tool, because row 0 is the one tapped.
        assertEquals(1, tools.getAdapter().getItemCount());
        row(tools, 0).performClick();
        SelAlbumActivity sel = (SelAlbumActivity) AppTests.next();
        RecyclerView groups = sel.findViewById(R.id.rvSelAlbumList1);
        // Waits until the picker has loaded its one group, which holds all three photos.
        AppTests.waitFor(() -> groups.getAdapter().getItemCount() == 1);
        return sel;
    }

    /** Taps photo i in the picker (0 = newest). */
    private static void pick(SelAlbumActivity sel, int i) {
        // Row 0 of the outer list is that single group, and its inner list holds the photos,
        // newest first.
        RecyclerView group = row(sel.findViewById(R.id.rvSelAlbumList1), 0).findViewById(R.id.rvAlbumItemList);
        tap(row(group, i));
    }

    /** Picks the photos and taps Start: the tool screen. */
    private Activity tool(String tool, int... photos) throws Exception {
        SelAlbumActivity sel = picker(tool);
        for (int i : photos) pick(sel, i);
        sel.findViewById(R.id.tvSelAlbumStart).performClick();
        return AppTests.next();
    }

    /** Taps save and waits for the picture the tool writes into the gallery. */
    private Bitmap save(Activity screen, int saveId) {
        screen.findViewById(saveId).performClick();
        later(500);
        // The save shows a dialog, and the file is read only after that dialog has closed.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, media.saved.size());
        return BitmapFactory.decodeFile(media.saved.get(0).getPath());
    }

    private static void assertColor(int expected, int actual, int tolerance) {
        // The colours are shown in hex in the message, so a failure shows both ARGB values.
        String msg = Integer.toHexString(expected) + " != " + Integer.toHexString(actual);
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance);
        assertTrue(msg, Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance);
        assertTrue(msg, Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    @Test
    public void searchFindsTheToolAndPickingShowsThePhoto() throws Exception {
        SelAlbumActivity sel = picker("Crop");
        pick(sel, 0);
        RecyclerView strip = sel.findViewById(R.id.rvSelAlbumList2);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals("Selected 1/1 picture", ((TextView) sel.findViewById(R.id.tvSelAlbumNum)).getText().toString());
        // Crop takes one photo, so a second pick replaces the first instead of adding to the
        // strip.
        pick(sel, 1);
        assertEquals(1, strip.getAdapter().getItemCount());
        sel.findViewById(R.id.tvSelAlbumStart).performClick();
        // The path handed to the crop screen is the last pick, index 1, which is the green photo.
        assertEquals(new File(AppTests.root(), "pics/green.png").getPath(), PictureCropActivity.imgPath);
    }

    @Test
    public void cropOneToOneSavesTheMiddleSquare() throws Exception {
        Activity crop = tool("Crop", 0);
        later(100);
        // Row 1 of the crop list is the 1:1 ratio. On the 200x100 stripes photo the middle square
        // spans about x 50 to 149, so 5 px in from the left lies in band 1 and 5 px from the right
        // lies in band 2.
        row(crop.findViewById(R.id.rvCropList), 1).performClick();
        Bitmap out = save(crop, R.id.ivPictureCropSave);
        // Allows one pixel either way on the 100 px side.
        assertTrue(Math.abs(out.getWidth() - 100) <= 1);
        assertEquals(out.getWidth(), out.getHeight());
        assertColor(STRIPES[1], out.getPixel(5, 50), 0);
        assertColor(STRIPES[2], out.getPixel(out.getWidth() - 5, 50), 0);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void filterInvertShowsTheInvertedPhotoAndOriginalSavesTheOriginal() throws Exception {
        Activity filter = tool("Filter", 0);
        row(filter.findViewById(R.id.rvFilterList), 3).performClick();
        // Waits for the filter's progress dialog to close before the shown picture is taken.
        AppTests.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The shown bitmap is kept before row 0, the original, is chosen again, so the test can
        // check both the inverted preview and the untouched saved file.
        Bitmap shown = ((BitmapDrawable) ((ImageView) filter.findViewById(R.id.ivPictureFilterImg)).getDrawable()).getBitmap();
        row(filter.findViewById(R.id.rvFilterList), 0).performClick();
        Bitmap out = save(filter, R.id.ivPictureFilterSave);
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        for (int i = 0; i < 4; i++) {
            int c = STRIPES[i];
            // Inversion takes each channel from 255: band 0 (200, 40, 40) is expected as (55, 215,
            // 215) in the middle of its band, at x = 25.
            assertColor(Color.rgb(255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c)), shown.getPixel(i * 50 + 25, 50), 0);
            assertColor(c, out.getPixel(i * 50 + 25, 50), 0);
        }
        assertTrue(filter.isFinishing());
    }

    private static int grey(int c) {
        // Weighted luminance with weights that sum to 1.0, so a grey input keeps its value. Band 0
        // (200, 40, 40) gives 42.6 + 28.6 + 2.88 = 74.08, truncated to 74.
        return (int) (0.213F * Color.red(c) + 0.715F * Color.green(c) + 0.072F * Color.blue(c));
    }

    @Test
    public void adjustSavesBrightnessContrastAndSaturation() throws Exception {
        Activity adjust = tool("Adjust", 0);
        // Each adjust kind is chosen first, so that its own slider is the one on screen when it is
        // set.
        adjust.findViewById(R.id.llPictureAdjustKind1).performClick();
        SeekBar brightness = adjust.findViewById(R.id.sbBrightness);
        brightness.setProgress(brightness.getMax());
        adjust.findViewById(R.id.llPictureAdjustKind2).performClick();
        SeekBar contrast = adjust.findViewById(R.id.sbContrast);
        contrast.setProgress(contrast.getMax());
        adjust.findViewById(R.id.llPictureAdjustKind3).performClick();
        ((SeekBar) adjust.findViewById(R.id.sbSaturation)).setProgress(0);
        Bitmap out = save(adjust, R.id.ivPictureAdjustSave);
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        for (int i = 0; i < 4; i++) {
            // saturation 0: grey; brightness 2: doubled; contrast +1: twice as far from 128
            int v = Math.max(0, Math.min(255, 4 * grey(STRIPES[i]) - 128));
            // The tolerance of 3 absorbs rounding in the app's colour matrices.
            assertColor(Color.rgb(v, v, v), out.getPixel(i * 50 + 25, 50), 3);
        }
        assertEquals("Saved", toast());
        // After this save the app starts HomeActivity, and the next started activity is checked
        // for that.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as the colour when the sum of its three channel differences is
                // under 12.
                if (Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                        + Math.abs(Color.blue(c) - Color.blue(color)) < 12) n++;
            }
        }
        return n;
    }

    @Test
    public void textIsSavedInTheChosenColour() throws Exception {
        // Photo 1 is the green one.
        Activity text = tool("Picture text", 1);
        ImageView image = text.findViewById(R.id.ivPictureTextImg);
        AppTests.waitFor(() -> image.getDrawable() != null);
        ((EditText) text.findViewById(R.id.etPictureText)).setText("Hello");
        row(text.findViewById(R.id.rvColorList), 2).performClick();
        Bitmap out = save(text, R.id.ivPictureTextSave);
        View area = text.findViewById(R.id.rlPictureTextView);
        assertEquals(area.getWidth(), out.getWidth());
        assertEquals(area.getHeight(), out.getHeight());
        // More than 100 pixels near the chosen colour stands for the drawn text.
        assertTrue(count(out, Color.parseColor("#E12D2D")) > 100);
        int side = Math.min(out.getWidth(), out.getHeight());
        // The square photo is fitted into the text area and centred, so its left edge sits at
        // (width − side) / 2. Three pixels inside that edge, at mid height, the photo's green
        // should show clear of the text.
        assertColor(Color.rgb(0, 160, 0), out.getPixel((out.getWidth() - side) / 2 + 3, out.getHeight() / 2), 2);
        assertEquals("Saved to the gallery", toast());
    }

    @Test
    public void drawingIsSavedWithTheChosenColourAndSize() throws Exception {
        Activity draw = tool("Draw", 2);
        ImageView image = draw.findViewById(R.id.ivPictureDrawImg);
        AppTests.waitFor(() -> image.getDrawable() != null);
        row(draw.findViewById(R.id.rvColorList), 2).performClick();
        ((SeekBar) draw.findViewById(R.id.sbDrawSize)).setProgress(20);
        View canvas = draw.findViewById(R.id.myDrawView);
        float y = canvas.getHeight() / 2F;
        long t = SystemClock.uptimeMillis();
        // A down, a move and an up event along one horizontal line at mid height draw a stroke
        // from 20 px in on the left to 20 px in on the right.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, canvas.getWidth() / 2F, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, canvas.getWidth() - 20, y, 0));
        Bitmap out = save(draw, R.id.ivPictureDrawSave);
        assertEquals(draw.findViewById(R.id.rlPictureDrawView).getWidth(), out.getWidth());
        // a red line 20 * 2 + 5 = 45 px thick over the blue photo
        int red = Color.parseColor("#E12D2D");
        int thick = 0;
        for (int j = 0; j < out.getHeight(); j++) {
            // Cuts a 1x1 bitmap at each row of the middle column, so count returns 1 exactly where
            // that pixel is near red. The number of such rows is the stroke's thickness.
            if (count(Bitmap.createBitmap(out, out.getWidth() / 2, j, 1, 1), red) == 1) thick++;
        }
        assertTrue("thickness " + thick, Math.abs(thick - 45) <= 3);
        // 40 px below the stroke's centre lies beyond its half thickness of about 22 px, so the
        // blue photo shows there.
        assertColor(Color.rgb(0, 0, 220), out.getPixel(out.getWidth() / 2, (int) y + 40), 2);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(draw.isFinishing());
    }

    @Test
    public void collageSavesBothPhotosInTheChosenLayout() throws Exception {
        // Photos 1 and 2 are the green and the blue ones, in that order.
        Activity split = tool("Collage", 1, 2);
        // Layout 2 puts the two photos side by side, which makes the saved frame wider than it is
        // tall.
        split.findViewById(R.id.ivPictureSplitKind2).performClick();
        AppTests.waitFor(() -> ((ImageView) split.findViewById(R.id.ivSplitView2Img1)).getDrawable() != null
                && ((ImageView) split.findViewById(R.id.ivSplitView2Img2)).getDrawable() != null);
        // A short wait after both images are set, before the frame is captured.
        later(100);
        Bitmap out = save(split, R.id.ivPictureSplitSave);
        View frame = split.findViewById(R.id.cvPictureSplitView2);
        assertEquals(frame.getWidth(), out.getWidth());
        assertEquals(frame.getHeight(), out.getHeight());
        assertTrue(out.getWidth() > out.getHeight());
        // The left quarter should show the first pick, green, and the right three quarters the
        // second, blue.
        assertColor(Color.rgb(0, 160, 0), out.getPixel(out.getWidth() / 4, out.getHeight() / 2), 2);
        assertColor(Color.rgb(0, 0, 220), out.getPixel(out.getWidth() * 3 / 4, out.getHeight() / 2), 2);
        assertEquals("Saved to the gallery", toast());
    }

    @Test
    public void checksRefuseEmptyInputAndTooFewPhotos() throws Exception {
        // empty search: nothing listed, and the search button asks for a keyword
        HomeActivity home = AppTests.start(HomeActivity.class);
        home.findViewById(R.id.tvHomeSearch).performClick();
        SearchToolActivity search = (SearchToolActivity) AppTests.next();
        later(1000);
        RecyclerView tools = search.findViewById(R.id.rvSearchList);
        // An empty search lists no tools.
        assertEquals(0, tools.getAdapter().getItemCount());
        search.findViewById(R.id.ivSearchTool).performClick();
        assertEquals("Please enter a keyword", toast());

        // the collage needs two photos: Start does nothing with none or one; a third is not taken
        ((EditText) search.findViewById(R.id.etSearchTool)).setText("Collage");
        search.findViewById(R.id.ivSearchTool).performClick();
        later(1000);
        row(tools, 0).performClick();
        SelAlbumActivity sel = (SelAlbumActivity) AppTests.next();
        AppTests.waitFor(() -> ((RecyclerView) sel.findViewById(R.id.rvSelAlbumList1)).getAdapter().getItemCount() == 1);
        View start = sel.findViewById(R.id.tvSelAlbumStart);
        start.performClick();
        // With no photo picked, Start opens nothing.
        assertNull(shadowOf(sel).getNextStartedActivity());
        pick(sel, 0);
        start.performClick();
        assertNull(shadowOf(sel).getNextStartedActivity());
        pick(sel, 1);
        // This third pick is not taken, so the strip stays at two.
        pick(sel, 2);
        assertEquals(2, ((RecyclerView) sel.findViewById(R.id.rvSelAlbumList2)).getAdapter().getItemCount());
        assertEquals("Selected 2/2 pictures", ((TextView) sel.findViewById(R.id.tvSelAlbumNum)).getText().toString());
        start.performClick();
        assertEquals(PictureSplitActivity.class.getName(), shadowOf(sel).getNextStartedActivity().getComponent().getClassName());

        // no text: nothing is saved
        Activity text = tool("Picture text", 0);
        text.findViewById(R.id.ivPictureTextSave).performClick();
        // Waits long enough for any save to have started before the toast and the gallery are
        // checked.
        later(1500);
        assertEquals("Please enter some text", toast());
        assertTrue(media.saved.isEmpty());
    }
}
