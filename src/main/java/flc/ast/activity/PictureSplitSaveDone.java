package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

public class PictureSplitSaveDone implements Runnable {
    public final PictureSplitActivity$SaveCallback holder;

    public PictureSplitSaveDone(PictureSplitActivity$SaveCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.activity.startActivity(HomeActivity.class);
    }
}
