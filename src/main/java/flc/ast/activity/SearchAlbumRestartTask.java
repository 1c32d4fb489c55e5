package flc.ast.activity;

/**
 * Closes the dialog, reloads the data, then searches again on the fresh data.
 */
public class SearchAlbumRestartTask implements Runnable {
    public final SearchAlbumRestartCallback callback;

    public SearchAlbumRestartTask(SearchAlbumRestartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.dismissDialog();
        callback.owner.getData();
        callback.owner.startSearch();
    }
}
