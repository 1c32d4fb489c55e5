/*
 * Closes the HomePictureActivity's dialog, reloads its album data, then leaves edit mode, in that
 * order.
 */
package flc.ast.activity;

public class HomePictureAlbumRefresh implements Runnable {
    public final HomePictureActivity activity;

    public HomePictureAlbumRefresh(HomePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        this.activity.getAlbumData();
        this.activity.cancelEdit();
    }
}
