/*
 * Runnable for HomeCollActivity that calls dismissDialog, then getCollData, then cancelEdit, in
 * that fixed order.
 */
package flc.ast.activity;

public class HomeCollRefreshTask implements Runnable {
    public final HomeCollActivity activity;

    public HomeCollRefreshTask(HomeCollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.getCollData();
        activity.cancelEdit();
    }
}
