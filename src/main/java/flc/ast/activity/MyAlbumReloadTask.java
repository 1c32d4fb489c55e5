package flc.ast.activity;

/**
 * Reloads album data after closing the dialog, without changing edit mode.
 */
public class MyAlbumReloadTask implements Runnable {
    public final MyAlbumActivity$ReloadCallback holder;

    public MyAlbumReloadTask(MyAlbumActivity$ReloadCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.activity.dismissDialog();
        this.holder.activity.getData();
    }
}
