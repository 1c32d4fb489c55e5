/*
 * Checks HomeActivity under Robolectric in two tests. The first makes one public album folder,
 * checks that the album list shows it by name, and renders the whole window into a PNG under
 * target/ in the working directory. The second taps each home entry in turn and matches the screen
 * each one opens, checks that the search box's text is passed on to the tool search, and then
 * checks that taps are ignored while the album sort menu is open.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.EncryptAlbumActivity;
import flc.ast.activity.HomeCollActivity;
import flc.ast.activity.HomePictureActivity;
import flc.ast.activity.HomeVideoActivity;
import flc.ast.activity.RecycleBinActivity;
import flc.ast.activity.SearchToolActivity;

import xiangce.facai.lanpu.R;

/** The start: HomeActivity under Robolectric shows the album list; a picture of its first screen goes to target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void homeShowsTheAlbumsAndWritesItsScreen() throws Exception {
        // The folder name under myPublic is what the album row is expected to show.
        assertTrue(new File(AppTests.root(), "myPublic/Trip").mkdirs());
        HomeActivity home = AppTests.start(HomeActivity.class);

        RecyclerView list = home.findViewById(R.id.rvAlbumPublic);
        // The folder made above must be the only album listed.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tvMyAlbumItemName);
        assertEquals("Trip", name.getText().toString());

        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the image covers the whole window as laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the picture is written under the directory the tests run from.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void eachEntryOpensItsScreenUnlessTheSortMenuIsOpen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        HomeActivity home = AppTests.start(HomeActivity.class);
        // entries and screens are parallel arrays: the tap on entries[i] must open screens[i].
        int[] entries = {R.id.tvHomePicture, R.id.tvHomeVideo, R.id.tvHomeColl, R.id.tvHomeRecycle, R.id.tvHomeEncrypt};
        Class<?>[] screens = {HomePictureActivity.class, HomeVideoActivity.class, HomeCollActivity.class,
                RecycleBinActivity.class, EncryptAlbumActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // The same home is tapped each time, and each opened screen is taken off before the
            // next tap, so every check sees only the screen just opened.
            assertEquals(screens[i], AppTests.next().getClass());
        }
        ((TextView) home.findViewById(R.id.etHomeSearch)).setText("Crop");
        home.findViewById(R.id.tvHomeSearch).performClick();
        Activity search = AppTests.next();
        assertEquals(SearchToolActivity.class, search.getClass());
        assertEquals("Crop", ((TextView) search.findViewById(R.id.etSearchTool)).getText().toString());

        // the album list's sort menu tells the home to take no taps while it is open
        home.findViewById(R.id.llAlbumSort).performClick();
        // Lets the menu open before the tap is tried.
        AppTests.idle();
        home.findViewById(R.id.tvHomePicture).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Choosing a sort order closes the menu, and after that a tap on an entry opens its screen
        // again.
        home.findViewById(R.id.tvAlbumSortName).performClick();
        AppTests.idle();
        home.findViewById(R.id.tvHomePicture).performClick();
        assertEquals(HomePictureActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
