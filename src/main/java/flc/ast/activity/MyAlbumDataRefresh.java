/*
 * Closes the MyAlbumActivity's dialog, reloads its data through getData, then leaves edit mode.
 */
package flc.ast.activity;

public class MyAlbumDataRefresh implements Runnable {
    public final MyAlbumActivity activity;

    public MyAlbumDataRefresh(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        this.activity.getData();
        this.activity.cancelEdit();
    }
}
