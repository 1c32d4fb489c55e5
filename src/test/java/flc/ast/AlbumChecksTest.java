/*
 * Robolectric tests that drive the album screens with empty, duplicate or wrong input and check
 * that each is refused: a toast or error label appears, the dialog or screen stays, and no file,
 * preference or new screen results. They share AlbumJobsTest's static helpers and its setup, so
 * both classes start from the same state and media store.
 */
package flc.ast;

import static flc.ast.AlbumJobsTest.*;
import static flc.ast.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.*;
import stark.common.basic.utils.SPUtil;
import xiangce.facai.lanpu.R;

/** The checks the album screens make on the user's input. */
@RunWith(RobolectricTestRunner.class)
public class AlbumChecksTest {

    @Before
    public void setUp() {
        // AlbumJobsTest.setUp sets the static media field from AppTests.fresh, and helpers such as
        // gallery use that field; calling it here gives these tests the same starting state.
        new AlbumJobsTest().setUp();
    }

    /**
     * True when no activity launch is pending; getNextStartedActivity removes the entry it
     * returns, so each call only sees launches made since the previous call.
     */
    private static boolean nothingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    @Test
    public void createRefusesEmptyAndExistingNames() throws Exception {
        // An empty name and then the existing name Trip are both refused with their own toast, the
        // screen stays open and myPublic still holds one album.
        albums("myPublic/Trip");
        HomeActivity home = home();
        tap(home.findViewById(R.id.ivAlbumAdd));
        CreateAlbumActivity create = (CreateAlbumActivity) AppTests.next();
        tap(create.mDataBinding.tvCreateAlbumRight);
        assertEquals(str(R.string.please_input_album_name), AppTests.toast());
        create.mDataBinding.etCreateAlbumName.setText("Trip");
        tap(create.mDataBinding.tvCreateAlbumRight);
        assertEquals(str(R.string.album_name_exists), AppTests.toast());
        assertFalse(create.isFinishing());
        assertEquals(1, count("myPublic"));
    }

    @Test
    public void renameNeedsANameAndDeleteCanBeCancelled() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        HomeActivity home = home();
        more(home, R.id.rvAlbumPublic, 0);
        // An empty rename keeps the rename dialog up, so it is closed with its own cancel button
        // before the delete path is tried.
        rename("");
        assertEquals(str(R.string.please_input_album_name), AppTests.toast());
        assertTrue(dialog().isShowing());
        dialogClick(R.id.tvDialogRenameCancel);
        more(home, R.id.rvAlbumPublic, 0);
        dialogClick(R.id.tvDialogMoreDelete);
        dialogClick(R.id.tvDialogDeleteCancel);
        later(1000);
        assertTrue(file("myPublic/Trip/a.jpg").exists());

        // the same checks in the search results, and a search needs a keyword
        tap(home.findViewById(R.id.ivAlbumSearch));
        SearchAlbumActivity search = (SearchAlbumActivity) AppTests.next();
        tap(search.mDataBinding.ivSearchAlbum);
        assertEquals(str(R.string.please_input_key_text), AppTests.toast());
        search.mDataBinding.etSearchAlbum.setText("Tr");
        tap(search.mDataBinding.ivSearchAlbum);
        later(1000);
        more(search, R.id.rvSearchList, 0);
        // Clears the toasts already shown, since the refusal expected next has the same text as
        // the one asserted earlier and would otherwise match it.
        ShadowToast.reset();
        rename("");
        assertEquals(str(R.string.please_input_album_name), AppTests.toast());
        assertTrue(dialog().isShowing());
        assertTrue(file("myPublic/Trip").exists());
    }

    @Test
    public void openSortMenuIgnoresOtherTaps() throws Exception {
        albums("myPublic/Trip", "myPrivacy/Secret1");
        ActivityController<HomeActivity> front = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = front.get();
        // Opens the sort menu; while it is open, the add, search, private-space and picture
        // buttons, a row and a row's more button must all do nothing.
        tap(home.findViewById(R.id.llAlbumSort));
        for (int id : new int[]{R.id.ivAlbumAdd, R.id.ivAlbumSearch, R.id.tvHomeEncrypt, R.id.tvHomePicture}) {
            tap(home.findViewById(id));
        }
        openRow(home.findViewById(R.id.rvAlbumPublic), 0);
        tap(row(home.findViewById(R.id.rvAlbumPublic), 0).findViewById(R.id.ivMyAlbumItemMore));
        assertTrue(nothingStarted());
        assertNull(dialog());
        // A second tap on the sort control closes the menu, after which the private-space button
        // opens its screen again.
        tap(home.findViewById(R.id.llAlbumSort));
        tap(home.findViewById(R.id.tvHomeEncrypt));
        // Home is paused by hand, as Android would pause it before the next screen comes up.
        front.pause();
        ActivityController<EncryptAlbumActivity> back = nextController();
        EncryptAlbumActivity space = back.get();
        // The private space follows the same rule: with its own sort menu open, add, search and an
        // album row start nothing.
        tap(space.mDataBinding.llEncryptAlbumSort);
        tap(space.mDataBinding.ivEncryptAlbumAdd);
        tap(space.mDataBinding.ivEncryptAlbumSearch);
        tap(row(space.mDataBinding.rvEncryptAlbumList, 0));
        assertTrue(nothingStarted());
        // Back with the private space's menu still open: the home takes taps again
        back.pause().stop().destroy();
        front.resume();
        tap(home.findViewById(R.id.tvHomePicture));
        assertFalse(nothingStarted());
    }

    /**
     * After a wrong or mismatched PIN the error shows, hides again within 500 ms, and the input is
     * emptied for the next try.
     */
    private static void waitError(PasswordActivity p) {
        assertEquals(View.VISIBLE, p.mDataBinding.tvPasswordError.getVisibility());
        later(500);
        assertEquals(View.GONE, p.mDataBinding.tvPasswordError.getVisibility());
        assertEquals("", p.mDataBinding.etPasswordInput.getText().toString());
    }

    @Test
    public void pinChecks() throws Exception {
        albums("myPrivacy/Secret1");
        PasswordActivity p = privateAlbum(home());
        // Clearing the input after one digit must also clear the first digit box.
        typePin(p, "1");
        p.mDataBinding.etPasswordInput.getText().clear();
        assertEquals("", p.mDataBinding.tvPassword1.getText().toString());
        // A confirmation that differs from the first PIN shows the error and stores nothing; a
        // further 1234 then brings up the question panel.
        typePin(p, "1234");
        typePin(p, "1235");
        waitError(p);
        assertFalse(SPUtil.getBoolean(p, "isHavePassword", false));
        typePin(p, "1234");
        assertEquals(View.VISIBLE, p.mDataBinding.llPasswordSetProblem.getVisibility());
        // no answer, no way to reset: nothing is saved
        tap(p.mDataBinding.tvPasswordSave);
        assertEquals(str(R.string.please_input_answer), AppTests.toast());
        assertFalse(SPUtil.getBoolean(p, "isHavePassword", false));
        p.mDataBinding.etPasswordProblem.setText("pet");
        p.mDataBinding.etPasswordAnswer.setText("cat");
        tap(p.mDataBinding.tvPasswordSave);

        // With PIN 1234 now saved, a wrong PIN shows the error and opens nothing.
        typePin(p, "0000");
        waitError(p);
        assertTrue(nothingStarted());
        assertFalse(p.isFinishing());

        // Forgotten-PIN path: an empty answer and the wrong answer dog are both refused, and the
        // check button stays visible.
        tap(p.mDataBinding.tvPasswordUpend);
        tap(p.mDataBinding.tvPasswordRight);
        assertEquals(str(R.string.please_input_answer), AppTests.toast());
        p.mDataBinding.etPasswordCheckAnswer.setText("dog");
        tap(p.mDataBinding.tvPasswordRight);
        assertEquals(str(R.string.answer_error), AppTests.toast());
        assertEquals(View.VISIBLE, p.mDataBinding.tvPasswordRight.getVisibility());
    }

    @Test
    public void albumActionsNeedASelection() throws Exception {
        albums("myPublic/Empty");
        HomeActivity home = home();
        openRow(home.findViewById(R.id.rvAlbumPublic), 0);
        // An album with no files shows the empty view and a count of 0, and edit mode does not
        // open.
        MyAlbumActivity empty = (MyAlbumActivity) AppTests.next();
        later(100);
        assertEquals(View.VISIBLE, empty.mDataBinding.tvAlbumNoData.getVisibility());
        assertEquals("0", empty.mDataBinding.tvAlbumImageCount.getText().toString());
        tap(empty.mDataBinding.ivMyAlbumEdit);
        assertEquals(View.GONE, empty.mDataBinding.llAlbumEdit.getVisibility());

        put("myPublic/Trip/a.jpg", 10, 0);
        // Empty is removed so that the first public row, which publicAlbum opens, is Trip.
        file("myPublic/Empty").delete();
        MyAlbumActivity album = publicAlbum();
        tap(album.mDataBinding.ivMyAlbumEdit);
        // With edit mode on but nothing ticked, share, favourite and delete must start nothing and
        // must copy or move no file.
        for (View v : new View[]{album.mDataBinding.tvMyAlbumShare, album.mDataBinding.tvMyAlbumColl,
                album.mDataBinding.tvMyAlbumDelete}) {
            tap(v);
        }
        later(1000);
        assertTrue(nothingStarted());
        assertEquals(0, count("myColl") + count("myRecycle"));
        assertTrue(file("myPublic/Trip/a.jpg").exists());

        // the picker: Start with nothing ticked, and at most 9 ticks
        AddAlbumActivity add = gallery(album, 10);
        tap(add.mDataBinding.tvAddAlbumStart);
        assertFalse(add.isFinishing());
        RecyclerView grid = items(add.mDataBinding.rvAddAlbumList, 0, R.id.rvAlbumItemList);
        for (int i = 0; i < 10; i++) tap(row(grid, i));
        assertEquals(String.format(str(R.string.add_album_num_text), "9"), add.mDataBinding.tvAddAlbumNum.getText().toString());
    }

    @Test
    public void encryptNeedsAPrivateAlbum() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        MyAlbumActivity album = publicAlbum();
        // Group 0 holds a.jpg, so one item is selected when encrypt is tapped while no private
        // album exists.
        selectGroup(album, 0);
        tap(album.mDataBinding.tvMyAlbumEncrypt);
        assertEquals(str(R.string.no_encrypt_album), AppTests.toast());
        assertNull(dialog());
        assertEquals(1, count("myPublic/Trip"));
    }
}
