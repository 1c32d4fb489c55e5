/*
 * Runnable for HomeCollActivity that calls dismissDialog, shows the encrypt_suc toast, then calls
 * cancelEdit, in that order.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class HomeCollEncryptDoneTask implements Runnable {
    public final HomeCollActivity activity;

    public HomeCollEncryptDoneTask(HomeCollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.encrypt_suc);
        activity.cancelEdit();
    }
}
