package flc.ast.activity;

/**
 * Runs after an album edit: closes the dialog, reloads data, then leaves edit mode.
 */
public class MyAlbumDataRefresh implements Runnable {
    public final MyAlbumActivity$EditCallback holder;

    public MyAlbumDataRefresh(MyAlbumActivity$EditCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.activity.dismissDialog();
        this.holder.activity.getData();
        this.holder.activity.cancelEdit();
    }
}
