package flc.ast.activity;

/**
 * Closes the dialog, reloads the data, then searches again on the fresh data.
 */
public class SearchAlbumRestartTask implements Runnable {
    public final SearchAlbumActivity callback;

    public SearchAlbumRestartTask(SearchAlbumActivity callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dismissDialog();
        callback.getData();
        callback.startSearch();
    }
}
