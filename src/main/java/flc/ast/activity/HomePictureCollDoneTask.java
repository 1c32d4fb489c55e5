package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * After collecting pictures, closes the progress dialog, shows a success toast and leaves edit
 * mode.
 */
public class HomePictureCollDoneTask implements Runnable {
    public final HomePictureActivity callback;

    public HomePictureCollDoneTask(HomePictureActivity callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
        callback.cancelEdit();
    }
}
