/*
 * Closes the HomeVideoActivity's dialog, reloads its album data, then leaves edit mode, in that
 * order.
 */
package flc.ast.activity;

public class HomeVideoAlbumRefresh implements Runnable {
    public final HomeVideoActivity activity;

    public HomeVideoAlbumRefresh(HomeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        this.activity.getAlbumData();
        this.activity.cancelEdit();
    }
}
