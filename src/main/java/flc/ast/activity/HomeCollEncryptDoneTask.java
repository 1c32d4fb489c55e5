package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * After encrypting, closes the progress dialog, shows a success toast and leaves edit mode.
 */
public class HomeCollEncryptDoneTask implements Runnable {
    public final HomeCollActivity callback;

    public HomeCollEncryptDoneTask(HomeCollActivity callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dismissDialog();
        ToastUtils.showShort(R.string.encrypt_suc);
        callback.cancelEdit();
    }
}
