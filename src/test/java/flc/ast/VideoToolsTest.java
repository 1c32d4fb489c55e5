/*
 * Checks the video tools end to end: each test makes small solid-colour MP4s with the ffmpeg
 * command line, registers them in a fresh gallery, and opens a tool through PhotoToolsTest.picker
 * and openTool. Each test then works the screen and saves. Robolectric's VideoView plays nothing,
 * so prepared feeds the player's size and ready callback by hand. Results are read back with
 * ffprobe for size and duration, and with ffmpeg for single frames as raw RGB, checked by colour.
 * Both programs must be on the path, and run fails the test on any nonzero exit.
 */
package flc.ast;

import static flc.ast.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.ClipTrackView;
import com.banshengyanyu.bottomtrackviewlib.ClipVideoTrackView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.bean.MyAlbumItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import xiangce.facai.lanpu.R;

/** The six video tools, reached from HomeActivity's tool search; ffmpeg does the work, ffprobe checks it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToolsTest {

    /**
     * The gallery for this test; saved lists the videos the app writes, and the save checks expect
     * exactly one.
     */
    private AppTests.Media media;

    @Before
    public void setUp() {
        media = AppTests.fresh();
    }

    @Test
    public void speedSavesTwiceAsFast() throws Exception {
        String src = video("a", "red", "lime", "blue", "white");
        Activity speed = openTool("Video speed", src);
        speed.findViewById(R.id.tvVideoSpeed2).performClick();
        speed.findViewById(R.id.ivVideoSpeedSave).performClick();
        // Four one-second colours make a 4 s input, so doubling the speed leaves 2 s, within 0.3
        // s.
        assertEquals(2.0, duration(saved()), 0.3);
    }

    @Test
    public void cropKeepsASquare() throws Exception {
        String src = video("a", "red", "blue");
        Activity crop = openTool("Video crop", src);
        // Only after the player reports the 160x120 size does the crop have a frame to work from.
        prepared(crop, 160, 120);
        row(crop.findViewById(R.id.rvCropList), 1).performClick();
        crop.findViewById(R.id.ivVideoCropSave).performClick();
        String size = probe(saved(), "stream=width,height");
        // The square must be 120 x 120, the full height, though 118 x 118 is also accepted.
        assertTrue(size, size.equals("120,120") || size.equals("118,118"));
    }

    @Test
    public void reverseThenSave() throws Exception {
        String src = video("a", "red", "blue");
        Activity upend = openTool("Video reverse", src);
        VideoView player = upend.findViewById(R.id.videoView);
        upend.findViewById(R.id.tvVideoUpendKind2).performClick();
        // The player's path moves away from the source once the reversed copy is ready, so that
        // change marks the end of the reversal.
        AppTests.waitFor(() -> !src.equals(shadowOf(player).getVideoPath()));
        // forward plays the video as given; reverse again reverses that
        upend.findViewById(R.id.tvVideoUpendKind1).performClick();
        assertEquals(src, shadowOf(player).getVideoPath());
        upend.findViewById(R.id.tvVideoUpendKind2).performClick();
        AppTests.waitFor(() -> !src.equals(shadowOf(player).getVideoPath()));
        upend.findViewById(R.id.ivVideoUpendSave).performClick();
        File out = saved();
        assertEquals(2.0, duration(out), 0.3);
        // The 2 s input is red then blue; reversed, blue comes first at 0.2 s and red last at 1.8
        // s.
        assertEquals(Color.BLUE, colourAt(out, 0.2));
        assertEquals(Color.RED, colourAt(out, 1.8));
    }

    @Test
    public void trimKeepsThePartBetweenTheHandles() throws Exception {
        String src = video("a", "red", "lime", "blue", "white");
        Activity cut = openTool("Video trim", src);
        ClipTrackView track = ((ClipVideoTrackView) cut.findViewById(R.id.clipVideoTrackView)).getClipVideoTrackView();
        // The start handle goes from 0 to 1 s and the end handle from 4 s to 3 s, keeping seconds
        // 1 to 3: lime and blue. Lime is full green, which colourAt returns as Color.GREEN.
        drag(track, 0, 1000);
        drag(track, 4000, 3000);
        assertEquals("00:01", ((TextView) cut.findViewById(R.id.tvCutStartTime)).getText().toString());
        assertEquals("00:03", ((TextView) cut.findViewById(R.id.tvCutEndTime)).getText().toString());
        cut.findViewById(R.id.ivVideoCutSave).performClick();
        File out = saved();
        assertEquals(2.0, duration(out), 0.3);
        assertEquals(Color.GREEN, colourAt(out, 0.2));
        assertEquals(Color.BLUE, colourAt(out, 1.8));
    }

    @Test
    public void joinInTheChosenOrder() throws Exception {
        String red = video("red", "red");
        String blue = video("blue", "blue", "blue");
        Activity join = openTool("Video join", red, blue);
        // The switch swaps the order, so the 2 s blue video comes before the 1 s red one: blue at
        // 0.5 s and red at 2.5 s of the 3 s result.
        join.findViewById(R.id.ivVideoSplitSwitch).performClick();
        join.findViewById(R.id.ivVideoSplitSave).performClick();
        File out = saved();
        assertEquals(3.0, duration(out), 0.3);
        assertEquals(Color.BLUE, colourAt(out, 0.5));
        assertEquals(Color.RED, colourAt(out, 2.5));
    }

    @Test
    public void textIsBurnedIn() throws Exception {
        String src = video("a", "black", "black");
        Activity text = openTool("Video text", src);
        prepared(text, 160, 120);
        ((EditText) text.findViewById(R.id.etVideoText)).setText("Hi");
        // The colour in row 5 is expected to show as yellow on the black video.
        row(text.findViewById(R.id.rvColorList), 5).performClick();
        text.findViewById(R.id.ivVideoTextSave).performClick();
        File out = saved();
        assertEquals(2.0, duration(out), 0.3);
        // More than 10 yellow pixels in the frame at 1 s stands for the burned-in text.
        assertTrue(yellowPixels(out) > 10);
    }

    @Test
    public void fullScreenPlaysTheVideo() throws Exception {
        String src = video("a", "red");
        Activity cut = openTool("Video trim", src);
        cut.findViewById(R.id.ivVideoScreen).performClick();
        AppTests.idle();
        Activity play = AppTests.next();
        ShadowVideoView player = shadowOf((VideoView) play.findViewById(R.id.videoView));
        assertEquals(src, player.getVideoPath());
        // The full-screen player must be given the same file and be playing it.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void checksBeforeSaving() throws Exception {
        String a = video("a", "red", "blue");
        assertEquals("Choose Reverse first", toastAfter(openTool("Video reverse", a).findViewById(R.id.ivVideoUpendSave)));
        assertEquals("Move the handles to choose a part first", toastAfter(openTool("Video trim", a).findViewById(R.id.ivVideoCutSave)));
        assertEquals("Please enter some text", toastAfter(openTool("Video text", a).findViewById(R.id.ivVideoTextSave)));
        // the join needs two videos: Start with one opens nothing
        assertNull(openTool("Video join", a));
    }

    @Test
    public void ffmpegFailureReachesTheScreen() throws Exception {
        File bad = new File(AppTests.root(), "DCIM/bad.mp4");
        bad.getParentFile().mkdirs();
        // A file with text in place of video data, so every ffmpeg step on it fails.
        Files.write(bad.toPath(), "not a video".getBytes());
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bad.getPath());
        Activity upend = openTool("Video reverse", bad.getPath());
        // The failed reversal leaves nothing to save, so saving afterwards still asks for Reverse
        // first.
        assertEquals("Reversing failed", toastAfter(upend.findViewById(R.id.tvVideoUpendKind2)));
        assertEquals("Choose Reverse first", toastAfter(upend.findViewById(R.id.ivVideoUpendSave)));
        assertEquals("Saving failed", toastAfter(openTool("Video speed", bad.getPath()).findViewById(R.id.ivVideoSpeedSave)));
        assertEquals("Saving failed", toastAfter(openTool("Video crop", bad.getPath()).findViewById(R.id.ivVideoCropSave)));
        assertTrue(media.saved.isEmpty());
    }

    @Test
    public void aPickWithoutAPathPlaysNothing() throws Exception {
        // Registers a gallery video whose path is empty; openTool then picks it by matching the
        // empty path.
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "");
        for (String tool : new String[]{"Video crop", "Video reverse", "Video trim", "Video text"}) {
            Activity screen = openTool(tool, "");
            screen.findViewById(R.id.ivVideoPlay).performClick();
            assertNull(shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoPath());
        }
    }

    // ---- the app's way there

    /** The tool's picker -> pick the videos in the gallery -> Start; the tool's screen (null if none). */
    private Activity openTool(String tool, String... picks) throws Exception {
        Activity sel = PhotoToolsTest.picker(tool);
        // Row 0 is the picker's single group, and its inner list holds the gallery items.
        RecyclerView grid = row(sel.findViewById(R.id.rvSelAlbumList1), 0).findViewById(R.id.rvAlbumItemList);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (String pick : picks) {
            for (int i = 0; i < items.getItemCount(); i++) {
                // Every item whose path equals the pick is tapped, so a path with no item taps
                // nothing.
                if (((MyAlbumItemBean) items.getItem(i)).getPath().equals(pick)) row(grid, i).performClick();
            }
            AppTests.idle();
        }
        sel.findViewById(R.id.tvSelAlbumStart).performClick();
        AppTests.idle();
        // Peeks without consuming, so that when a screen was started, next() below still takes it.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) return null;
        Activity screen = AppTests.next();
        later(50);
        return screen;
    }

    /** What the platform's player does once the video is open (Robolectric's VideoView opens none). */
    private static void prepared(Activity screen, int width, int height) {
        VideoView view = screen.findViewById(R.id.videoView);
        // VideoView's own size fields are set so that its measuring uses the given size after
        // requestLayout.
        ReflectionHelpers.setField(view, "mVideoWidth", width);
        ReflectionHelpers.setField(view, "mVideoHeight", height);
        view.requestLayout();
        // The ready callback gets a MediaPlayer that reports the same size, standing in for an
        // opened file.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
        later(100);
    }

    /** Drags the track's handle at fromMs to toMs (the track spans the 4 s test video). */
    private static void drag(ClipTrackView track, long fromMs, long toMs) {
        // Each handle is 14 dp wide, and the track between the two handles covers 4000 ms. For a
        // 400 px track at density 1, perMs = (400 − 28) / 4000 = 0.093, so 1000 ms lands at 14 +
        // 93 = 107 px.
        float handle = 14 * track.getResources().getDisplayMetrics().density;
        float perMs = (track.getWidth() - 2 * handle) / 4000f;
        // The 0.3 px added to the target places the drop a little past the exact millisecond
        // position.
        float from = handle + fromMs * perMs, to = handle + toMs * perMs + 0.3f;
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 5, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 5, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 5, 0));
    }

    /** Clicks the view and waits for the toast that follows. */
    private static String toastAfter(View view) {
        // The count from before the click is kept so that an older toast is not mistaken for the
        // one this click shows.
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        until(() -> ShadowToast.shownToastCount() > shown);
        return AppTests.toast();
    }

    /** Waits for the save to end: the toast, back to HomeActivity, and the video the app put into the gallery. */
    private File saved() throws Exception {
        // Waits for the first toast, which must be the save's own.
        until(() -> AppTests.toast() != null);
        assertEquals("Saved", AppTests.toast());
        assertTrue(AppTests.next() instanceof HomeActivity);
        assertEquals(1, media.saved.size());
        return media.saved.get(0);
    }

    // ---- test data and checks

    /** A gallery video of 160x120, one second of each colour. */
    private String video(String name, String... colours) throws Exception {
        File dir = new File(AppTests.root(), "DCIM");
        dir.mkdirs();
        String path = new File(dir, name + ".mp4").getPath();
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < colours.length; i++) {
            // Each colour becomes a 160x120 source at 10 frames per second lasting 1 s. For "red",
            // "blue" the graph is
            // color=red:s=160x120:r=10:d=1[c0];color=blue:s=160x120:r=10:d=1[c1];[c0][c1]concat=n=2[out0].
            graph.append("color=").append(colours[i]).append(":s=160x120:r=10:d=1[c").append(i).append("];");
        }
        for (int i = 0; i < colours.length; i++) {
            graph.append("[c").append(i).append(']');
        }
        graph.append("concat=n=").append(colours.length).append("[out0]");
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", graph.toString(), "-pix_fmt", "yuv420p", path);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
        // The shadow retriever reports the length in milliseconds as text, such as "2000" for two
        // colours, since it cannot read the file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, colours.length * 1000 + "");
        return path;
    }

    private static String probe(File f, String entries) throws Exception {
        // csv=p=0 prints bare values on one line, such as "120,120", for the first video stream.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries, "-of", "csv=p=0", f.getPath()).trim();
    }

    private static double duration(File f) throws Exception {
        return Double.parseDouble(probe(f, "format=duration"));
    }

    /** The frame at the given second as RGB bytes. */
    private static byte[] frame(File f, double second) throws Exception {
        // -ss seeks to the second before decoding one frame as packed RGB to standard output.
        // ISO-8859-1 maps every byte to one char and back, so the bytes come through intact.
        return run("ffmpeg", "-v", "error", "-ss", "" + second, "-i", f.getPath(), "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The colour of the frame's corner, each channel rounded to 0 or 255. */
    private static int colourAt(File f, double second) throws Exception {
        byte[] rgb = frame(f, second);
        // The first three bytes are the top-left pixel, and each channel above 128 counts as full.
        return Color.rgb((rgb[0] & 0xff) > 128 ? 255 : 0, (rgb[1] & 0xff) > 128 ? 255 : 0, (rgb[2] & 0xff) > 128 ? 255 : 0);
    }

    private static int yellowPixels(File f) throws Exception {
        byte[] rgb = frame(f, 1);
        int n = 0;
        for (int i = 0; i + 2 < rgb.length; i += 3) {
            // Yellow here is strong red and green with blue at least 60 below red.
            if ((rgb[i] & 0xff) > 100 && (rgb[i + 1] & 0xff) > 100 && (rgb[i + 2] & 0xff) < (rgb[i] & 0xff) - 60) n++;
        }
        return n;
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).start();
        byte[] out;
        try (InputStream in = p.getInputStream()) {
            // Standard output is read to its end before waitFor, so the process cannot stall on a
            // full pipe.
            out = in.readAllBytes();
        }
        // A nonzero exit fails the test, with the program's error output as the message.
        assertEquals(new String(p.getErrorStream().readAllBytes()), 0, p.waitFor());
        return new String(out, StandardCharsets.ISO_8859_1);
    }
}
