/*
 * Loads the image at imgPath and lets the user tune its brightness, saturation and contrast with
 * three seek bars, one visible at a time. Each bar maps its progress linearly onto its
 * ColorTuneRange. Every change recomputes the image from the untouched original myBitmap, so
 * adjustments do not compound, and the previous result is recycled unless it is the original.
 * Saving writes the latest result as PNG in the background, then runs PictureAdjustSaveDone after
 * a one-second delay.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureAdjustBinding;

import imagetools.ImageAdjuster;
import util.BitmapUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import xiangce.facai.lanpu.R;

public class PictureAdjustActivity extends BaseAc<ActivityPictureAdjustBinding> {

    /**
     * Static input path; when empty, initData returns early and the bars get no listeners.
     */
    public static String imgPath = "";
    /**
     * Source for every adjustment; it is never recycled here.
     */
    private Bitmap myBitmap;
    /**
     * Latest adjusted bitmap, which is the one saved; it starts out as myBitmap.
     */
    private Bitmap mRetBitmap;
    /**
     * Starting values, set back by initSb before the bars are positioned.
     */
    private float myBrightness = 1.0F;//亮度
    private float myContrast = 0.0F;//对比度
    private float mySaturation = 1.0F;//饱和度

    @Override
    public int onCreate() {
        return R.layout.activity_picture_adjust;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //返回
        mDataBinding.ivPictureAdjustBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存图片
        mDataBinding.ivPictureAdjustSave.setOnClickListener(this);
        mDataBinding.llPictureAdjustKind1.setOnClickListener(this);
        mDataBinding.llPictureAdjustKind2.setOnClickListener(this);
        mDataBinding.llPictureAdjustKind3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        // Decoded separately from the Glide display because the adjustments need a Bitmap to work
        // on.
        myBitmap = BitmapUtil.load(imgPath);
        Glide.with(this).load(imgPath).into(mDataBinding.ivPictureAdjustImg);
        //亮度,饱和度,对比度
        initSb();
        //开始调整
        adjustImg();
    }

    @Override
    public void onClickCallback(View v) {
        // Each tab first resets all three icons, labels and bars, then highlights its own and
        // shows its bar.
        switch (v.getId()) {
            case R.id.ivPictureAdjustSave:
                saveImg();
                break;
            case R.id.llPictureAdjustKind1:
                clearView();
                mDataBinding.ivPictureAdjustBrightness.setImageResource(R.drawable.lddk);
                mDataBinding.tvPictureAdjustBrightness.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.sbPictureAdjustBrightness.setVisibility(View.VISIBLE);
                break;
            case R.id.llPictureAdjustKind2:
                clearView();
                mDataBinding.ivPictureAdjustContrast.setImageResource(R.drawable.dbddk);
                mDataBinding.tvPictureAdjustContrast.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.sbPictureAdjustContrast.setVisibility(View.VISIBLE);
                break;
            case R.id.llPictureAdjustKind3:
                clearView();
                mDataBinding.ivPictureAdjustSaturation.setImageResource(R.drawable.bhddk);
                mDataBinding.tvPictureAdjustSaturation.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.sbPictureAdjustSaturation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Runs before adjustImg attaches listeners, so positioning the bars here does not trigger a
     * recompute.
     */
    private void initSb() {
        //初始化数据
        mRetBitmap = myBitmap;
        myBrightness = 1.0F;
        mySaturation = 1.0F;
        myContrast = 0.0F;
        mDataBinding.sbPictureAdjustBrightness.setProgress(calSeekBarProgress(mDataBinding.sbPictureAdjustBrightness, 1.0F, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbPictureAdjustSaturation.setProgress(calSeekBarProgress(mDataBinding.sbPictureAdjustSaturation, mySaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbPictureAdjustContrast.setProgress(calSeekBarProgress(mDataBinding.sbPictureAdjustContrast, myContrast, ColorTuneRange.CONTRAST));
    }

    /**
     * Listeners fire on any progress change, user-driven or not, and each stores its value and
     * redraws using all three current values.
     */
    private void adjustImg() {
        mDataBinding.sbPictureAdjustBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myBrightness = calSeekBarRealValue(mDataBinding.sbPictureAdjustBrightness, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //饱和度调整
        mDataBinding.sbPictureAdjustSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mySaturation = calSeekBarRealValue(mDataBinding.sbPictureAdjustSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //对比度调整
        mDataBinding.sbPictureAdjustContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myContrast = calSeekBarRealValue(mDataBinding.sbPictureAdjustContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //更新bitmap
    private void updateImageViewBitmap() {
        // The old result is kept so it can be recycled once the new one is on screen.
        Bitmap lastRetBitmap = mRetBitmap;
        Bitmap bitmap = ImageAdjuster.adjust(myBitmap, myBrightness, mySaturation, myContrast);
        mRetBitmap = bitmap;
        // On a null result, mRetBitmap becomes null and the view keeps showing the previous
        // bitmap.
        if (bitmap == null) return;
        mDataBinding.ivPictureAdjustImg.setImageBitmap(bitmap);
        // Recycling happens only after the view has switched bitmaps, and never to myBitmap, which
        // later adjustments still read.
        if (lastRetBitmap != null && !lastRetBitmap.isRecycled() && lastRetBitmap != myBitmap) {
            lastRetBitmap.recycle();
        }
    }

    /**
     * Maps a value to a position on the bar. For example, with min 0, range 2 and bar max 100, a
     * value of 1.0 gives per 0.5 and progress 50; the cast truncates any fraction.
     */
    private int calSeekBarProgress(SeekBar sb, float realValue, ColorTuneRange range) {
        float per = (realValue - range.getMin()) / range.getRange();
        int progress = (int) (sb.getMax() * per);
        return progress;
    }


    /**
     * Inverse of calSeekBarProgress. For example, progress 25 of 100 with min -1 and range 2 gives
     * per 0.25, r 0.5 and a result of -0.5.
     */
    private float calSeekBarRealValue(SeekBar sb, int progress, ColorTuneRange range) {
        float per = progress * 1.0F / sb.getMax();
        float r = per * range.getRange();
        float min = range.getMin();
        return min + r;
    }

    /**
     * Puts all three tabs in their unselected look and hides every bar, so only the tab clicked
     * next is shown.
     */
    private void clearView() {
        mDataBinding.ivPictureAdjustBrightness.setImageResource(R.drawable.ldgb);
        mDataBinding.ivPictureAdjustContrast.setImageResource(R.drawable.dbdgb);
        mDataBinding.ivPictureAdjustSaturation.setImageResource(R.drawable.bfdgb);
        mDataBinding.tvPictureAdjustBrightness.setTextColor(Color.parseColor("#7785A6"));
        mDataBinding.tvPictureAdjustContrast.setTextColor(Color.parseColor("#7785A6"));
        mDataBinding.tvPictureAdjustSaturation.setTextColor(Color.parseColor("#7785A6"));
        mDataBinding.sbPictureAdjustBrightness.setVisibility(View.GONE);
        mDataBinding.sbPictureAdjustContrast.setVisibility(View.GONE);
        mDataBinding.sbPictureAdjustSaturation.setVisibility(View.GONE);
    }

    //保存图片
    private void saveImg(){
        // Shows a progress dialog while the PNG is written off the main thread. accept runs once
        // onNext emits, then waits a second before running PictureAdjustSaveDone.
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>(){
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Saves the latest adjusted result, or the original if no bar has moved since
                // initSb.
                BitmapUtil.save(mRetBitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                new Handler().postDelayed(new PictureAdjustSaveDone(PictureAdjustActivity.this), 1000);
            }
        });
    }
}
