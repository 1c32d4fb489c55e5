/*
 * Closes the PicturePreActivity's dialog and shows the save_suc toast. It does not navigate away.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class PicturePreSaveDone implements Runnable {
    public final PicturePreActivity activity;

    public PicturePreSaveDone(PicturePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
    }
}
