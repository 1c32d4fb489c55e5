package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * Runs after videos are encrypted; confirms with a toast and leaves edit mode so selection clears.
 */
public class HomeVideoEncryptDone implements Runnable {
    public final HomeVideoActivity holder;

    public HomeVideoEncryptDone(HomeVideoActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.encrypt_suc);
        this.holder.cancelEdit();
    }
}
