package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

/**
 * Completion step after saving an adjusted picture; reports success and navigates to the home
 * screen.
 */
public class PictureAdjustSaveDone implements Runnable {
    public final PictureAdjustActivity holder;

    public PictureAdjustSaveDone(PictureAdjustActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.startActivity(HomeActivity.class);
    }
}
