package flc.ast.activity;

/**
 * Closes the dialog, reloads the data, then searches again, so the search runs on fresh data.
 */
public class SearchAlbumStartTask implements Runnable {
    public final SearchAlbumActivity callback;

    public SearchAlbumStartTask(SearchAlbumActivity callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dismissDialog();
        callback.getData();
        callback.startSearch();
    }
}
