/*
 * Lets the user draw freehand strokes over an image in a chosen colour and brush size, then saves
 * the composed view as a PNG. initView wires the back and save buttons and the horizontal colour
 * list. initData needs that adapter: it shows the image at the static imgPath, fills sixteen
 * colour swatches, and sets up the PenBrush. Swatch clicks and the size bar both change that one
 * shared brush. Saving captures rlPictureDrawView instead of re-reading the file, then closes the
 * screen after a one-second delay.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPictureDrawBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import xiangce.facai.lanpu.R;

public class PictureDrawActivity extends BaseAc<ActivityPictureDrawBinding> {

    //图片路径
    public static String imgPath = "";
    //当前选中的颜色
    private int oldColorPos = 1;
    //颜色适配器
    private ColorAdapter colorAdapter;
    //画笔宽度
    private int paintWidth = 12;
    //画笔
    private PenBrush penBrush;

    @Override
    public int onCreate() {
        //加载视图
        return R.layout.activity_picture_draw;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        //设置图片
        Glide.with(this).load(imgPath).into(mDataBinding.ivPictureDrawImg);
        //初始化颜色
        List<MyColorBean> colorBeanList = new ArrayList<>();
        colorBeanList.add(new MyColorBean("#FFFFFF", false));
        colorBeanList.add(new MyColorBean("#000000", true));
        colorBeanList.add(new MyColorBean("#E12D2D", false));
        colorBeanList.add(new MyColorBean("#FFA8A8", false));
        colorBeanList.add(new MyColorBean("#FFB652", false));
        colorBeanList.add(new MyColorBean("#FFF62C", false));
        colorBeanList.add(new MyColorBean("#79BA56", false));
        colorBeanList.add(new MyColorBean("#35B9B0", false));
        colorBeanList.add(new MyColorBean("#3F68BC", false));
        colorBeanList.add(new MyColorBean("#9F45F1", false));
        colorBeanList.add(new MyColorBean("#E85C90", false));
        colorBeanList.add(new MyColorBean("#C0C0C0", false));
        colorBeanList.add(new MyColorBean("#CA58C9", false));
        colorBeanList.add(new MyColorBean("#8A72E1", false));
        colorBeanList.add(new MyColorBean("#46D5AF", false));
        colorBeanList.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(colorBeanList);
        //初始化笔刷
        penBrush = PenBrush.defaultBrush();
        mDataBinding.myDrawView.setBrush(penBrush);
        // The starting size follows the formula in onProgressChanged: progress 12 maps to
        // 12 * 2 + 5 = 29.
        penBrush.setSize(paintWidth * 2 + 5);
        penBrush.setColor(Color.parseColor("#000000"));
        //设置笔宽
        mDataBinding.sbDrawSize.setMax(50);
        // The progress is set before the listener is attached, so this call does not fire
        // onProgressChanged. The brush size stays the one set directly above.
        mDataBinding.sbDrawSize.setProgress(paintWidth);
        mDataBinding.sbDrawSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the bar range 0 to 50 onto brush sizes 5 to 105, at two size units per
                // step. Progress 0 gives 5 and progress 50 gives 105.
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPictureDrawBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPictureDrawSave.setOnClickListener(this);

        mDataBinding.rvColorList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPictureDrawSave) {
            saveImg();
        }
    }

    /**
     * The old flag is cleared before the new one is set, so exactly one swatch stays selected, and
     * clicking the current swatch leaves it selected. Color.parseColor needs each swatch string to
     * be a #RRGGBB or #AARRGGBB value.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //更新选中状态
        colorAdapter.getItem(oldColorPos).selected = false;
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;
        colorAdapter.getItem(oldColorPos).selected = true;
        colorAdapter.notifyItemChanged(position);
        //更新画笔颜色
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    // 保存图片
    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                //异步截图保存
                Bitmap newBitmap = util.BitmapUtil.captureView(mDataBinding.rlPictureDrawView);
                util.BitmapUtil.save(newBitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // new Handler() binds to the looper of the thread running accept. It waits 1000 ms
                // before dismissing the dialog and finishing. The toast is shown through mContext
                // after finish has been called.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dismissDialog();
                        finish();
                        Toast.makeText(mContext, R.string.save_done, Toast.LENGTH_LONG).show();
                    }
                }, 1000);
            }
        });
    }
}
