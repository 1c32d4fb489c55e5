package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

/**
 * Completion step after saving a cropped picture; reports success and navigates to the home
 * screen.
 */
public class PictureCropSaveDone implements Runnable {
    public final PictureCropActivity holder;

    public PictureCropSaveDone(PictureCropActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.startActivity(HomeActivity.class);
    }
}
