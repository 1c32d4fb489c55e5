/*
 * Lets the user pick an aspect-ratio preset, fit a crop frame over a loaded image, and save the
 * framed region as a new PNG. initView builds the horizontal preset list and wires the back and
 * save buttons. initData loads the bitmap from the static imgPath and fills the list, so it needs
 * the adapter that initView creates. A preset click moves the single selected flag and reshapes
 * the frame in cropImgView inside the displayed bitmap bounds. Saving maps the frame back into
 * bitmap pixels, cuts that region out of mImgBitmap, writes it, and closes the screen after a
 * short delay.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityPictureCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import matrix.AffineMatrix;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import xiangce.facai.lanpu.R;

public class PictureCropActivity extends BaseAc<ActivityPictureCropBinding> {

    //图片路径
    public static String imgPath = "";
    //当前选中的图标
    private int oldPosition = 0;
    //格式适配器
    private CropAdapter cropAdapter;
    //图片信息
    private Bitmap mImgBitmap;

    @Override
    public int onCreate() {
        //加载视图
        return R.layout.activity_picture_crop;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        //加载图片
        mImgBitmap = util.BitmapUtil.load(imgPath);
        //设置图片
        mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Scaling is turned off so the user cannot zoom the fitted image underneath the crop
        // frame.
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        //初始化裁剪框
        mDataBinding.imageViewTouch.post(new Runnable() {
            @Override
            public void run() {
                // This is read inside a posted runnable so the view has been laid out and the
                // image fitted before its displayed bounds are taken. The crop frame then starts
                // out covering the whole displayed image.
                RectF area = mDataBinding.imageViewTouch.getBitmapRect();
                mDataBinding.cropImgView.setCropRect(area);
            }
        });
        //初始化裁剪格式，比例为-1表示不限比例
        List<MyCropBean> cropBeanList = new ArrayList<>();
        cropBeanList.add(new MyCropBean(getString(R.string.crop_text), R.drawable.ysdk, R.drawable.ysgb, -1.0F, true));
        cropBeanList.add(new MyCropBean("1:1", R.drawable.zfxdk, R.drawable.zfxgb, 1.0F, false));
        // Each ratio is width divided by height: 2:3 gives 2 / 3 ≈ 0.6666667, and 4:3 gives 4 / 3
        // ≈ 1.3333334.
        cropBeanList.add(new MyCropBean("2:3", R.drawable.zydk, R.drawable.zygb, 0.6666667F, false));
        cropBeanList.add(new MyCropBean("4:3", R.drawable.sisandk, R.drawable.sisangb, 1.3333334F, false));
        cropBeanList.add(new MyCropBean("3:4", R.drawable.sansidk, R.drawable.sansigb, 0.75F, false));
        cropAdapter.setList(cropBeanList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPictureCropBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPictureCropSave.setOnClickListener(this);

        mDataBinding.rvCropList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.rvCropList.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPictureCropSave) {
            saveImg();
        }
    }

    /**
     * The old flag is cleared before the new one is set, which keeps exactly one preset selected.
     * Clicking the current preset clears and then sets the same item, so it stays selected. The
     * new frame is built from the same displayed bitmap bounds that initData used, combined with
     * the chosen ratio.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //更新选中状态
        cropAdapter.getItem(oldPosition).selected = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cropAdapter.getItem(oldPosition).selected = true;
        cropAdapter.notifyItemChanged(position);
        //设置裁剪框
        mDataBinding.cropImgView.setRatioCropRect(mDataBinding.imageViewTouch.getBitmapRect(),
            cropAdapter.getItem(position).ratio);
    }

    // 保存图片
    private void saveImg() {
        // The progress dialog stays up until the delayed runnable in accept dismisses it.
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                //异步截图保存
                RectF rectF = mDataBinding.cropImgView.getCropRect();
                Matrix imgMatrix = mDataBinding.imageViewTouch.getImageViewMatrix();
                float[] matrixValue = new float[9];
                //当前变换矩阵
                imgMatrix.getValues(matrixValue);
                // The crop rect is in view coordinates. It is mapped through the inverted view
                // matrix into bitmap pixels before cutting.
                AffineMatrix inverse = new AffineMatrix(matrixValue).invert();
                Matrix inverseMatrix = new Matrix();
                inverseMatrix.setValues(inverse.getValues());
                // mapRect rewrites rectF in place. For example, with a view scale of 0.5 and a
                // translation of 100, a frame edge at view x 200 becomes bitmap x (200 - 100) /
                // 0.5 = 200.
                inverseMatrix.mapRect(rectF);
                // The float edges are truncated to int. Bitmap.createBitmap requires the resulting
                // region to lie inside mImgBitmap and to have a positive width and height.
                Bitmap newBitmap = Bitmap.createBitmap(mImgBitmap, (int) rectF.left, (int) rectF.top,
                    (int) rectF.width(), (int) rectF.height());
                util.BitmapUtil.save(newBitmap, Bitmap.CompressFormat.PNG);
                // The empty string only signals completion; accept ignores its value.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // new Handler() binds to the looper of the thread running accept. The 500 ms delay
                // keeps the saving dialog visible briefly before it is dismissed and the screen
                // finishes. The toast uses mContext after finish has been called.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dismissDialog();
                        finish();
                        Toast.makeText(mContext, R.string.save_done, Toast.LENGTH_LONG).show();
                    }
                }, 500);
            }
        });
    }
}
