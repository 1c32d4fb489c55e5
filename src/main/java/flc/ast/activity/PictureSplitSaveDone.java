package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

public class PictureSplitSaveDone implements Runnable {
    public final PictureSplitActivity holder;

    public PictureSplitSaveDone(PictureSplitActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.startActivity(HomeActivity.class);
    }
}
