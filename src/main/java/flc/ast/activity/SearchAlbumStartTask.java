/*
 * Runnable for SearchAlbumActivity that calls dismissDialog, then getData, so startSearch runs
 * after the data call; SearchAlbumRestartTask does the same.
 */
package flc.ast.activity;

public class SearchAlbumStartTask implements Runnable {
    public final SearchAlbumActivity activity;

    public SearchAlbumStartTask(SearchAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.getData();
        activity.startSearch();
    }
}
