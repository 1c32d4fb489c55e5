/*
 * Shows two images, whose paths come from the static listSplit, in three alternative frame
 * layouts. The user picks which frame is visible and saves that frame as a PNG. Each kind button
 * first calls clearView, then highlights itself, reveals one frame and records its index in kind.
 * saveImg reads kind to choose the frame to capture on a background task, then shows a success
 * toast after a delay.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import util.BitmapUtil;
import xiangce.facai.lanpu.R;

public class PictureSplitActivity extends BaseAc<ActivityPictureSplitBinding> {

    /**
     * Static, so it is shared by every instance and must be filled before the screen starts.
     * initData reads only indices 0 and 1 and ignores any extra entries.
     */
    public static List<String> listSplit = new ArrayList<>();
    /**
     * Starts at 0, so a save before any kind button is tapped captures cvPictureSplitView1.
     */
    private int kind = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_split;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivPictureSplitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPictureSplitSave.setOnClickListener(this);
        mDataBinding.ivPictureSplitKind1.setOnClickListener(this);
        mDataBinding.ivPictureSplitKind2.setOnClickListener(this);
        mDataBinding.ivPictureSplitKind3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With fewer than two paths, no image is loaded into any of the six views.
        if (listSplit.size() < 2) return;
        // The six views alternate between the two paths: img1, img3 and img5 get path 0, and img2,
        // img4 and img6 get path 1.
        Glide.with(this).load(listSplit.get(0)).into(mDataBinding.ivSplitImg1);
        Glide.with(this).load(listSplit.get(1)).into(mDataBinding.ivSplitImg2);
        Glide.with(this).load(listSplit.get(0)).into(mDataBinding.ivSplitImg3);
        Glide.with(this).load(listSplit.get(1)).into(mDataBinding.ivSplitImg4);
        Glide.with(this).load(listSplit.get(0)).into(mDataBinding.ivSplitImg5);
        Glide.with(this).load(listSplit.get(1)).into(mDataBinding.ivSplitImg6);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPictureSplitKind1:
                // Resetting all buttons and frames first leaves exactly one highlighted button and
                // one visible frame after each tap.
                clearView();
                mDataBinding.ivPictureSplitKind1.setImageResource(R.drawable.zfxdk);
                mDataBinding.cvPictureSplitView1.setVisibility(View.VISIBLE);
                // kind must match the frame made visible here: 0, 1 and 2 map to
                // cvPictureSplitView1, 2 and 3 in saveImg.
                kind = 0;
                break;
            case R.id.ivPictureSplitKind2:
                clearView();
                mDataBinding.ivPictureSplitKind2.setImageResource(R.drawable.hspdk);
                mDataBinding.cvPictureSplitView2.setVisibility(View.VISIBLE);
                kind = 1;
                break;
            case R.id.ivPictureSplitKind3:
                clearView();
                mDataBinding.ivPictureSplitKind3.setImageResource(R.drawable.sspdk);
                mDataBinding.cvPictureSplitView3.setVisibility(View.VISIBLE);
                kind = 2;
                break;
            case R.id.ivPictureSplitSave:
                saveImg();
                break;
        }
    }

    /**
     * Puts every kind button back to its unselected drawable and hides all three frames with GONE,
     * which also removes them from layout; each caller then shows one.
     */
    private void clearView() {
        mDataBinding.ivPictureSplitKind1.setImageResource(R.drawable.zfxgb);
        mDataBinding.ivPictureSplitKind2.setImageResource(R.drawable.hspgb);
        mDataBinding.ivPictureSplitKind3.setImageResource(R.drawable.sspgb);
        mDataBinding.cvPictureSplitView1.setVisibility(View.GONE);
        mDataBinding.cvPictureSplitView2.setVisibility(View.GONE);
        mDataBinding.cvPictureSplitView3.setVisibility(View.GONE);
    }

    private void saveImg() {
        // The dialog stays up until the delayed runnable in accept dismisses it.
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The nested conditional maps kind 0 to frame 1 and kind 1 to frame 2; any other
                // value falls through to frame 3.
                Bitmap bitmap = BitmapUtil.captureView(
                        kind == 0 ? mDataBinding.cvPictureSplitView1 : kind == 1 ? mDataBinding.cvPictureSplitView2 : mDataBinding.cvPictureSplitView3
                );
                BitmapUtil.save(bitmap, Bitmap.CompressFormat.PNG);
                // The empty string carries no data; it only tells accept that the capture and save
                // have finished.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                //转菊花1秒，显示保存成功
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_film_success_hint);
                    }
                }, 1000);
            }
        });
    }
}
