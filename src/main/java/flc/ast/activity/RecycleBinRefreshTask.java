package flc.ast.activity;

/**
 * On the recycle bin screen, closes the dialog, leaves edit mode, then reloads the data.
 */
public class RecycleBinRefreshTask implements Runnable {
    public final RecycleBinEditCallback callback;

    public RecycleBinRefreshTask(RecycleBinEditCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.dismissDialog();
        callback.owner.cancelEdit();
        callback.owner.getData();
    }
}
