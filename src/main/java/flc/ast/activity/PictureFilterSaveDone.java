/*
 * Closes the PictureFilterActivity's dialog, shows the save_suc toast, then starts HomeActivity.
 * This activity is not finished here.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

public class PictureFilterSaveDone implements Runnable {
    public final PictureFilterActivity activity;

    public PictureFilterSaveDone(PictureFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.activity.startActivity(HomeActivity.class);
    }
}
