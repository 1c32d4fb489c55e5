package flc.ast.activity;

/**
 * Runs after a video album edit finishes: closes the dialog, reloads albums, then leaves edit
 * mode.
 */
public class HomeVideoAlbumRefresh implements Runnable {
    public final HomeVideoActivity holder;

    public HomeVideoAlbumRefresh(HomeVideoActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        this.holder.getAlbumData();
        this.holder.cancelEdit();
    }
}
