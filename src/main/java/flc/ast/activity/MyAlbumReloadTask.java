package flc.ast.activity;

/**
 * Reloads album data after closing the dialog, without changing edit mode.
 */
public class MyAlbumReloadTask implements Runnable {
    public final MyAlbumActivity holder;

    public MyAlbumReloadTask(MyAlbumActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        this.holder.getData();
    }
}
