/*
 * Runnable for SearchAlbumActivity that calls dismissDialog, then getData, then startSearch; its
 * body matches SearchAlbumStartTask step for step.
 */
package flc.ast.activity;

public class SearchAlbumRestartTask implements Runnable {
    public final SearchAlbumActivity activity;

    public SearchAlbumRestartTask(SearchAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.getData();
        activity.startSearch();
    }
}
