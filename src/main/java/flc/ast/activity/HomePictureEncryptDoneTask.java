package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * After encrypting pictures, closes the progress dialog, shows a success toast and leaves edit
 * mode.
 */
public class HomePictureEncryptDoneTask implements Runnable {
    public final HomePictureActivity callback;

    public HomePictureEncryptDoneTask(HomePictureActivity callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dismissDialog();
        ToastUtils.showShort(R.string.encrypt_suc);
        callback.cancelEdit();
    }
}
