/*
 * Applies one of eleven preset filters to an image and saves the filtered result as a PNG.
 * initView sets up the horizontal filter list and the buttons. initData needs that adapter: it
 * decodes the image at the static imgPath into mImgBitmap, shows it, and builds twelve entries
 * labelled from the filters string array. Choosing an entry other than the first filters a fresh
 * copy of the original through RxUtil and swaps the result into mFilterBitmap; the first entry
 * restores the original. Saving writes whatever mFilterBitmap refers to at that moment.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.MyFilterBean;
import flc.ast.databinding.ActivityPictureFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import xiangce.facai.lanpu.R;

public class PictureFilterActivity extends BaseAc<ActivityPictureFilterBinding> {

    //图片路径
    public static String imgPath = "";
    //当前选中的图标
    private int oldPosition = 0;
    //滤镜适配器
    private FilterAdapter filterAdapter;
    //原图
    private Bitmap mImgBitmap;
    //滤镜图
    private Bitmap mFilterBitmap;

    @Override
    public int onCreate() {
        //加载视图
        return R.layout.activity_picture_filter;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        mImgBitmap = util.BitmapUtil.load(imgPath);
        mFilterBitmap = mImgBitmap;
        mDataBinding.ivPictureFilterImg.setImageBitmap(mFilterBitmap);
        // The array must hold at least twelve strings, because indices 0 to 11 are read below.
        String[] filters = getResources().getStringArray(R.array.filters);
        //初始化滤镜
        List<MyFilterBean> filterBeanList = new ArrayList<>();
        // The first entry is created selected, which matches oldPosition 0 and the unfiltered
        // image shown above.
        filterBeanList.add(new MyFilterBean(filters[0], "#00000000", true));
        filterBeanList.add(new MyFilterBean(filters[1], "#50323333", false));
        filterBeanList.add(new MyFilterBean(filters[2], "#50C376F3", false));
        filterBeanList.add(new MyFilterBean(filters[3], "#506F7171", false));
        filterBeanList.add(new MyFilterBean(filters[4], "#50505151", false));
        filterBeanList.add(new MyFilterBean(filters[5], "#50999999", false));
        filterBeanList.add(new MyFilterBean(filters[6], "#50513232", false));
        filterBeanList.add(new MyFilterBean(filters[7], "#50787A7A", false));
        filterBeanList.add(new MyFilterBean(filters[8], "#2000FF00", false));
        filterBeanList.add(new MyFilterBean(filters[9], "#20FF00FF", false));
        filterBeanList.add(new MyFilterBean(filters[10], "#20FFFF00", false));
        filterBeanList.add(new MyFilterBean(filters[11], "#200000FF", false));
        filterAdapter.setList(filterBeanList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPictureFilterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPictureFilterSave.setOnClickListener(this);

        mDataBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvFilterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPictureFilterSave) {
            saveImg();
        }
    }

    /**
     * The old flag is cleared before the new one is set, so exactly one entry stays selected, and
     * clicking the current entry keeps it selected. Only positions other than 0 reach setFilter,
     * so the index passed on is the list position, from 1 to 11.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //更新选中状态
        filterAdapter.getItem(oldPosition).selected = false;
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(oldPosition).selected = true;
        filterAdapter.notifyItemChanged(oldPosition);
        //更新滤镜
        if (position == 0) {
            // Item 0 goes back to the original, which a save then writes.
            mFilterBitmap = mImgBitmap;
            mDataBinding.ivPictureFilterImg.setImageBitmap(mImgBitmap);
        } else {
            setFilter(position);
        }
    }

    // 保存图片
    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                //异步保存
                util.BitmapUtil.save(mFilterBitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // new Handler() binds to the looper of the thread running accept. The dialog
                // closes and the screen finishes 1000 ms later.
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

    //设置滤镜
    private void setFilter(int position) {
        // accept dismisses this dialog whether or not a bitmap arrived.
        showDialog(getString(R.string.set_filter_ing));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The filter always runs on a mutable ARGB_8888 copy of the original, never on
                // mFilterBitmap, so filters do not stack. Choosing entry 3 after entry 2 applies
                // only filter 3 to the original. PhotoProcessing.filterPhoto receives the list
                // position as its filter index.
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.filterPhoto(bitmap, position);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bmp) {
                dismissDialog();
                // A null result leaves the previously shown image, and mFilterBitmap, unchanged.
                if (bmp != null) {
                    mFilterBitmap = bmp;
                    mDataBinding.ivPictureFilterImg.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }
}
