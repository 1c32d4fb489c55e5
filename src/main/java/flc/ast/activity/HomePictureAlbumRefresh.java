package flc.ast.activity;

/**
 * Runs after a picture album edit finishes: closes the dialog, reloads albums, then leaves edit
 * mode.
 */
public class HomePictureAlbumRefresh implements Runnable {
    public final HomePictureActivity holder;

    public HomePictureAlbumRefresh(HomePictureActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        this.holder.getAlbumData();
        this.holder.cancelEdit();
    }
}
