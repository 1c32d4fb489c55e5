package flc.ast.activity;

/**
 * Runs after a picture album edit finishes: closes the dialog, reloads albums, then leaves edit
 * mode.
 */
public class HomePictureAlbumRefresh implements Runnable {
    public final HomePictureActivity$AlbumEditTask$Callback holder;

    public HomePictureAlbumRefresh(HomePictureActivity$AlbumEditTask$Callback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.parent.activity.dismissDialog();
        this.holder.parent.activity.getAlbumData();
        this.holder.parent.activity.cancelEdit();
    }
}
