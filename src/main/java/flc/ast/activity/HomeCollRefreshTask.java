package flc.ast.activity;

/**
 * Closes the dialog, reloads the collection, then leaves edit mode.
 */
public class HomeCollRefreshTask implements Runnable {
    public final HomeCollRefreshCallback callback;

    public HomeCollRefreshTask(HomeCollRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.dismissDialog();
        callback.owner.getCollData();
        callback.owner.cancelEdit();
    }
}
