package flc.ast.activity;

/**
 * Runs after a recycle bin action: closes the dialog, leaves edit mode, then reloads the list.
 */
public class RecycleBinRefresh implements Runnable {
    public final RecycleBinActivity$RefreshCallback holder;

    public RecycleBinRefresh(RecycleBinActivity$RefreshCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.activity.dismissDialog();
        this.holder.activity.cancelEdit();
        this.holder.activity.getData();
    }
}
