package flc.ast.activity;

/**
 * Runs after an album edit: closes the dialog, reloads data, then leaves edit mode.
 */
public class MyAlbumDataRefresh implements Runnable {
    public final MyAlbumActivity holder;

    public MyAlbumDataRefresh(MyAlbumActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        this.holder.getData();
        this.holder.cancelEdit();
    }
}
