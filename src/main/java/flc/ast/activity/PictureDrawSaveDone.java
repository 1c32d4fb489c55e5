package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

/**
 * Completion step after saving a drawn picture; reports success and navigates to the home screen.
 */
public class PictureDrawSaveDone implements Runnable {
    public final PictureDrawActivity holder;

    public PictureDrawSaveDone(PictureDrawActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.startActivity(HomeActivity.class);
    }
}
