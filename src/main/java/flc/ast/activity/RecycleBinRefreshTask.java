package flc.ast.activity;

/**
 * On the recycle bin screen, closes the dialog, leaves edit mode, then reloads the data.
 */
public class RecycleBinRefreshTask implements Runnable {
    public final RecycleBinActivity callback;

    public RecycleBinRefreshTask(RecycleBinActivity callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dismissDialog();
        callback.cancelEdit();
        callback.getData();
    }
}
