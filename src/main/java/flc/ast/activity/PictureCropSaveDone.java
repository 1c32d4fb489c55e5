package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

/**
 * Completion step after saving a cropped picture; reports success and navigates to the home
 * screen.
 */
public class PictureCropSaveDone implements Runnable {
    public final PictureCropActivity$SaveCallback holder;

    public PictureCropSaveDone(PictureCropActivity$SaveCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.activity.startActivity(HomeActivity.class);
    }
}
