package flc.ast.activity;

/**
 * Closes the dialog, reloads the collection, then leaves edit mode.
 */
public class HomeCollRefreshTask implements Runnable {
    public final HomeCollActivity callback;

    public HomeCollRefreshTask(HomeCollActivity callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dismissDialog();
        callback.getCollData();
        callback.cancelEdit();
    }
}
