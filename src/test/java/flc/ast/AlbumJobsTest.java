/*
 * Robolectric tests that run each album job end to end from HomeActivity: creating, listing,
 * sorting, renaming, deleting and searching albums, setting and resetting the PIN, and, inside an
 * album, date grouping, adding gallery items, sharing, favouriting, encrypting and deleting. Each
 * test builds its files under AppTests.root with put or albums, drives the screens with taps, and
 * then checks both the views and the files on disk. The static helpers at the top are shared with
 * AlbumChecksTest, and setUp must run first because it sets the static media store that gallery
 * fills.
 */
package flc.ast;

import static flc.ast.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import flc.ast.activity.*;
import stark.common.basic.utils.SPUtil;
import xiangce.facai.lanpu.R;

/** The album jobs, each driven from HomeActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    /**
     * Milliseconds in a day. The long literal keeps daysAgo * DAY in long arithmetic, so put with
     * daysAgo 3 subtracts 259,200,000 ms.
     */
    static final long DAY = 24L * 3600 * 1000;

    // ---- shared steps (AlbumChecksTest uses them too) ----

    static AppTests.Media media;

    @Before
    public void setUp() {
        // Kept static so the static helpers, gallery in particular, can register pictures in it.
        media = AppTests.fresh();
    }

    static HomeActivity home() {
        return AppTests.start(HomeActivity.class);
    }

    static File file(String rel) {
        // Every test path, from myPublic to DCIM, is taken relative to AppTests.root.
        return new File(AppTests.root(), rel);
    }

    /**
     * Writes size zero bytes after creating the parent folders, then backdates the modification
     * time by daysAgo days. The size drives sort by size, and the date decides which date group
     * the file falls into.
     */
    static File put(String rel, int size, int daysAgo) throws Exception {
        File f = file(rel);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        f.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        return f;
    }

    static void untilToast(int text) {
        // Polls through until for the latest toast text to equal the string resource; used for
        // jobs that report after background work.
        until(() -> str(text).equals(AppTests.toast()));
    }

    static List<String> names(RecyclerView list) {
        return names(list, R.id.tvMyAlbumItemName);
    }

    static List<String> names(RecyclerView list, int textId) {
        // Reads one text view per adapter position through row, in adapter order, so list order
        // can be compared directly.
        List<String> ret = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ret.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return ret;
    }

    static Dialog dialog() {
        // The most recently shown dialog, or null when none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    static void dialogClick(int id) {
        tap(dialog().findViewById(id));
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void openRow(RecyclerView list, int pos) {
        tap(row(list, pos).findViewById(R.id.llMyAlbumItemView));
    }

    /** The "more" button of an album row. */
    static void more(Activity screen, int listId, int pos) {
        tap(row(screen.findViewById(listId), pos).findViewById(R.id.ivMyAlbumItemMore));
    }

    /** In the "more" sheet: rename to `name`. */
    static void rename(String name) {
        dialogClick(R.id.tvDialogMoreRename);
        ((EditText) dialog().findViewById(R.id.etDialogRename)).setText(name);
        dialogClick(R.id.tvDialogRenameRight);
    }

    static void typePin(PasswordActivity p, String digits) {
        // Appends one digit at a time and idles after each, so the PIN screen reacts to every
        // digit as it does when a user types.
        for (char c : digits.toCharArray()) {
            p.mDataBinding.etPasswordInput.append(String.valueOf(c));
            AppTests.idle();
        }
    }

    static void setPin() {
        // Stores PIN 1234 with question pet and answer cat under the same preference keys that
        // setPinWithQuestion checks, so a test can skip the setup screens.
        Context c = RuntimeEnvironment.getApplication();
        SPUtil.putBoolean(c, "isHavePassword", true);
        SPUtil.putString(c, "myPassword", "1234");
        SPUtil.putString(c, "myProblem", "pet");
        SPUtil.putString(c, "myAnswer", "cat");
    }

    /** Home → private tab → first album → PasswordActivity. */
    static PasswordActivity privateAlbum(HomeActivity home) throws Exception {
        // rlAlbumKind2 switches the home list to private albums, and opening a private row leads
        // to the PIN screen rather than the album.
        tap(home.findViewById(R.id.rlAlbumKind2));
        openRow(home.findViewById(R.id.rvAlbumPrivacy), 0);
        return (PasswordActivity) AppTests.next();
    }

    /** Home → the first public album → MyAlbumActivity, list loaded. */
    static MyAlbumActivity publicAlbum() throws Exception {
        HomeActivity home = home();
        openRow(home.findViewById(R.id.rvAlbumPublic), 0);
        return loaded((MyAlbumActivity) AppTests.next());
    }

    static MyAlbumActivity loaded(MyAlbumActivity album) {
        // Waits for at least one date group, since the list fills after the screen starts; this
        // only suits albums that have files.
        until(() -> album.mDataBinding.rvAlbumData.getAdapter().getItemCount() > 0);
        return album;
    }

    /** Edit mode, then a tap on date group `group`. */
    static void selectGroup(MyAlbumActivity album, int group) {
        tap(album.mDataBinding.ivMyAlbumEdit);
        tap(row(album.mDataBinding.rvAlbumData, group));
    }

    static RecyclerView items(RecyclerView groups, int group, int listId) {
        return row(groups, group).findViewById(listId);
    }

    static int count(String dir) {
        return in(dir).length;
    }

    // ---- the album lists, search and the PIN ----

    /** On the CreateAlbum screen just started: type the name, create, and close it as Android would. */
    static void create(String name) throws Exception {
        // Takes the controller of the screen just started, so it can be destroyed by hand after it
        // finishes and the screen below can react as it would on Android.
        ActivityController<CreateAlbumActivity> c = nextController();
        c.get().mDataBinding.etCreateAlbumName.setText(name);
        tap(c.get().mDataBinding.tvCreateAlbumRight);
        until(c.get()::isFinishing);
        assertEquals(str(R.string.create_suc), AppTests.toast());
        // Robolectric does not tear down a finishing activity, so pause, stop and destroy are
        // driven here before idling.
        c.pause().stop().destroy();
        AppTests.idle();
    }

    @Test
    public void createPublicAlbum() throws Exception {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        tap(home.findViewById(R.id.ivAlbumAdd));
        create("Trip2024");
        // The new folder appears under myPublic, and the home list shows it without being
        // reopened.
        assertTrue(file("myPublic/Trip2024").isDirectory());
        assertEquals(Arrays.asList("Trip2024"), names(home.findViewById(R.id.rvAlbumPublic)));
        // closed, the album list no longer hears of new albums
        screen.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("ACTION_TAB_DATA")));
    }

    @Test
    public void createPrivateAlbumFromTheList() throws Exception {
        HomeActivity home = home();
        tap(home.findViewById(R.id.rlAlbumKind2));
        // With the private tab chosen, the add button creates the album under myPrivacy and
        // nothing under myPublic.
        tap(home.findViewById(R.id.ivAlbumAdd));
        create("Secret1");
        assertTrue(file("myPrivacy/Secret1").isDirectory());
        assertFalse(file("myPublic/Secret1").exists());
        assertEquals(Arrays.asList("Secret1"), names(home.findViewById(R.id.rvAlbumPrivacy)));
    }

    @Test
    public void createPrivateAlbumFromPrivateSpace() throws Exception {
        HomeActivity home = home();
        tap(home.findViewById(R.id.tvHomeEncrypt));
        ActivityController<EncryptAlbumActivity> space = nextController();
        tap(space.get().mDataBinding.ivEncryptAlbumAdd);
        create("Secret2");
        // The private space is paused and resumed, as it would be around the create screen, before
        // its list is checked.
        space.pause().resume();
        AppTests.idle();
        assertTrue(file("myPrivacy/Secret2").isDirectory());
        assertEquals(Arrays.asList("Secret2"), names(space.get().mDataBinding.rvEncryptAlbumList, R.id.tvMyAlbum2ItemName));
    }

    @Test
    public void switchPublicAndPrivateList() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        file("myPrivacy/Secret1").mkdirs();
        HomeActivity home = home();
        RecyclerView pub = home.findViewById(R.id.rvAlbumPublic);
        RecyclerView priv = home.findViewById(R.id.rvAlbumPrivacy);
        tap(home.findViewById(R.id.rlAlbumKind2));
        assertEquals(View.GONE, pub.getVisibility());
        assertEquals(Arrays.asList("Secret1"), names(priv));
        tap(home.findViewById(R.id.rlAlbumKind1));
        assertEquals(View.GONE, priv.getVisibility());
        assertEquals(Arrays.asList("Trip"), names(pub));
        assertEquals("-1" + str(R.string.album_num_text), ((TextView) row(pub, 0).findViewById(R.id.tvMyAlbumItemNum)).getText().toString());
    }

    @Test
    public void sortAlbums() throws Exception {
        // Sizes of 300, 100 and 200 bytes give the size order B, C, A, largest first. Folder times
        // of 3, 2 and 1 days ago give the time order C, A, B, newest first. Names give A, B, C.
        put("myPublic/B/a.jpg", 300, 0);
        put("myPublic/A/a.jpg", 100, 0);
        put("myPublic/C/a.jpg", 200, 0);
        // Folder times are set after the files are written, since writing a.jpg into a folder
        // updates the folder's own time.
        file("myPublic/B").setLastModified(System.currentTimeMillis() - 3 * DAY);
        file("myPublic/A").setLastModified(System.currentTimeMillis() - 2 * DAY);
        file("myPublic/C").setLastModified(System.currentTimeMillis() - DAY);
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.rvAlbumPublic);
        TextView label = home.findViewById(R.id.tvAlbumSort);
        int[][] sorts = {{R.id.tvAlbumSortSize, R.string.sort_size}, {R.id.tvAlbumSortName, R.string.sort_name},
                {R.id.tvAlbumSortTime, R.string.sort_time}};
        String[] orders = {"[B, C, A]", "[A, B, C]", "[C, A, B]"};
        for (int i = 0; i < 3; i++) {
            // Each round opens the menu, picks a sort, and checks that the menu closed, the label
            // changed and the order matches.
            tap(home.findViewById(R.id.llAlbumSort));
            assertEquals(View.VISIBLE, home.findViewById(R.id.llAlbumSortMenu).getVisibility());
            tap(home.findViewById(sorts[i][0]));
            assertEquals(View.GONE, home.findViewById(R.id.llAlbumSortMenu).getVisibility());
            assertEquals(str(sorts[i][1]), label.getText().toString());
            assertEquals(orders[i], names(list).toString());
        }
    }

    @Test
    public void renameAlbum() throws Exception {
        put("myPublic/Trip2024/a.jpg", 10, 0);
        HomeActivity home = home();
        more(home, R.id.rvAlbumPublic, 0);
        rename("Trip");
        // Waits for the rename_finish toast before checking the files: the album's file moves with
        // it and the old folder is gone.
        untilToast(R.string.rename_finish);
        assertTrue(file("myPublic/Trip/a.jpg").exists());
        assertFalse(file("myPublic/Trip2024").exists());
        assertEquals(Arrays.asList("Trip"), names(home.findViewById(R.id.rvAlbumPublic)));
    }

    @Test
    public void deleteAlbum() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        HomeActivity home = home();
        more(home, R.id.rvAlbumPublic, 0);
        dialogClick(R.id.tvDialogMoreDelete);
        // A confirmed deletion removes the album folder outright; nothing lands in myRecycle and
        // the empty view shows.
        dialogClick(R.id.tvDialogDeleteRight);
        untilToast(R.string.delete_finish);
        assertFalse(file("myPublic/Trip").exists());
        assertEquals(0, count("myRecycle"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvAlbumEmpty).getVisibility());
    }

    static SearchAlbumActivity search(Activity screen, int fieldId, int buttonId, String text) throws Exception {
        ((EditText) screen.findViewById(fieldId)).setText(text);
        tap(screen.findViewById(buttonId));
        SearchAlbumActivity s = (SearchAlbumActivity) AppTests.next();
        // Waits until the search screen shows results, so the text must match at least one album.
        until(() -> s.mDataBinding.rvSearchAlbum.getAdapter().getItemCount() > 0);
        return s;
    }

    static void albums(String... rels) {
        for (String rel : rels) file(rel).mkdirs();
    }

    @Test
    public void searchAlbums() throws Exception {
        // Sec matches Secret1, Secret2 and Second across private and public albums but not Trip.
        // The result order is not checked, so indexOf is used to find Second.
        albums("myPrivacy/Secret1", "myPrivacy/Secret2", "myPublic/Second", "myPublic/Trip");
        SearchAlbumActivity s = search(home(), R.id.etAlbumSearch, R.id.ivAlbumSearch, "Sec");
        List<String> found = names(s.mDataBinding.rvSearchAlbum);
        assertEquals(3, found.size());
        assertTrue(found.containsAll(Arrays.asList("Secret1", "Secret2", "Second")));
        openRow(s.mDataBinding.rvSearchAlbum, found.indexOf("Second"));
        assertTrue(AppTests.next() instanceof MyAlbumActivity);
        // Opening a public result starts the album screen with that album's folder path in
        // MyAlbumActivity.fileName.
        assertEquals(file("myPublic/Second").getPath(), MyAlbumActivity.fileName);
    }

    @Test
    public void searchPrivateAlbumsOnly() throws Exception {
        albums("myPrivacy/Secret1", "myPrivacy/Secret2", "myPublic/Trip1");
        HomeActivity home = home();
        tap(home.findViewById(R.id.tvHomeEncrypt));
        // Searched from the private space, 1 matches only Secret1 and leaves out the public Trip1.
        SearchAlbumActivity s = search(AppTests.next(), R.id.etEncryptAlbum, R.id.ivEncryptAlbumSearch, "1");
        assertEquals(Arrays.asList("Secret1"), names(s.mDataBinding.rvSearchAlbum));
    }

    @Test
    public void renameAndDeleteSearchResults() throws Exception {
        albums("myPrivacy/Secret2");
        put("myPublic/Second/a.jpg", 10, 0);
        SearchAlbumActivity s = search(home(), R.id.etAlbumSearch, R.id.ivAlbumSearch, "Sec");
        RecyclerView list = s.mDataBinding.rvSearchAlbum;
        // Rows are found by name because search order is not fixed; rename and delete act from the
        // same more sheet as on home.
        more(s, R.id.rvSearchList, names(list).indexOf("Secret2"));
        rename("Secret3");
        until(() -> names(list).contains("Secret3"));
        assertEquals(str(R.string.rename_success), AppTests.toast());
        assertTrue(file("myPrivacy/Secret3").isDirectory());
        more(s, R.id.rvSearchList, names(list).indexOf("Second"));
        dialogClick(R.id.tvDialogMoreDelete);
        dialogClick(R.id.tvDialogDeleteRight);
        // After Second is deleted, the list holds only Secret3 and the folder is gone.
        until(() -> names(list).equals(Arrays.asList("Secret3")));
        assertEquals(str(R.string.delete_sucess), AppTests.toast());
        assertFalse(file("myPublic/Second").exists());
    }

    @Test
    public void sortPrivateSpace() throws Exception {
        albums("myPrivacy/B", "myPrivacy/A", "myPrivacy/C");
        HomeActivity home = home();
        tap(home.findViewById(R.id.tvHomeEncrypt));
        EncryptAlbumActivity space = (EncryptAlbumActivity) AppTests.next();
        tap(space.mDataBinding.llEncryptAlbumSort);
        tap(space.mDataBinding.tvEncryptAlbumSortName);
        assertEquals(str(R.string.sort_name), space.mDataBinding.tvEncryptAlbumSort.getText().toString());
        assertEquals(Arrays.asList("A", "B", "C"), names(space.mDataBinding.rvEncryptAlbumList, R.id.tvMyAlbum2ItemName));
        // Row 1 in name order is B, so the PIN screen receives B's folder path.
        tap(row(space.mDataBinding.rvEncryptAlbumList, 1));
        assertEquals(file("myPrivacy/B").getPath(), PasswordActivity.fileName);
    }

    @Test
    public void setPinWithQuestion() throws Exception {
        albums("myPrivacy/Secret1");
        PasswordActivity p = privateAlbum(home());
        // The first four digits ask for a repeat; a matching repeat shows the question panel, and
        // saving writes all four preference values.
        typePin(p, "1234");
        assertEquals(str(R.string.please_again_password), p.mDataBinding.tvPasswordTip.getText().toString());
        typePin(p, "1234");
        assertEquals(View.VISIBLE, p.mDataBinding.llPasswordSetProblem.getVisibility());
        p.mDataBinding.etPasswordProblem.setText("pet");
        p.mDataBinding.etPasswordAnswer.setText("cat");
        tap(p.mDataBinding.tvPasswordSave);
        assertEquals(str(R.string.set_password_suc), AppTests.toast());
        assertTrue(SPUtil.getBoolean(p, "isHavePassword", false));
        assertEquals("1234", SPUtil.getString(p, "myPassword", ""));
        assertEquals("pet", SPUtil.getString(p, "myProblem", ""));
        assertEquals("cat", SPUtil.getString(p, "myAnswer", ""));
        // Once the PIN is saved, the tip switches to asking for the PIN to unlock.
        assertEquals(str(R.string.please_input_password), p.mDataBinding.tvPasswordTip.getText().toString());
    }

    /** Home → private tab → first album → the right PIN → MyAlbumActivity. */
    static MyAlbumActivity unlock() throws Exception {
        // The PIN is stored first, so typing 1234 unlocks at once and the PIN screen finishes.
        setPin();
        PasswordActivity p = privateAlbum(home());
        typePin(p, "1234");
        assertTrue(p.isFinishing());
        return (MyAlbumActivity) AppTests.next();
    }

    @Test
    public void unlockPrivateAlbum() throws Exception {
        put("myPrivacy/Secret1/a.jpg", 10, 0);
        MyAlbumActivity album = loaded(unlock());
        assertEquals(file("myPrivacy/Secret1").getPath(), MyAlbumActivity.fileName);
        assertEquals("Secret1", album.mDataBinding.tvMyAlbumTabTitle.getText().toString());
        assertEquals(str(R.string.cancel_encrypt_text), album.mDataBinding.tvMyAlbumEncrypt.getText().toString());
    }

    @Test
    public void resetForgottenPin() throws Exception {
        albums("myPrivacy/Secret1");
        setPin();
        PasswordActivity p = privateAlbum(home());
        // Forgotten-PIN path: the stored question is shown and the answer cat is accepted. Then
        // 5678 typed twice replaces the PIN, and a third 5678 unlocks into the album.
        tap(p.mDataBinding.tvPasswordUpend);
        assertEquals("pet", p.mDataBinding.tvPasswordProblem.getText().toString());
        p.mDataBinding.etPasswordCheckAnswer.setText("cat");
        tap(p.mDataBinding.tvPasswordRight);
        typePin(p, "5678");
        typePin(p, "5678");
        assertEquals("5678", SPUtil.getString(p, "myPassword", ""));
        typePin(p, "5678");
        assertEquals(MyAlbumActivity.class, AppTests.next().getClass());
    }

    // ---- inside an album ----

    @Test
    public void openAlbum() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        put("myPublic/Trip/b.png", 10, 0);
        // c.mp4 is backdated 2 days, which gives two date groups: today's a.jpg and b.png, then
        // c.mp4. Images and videos are counted apart, giving 2 and 1.
        put("myPublic/Trip/c.mp4", 10, 2);
        MyAlbumActivity album = publicAlbum();
        assertEquals("Trip", album.mDataBinding.tvMyAlbumTabTitle.getText().toString());
        assertEquals("2", album.mDataBinding.tvAlbumImageCount.getText().toString());
        assertEquals("1", album.mDataBinding.tvAlbumVideoCount.getText().toString());
        assertEquals(View.VISIBLE, album.mDataBinding.ivAlbumCover.getVisibility());
        RecyclerView groups = album.mDataBinding.rvAlbumData;
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals(2, items(groups, 0, R.id.rvHomeItemList).getAdapter().getItemCount());
        assertEquals(1, items(groups, 1, R.id.rvHomeItemList).getAdapter().getItemCount());
    }

    static AddAlbumActivity gallery(MyAlbumActivity album, int pictures) throws Exception {
        for (int i = 0; i < pictures; i++) {
            // Each picture p0, p1 and so on is written under DCIM with a size of 10 + i bytes and
            // registered under the image media URI, so the picker lists it.
            media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, put("DCIM/p" + i + ".jpg", 10 + i, 0).getPath());
        }
        tap(album.mDataBinding.ivMyAlbumAdd);
        AddAlbumActivity add = (AddAlbumActivity) AppTests.next();
        // Waits for the picker to load its date groups before the grid is used.
        until(() -> add.mDataBinding.rvAddAlbumList.getAdapter().getItemCount() > 0);
        return add;
    }

    @Test
    public void addGalleryMedia() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        openRow(home().findViewById(R.id.rvAlbumPublic), 0);
        // The album's controller is kept so it can be destroyed at the end, and the test can then
        // check that its receiver is gone.
        ActivityController<MyAlbumActivity> screen = nextController();
        MyAlbumActivity album = loaded(screen.get());
        AddAlbumActivity add = gallery(album, 4);
        RecyclerView grid = items(add.mDataBinding.rvAddAlbumList, 0, R.id.rvAlbumItemList);
        for (int i = 0; i < 3; i++) tap(row(grid, i));
        assertEquals(String.format(str(R.string.add_album_num_text), "3"), add.mDataBinding.tvAddAlbumNum.getText().toString());
        tap(add.mDataBinding.tvAddAlbumStart);
        assertTrue(add.isFinishing());
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to the album by hand.
        Intent request = shadowOf(album).getNextStartedActivityForResult().intent;
        shadowOf(album).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // One original plus three picked pictures gives an image count of 4. The picks arrive as
        // Tmp_ copies, and the four DCIM files stay in place.
        until(() -> "4".equals(album.mDataBinding.tvAlbumImageCount.getText().toString()));
        assertEquals(4, count("myPublic/Trip"));
        assertEquals(3, file("myPublic/Trip").list((d, n) -> n.startsWith("Tmp_") && n.endsWith(".jpg")).length);
        assertEquals(4, count("DCIM"));
        // closed, the album no longer hears of additions
        screen.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("ACTION_2_DATA")));
    }

    @Test
    public void selectItemsAndDateGroups() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        put("myPublic/Trip/b.jpg", 10, 0);
        put("myPublic/Trip/c.jpg", 10, 3);
        MyAlbumActivity album = publicAlbum();
        RecyclerView groups = album.mDataBinding.rvAlbumData;
        // In edit mode, tapping date group 0 ticks both of today's items but not the 3-day-old
        // c.jpg, which a tap on its own row then ticks.
        selectGroup(album, 0);
        assertEquals(View.VISIBLE, album.mDataBinding.llAlbumEdit.getVisibility());
        RecyclerView today = items(groups, 0, R.id.rvHomeItemList);
        for (int i = 0; i < 2; i++) assertEquals(View.VISIBLE, row(today, i).findViewById(R.id.ivHomeItemItemSel).getVisibility());
        assertEquals(View.GONE, row(items(groups, 1, R.id.rvHomeItemList), 0).findViewById(R.id.ivHomeItemItemSel).getVisibility());
        tap(row(items(groups, 1, R.id.rvHomeItemList), 0));
        assertEquals(View.VISIBLE, row(items(groups, 1, R.id.rvHomeItemList), 0).findViewById(R.id.ivHomeItemItemSel).getVisibility());
    }

    @Test
    public void shareItems() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        put("myPublic/Trip/b.jpg", 10, 0);
        MyAlbumActivity album = publicAlbum();
        selectGroup(album, 0);
        tap(album.mDataBinding.tvMyAlbumShare);
        // Sharing two selected items starts a chooser that wraps one ACTION_SEND_MULTIPLE with two
        // stream Uris, each of which reads back 10 bytes, the size put wrote.
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        for (Uri stream : streams) assertEquals(10, read(stream).length);
    }

    @Test
    public void favouriteItems() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        put("myPublic/Trip/b.mp4", 10, 0);
        MyAlbumActivity album = publicAlbum();
        selectGroup(album, 0);
        tap(album.mDataBinding.tvMyAlbumColl);
        // Favouriting copies both the image and the video into myColl, leaves the album's two
        // files in place and closes edit mode.
        untilToast(R.string.coll_complete);
        assertEquals(View.GONE, album.mDataBinding.llAlbumEdit.getVisibility());
        assertEquals(2, count("myColl"));
        assertEquals(1, file("myColl").list((d, n) -> n.endsWith(".mp4")).length);
        assertEquals(2, count("myPublic/Trip"));
    }

    @Test
    public void moveIntoPrivateAlbum() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        put("myPublic/Trip/b.jpg", 10, 0);
        albums("myPrivacy/Secret1", "myPrivacy/Secret2");
        MyAlbumActivity album = publicAlbum();
        selectGroup(album, 0);
        tap(album.mDataBinding.tvMyAlbumEncrypt);
        WheelView wheel = dialog().findViewById(R.id.wheelView);
        // The wheel lists the two private albums; the second is chosen and its name read back, so
        // the target folder can be checked.
        assertEquals(2, wheel.getAdapter().getItemsCount());
        wheel.setCurrentItem(1);
        String target = (String) wheel.getAdapter().getItem(1);
        dialogClick(R.id.tvDialogEncryptRight);
        untilToast(R.string.encrypt_complete);
        assertEquals(View.GONE, album.mDataBinding.llAlbumEdit.getVisibility());
        String[] moved = file("myPrivacy/" + target).list();
        // Both items arrive as Tmp_ .jpg copies, and a.jpg is still in the public album.
        assertEquals(2, moved.length);
        assertTrue(moved[0].matches("Tmp_.+\\.jpg"));
        assertTrue(file("myPublic/Trip/a.jpg").exists());
    }

    @Test
    public void cancelEncrypt() throws Exception {
        put("myPrivacy/Secret1/a.jpg", 10, 0);
        MyAlbumActivity album = loaded(unlock());
        selectGroup(album, 0);
        tap(album.mDataBinding.tvMyAlbumEncrypt);
        // Cancelling encryption on an unlocked private album empties it, and the item is found in
        // myRecycle.
        until(() -> album.mDataBinding.tvAlbumNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, count("myPrivacy/Secret1"));
        assertEquals(1, count("myRecycle"));
    }

    @Test
    public void deleteToRecycleBin() throws Exception {
        put("myPublic/Trip/a.jpg", 10, 0);
        put("myPublic/Trip/b.jpg", 10, 0);
        MyAlbumActivity album = publicAlbum();
        tap(album.mDataBinding.ivMyAlbumEdit);
        // Only the first item of group 0 is ticked, so one file goes to myRecycle and one stays.
        tap(row(items(album.mDataBinding.rvAlbumData, 0, R.id.rvHomeItemList), 0));
        tap(album.mDataBinding.tvMyAlbumDelete);
        until(() -> "1".equals(album.mDataBinding.tvAlbumImageCount.getText().toString()));
        assertEquals(1, count("myPublic/Trip"));
        String[] bin = file("myRecycle").list();
        assertEquals(1, bin.length);
        assertTrue(bin[0].endsWith(".jpg"));
        assertEquals(View.GONE, album.mDataBinding.llAlbumEdit.getVisibility());
    }
}
