package flc.ast.activity;

/**
 * Runs after a video album edit finishes: closes the dialog, reloads albums, then leaves edit
 * mode.
 */
public class HomeVideoAlbumRefresh implements Runnable {
    public final HomeVideoActivity$AlbumEditTask$Callback holder;

    public HomeVideoAlbumRefresh(HomeVideoActivity$AlbumEditTask$Callback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.parent.activity.dismissDialog();
        this.holder.parent.activity.getAlbumData();
        this.holder.parent.activity.cancelEdit();
    }
}
