package flc.ast.activity;

/**
 * Closes the dialog, reloads the data, then searches again, so the search runs on fresh data.
 */
public class SearchAlbumStartTask implements Runnable {
    public final SearchAlbumStartCallback callback;

    public SearchAlbumStartTask(SearchAlbumStartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.dismissDialog();
        callback.owner.getData();
        callback.owner.startSearch();
    }
}
