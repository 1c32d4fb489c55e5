package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * Completion step after saving in preview; unlike other editors it stays on this screen.
 */
public class PicturePreSaveDone implements Runnable {
    public final PicturePreActivity holder;

    public PicturePreSaveDone(PicturePreActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
    }
}
