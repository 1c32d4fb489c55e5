/*
 * Closes the MyAlbumActivity's dialog and reloads its data through getData. Unlike
 * MyAlbumDataRefresh, it does not call cancelEdit.
 */
package flc.ast.activity;

public class MyAlbumReloadTask implements Runnable {
    public final MyAlbumActivity activity;

    public MyAlbumReloadTask(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        this.activity.getData();
    }
}
