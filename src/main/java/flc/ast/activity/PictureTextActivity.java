/*
 * Places user-typed text over an image whose path comes from the static imgPath. The user picks
 * the text colour from a horizontal palette and saves the combined layout as a PNG. A TextWatcher
 * copies the typed text into the sticker view, and palette taps move the selected flag and
 * recolour the sticker. On save, the sticker's help box is hidden and rlPictureText is captured
 * 500 ms later on a background task.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPictureTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import util.BitmapUtil;
import xiangce.facai.lanpu.R;

public class PictureTextActivity extends BaseAc<ActivityPictureTextBinding> {

    /**
     * Static; it must be set before the screen starts.
     */
    public static String imgPath = "";
    private ColorAdapter colorAdapter;
    /**
     * Index of the palette entry currently flagged as selected. It starts at 0 to match the first
     * entry, which initData creates with selected set to true.
     */
    private int oldColorPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_text;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivPictureTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPictureTextSave.setOnClickListener(this);
        mDataBinding.rvPictureTextColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvPictureTextColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // An empty path skips everything below, not just the image: the palette stays empty and no
        // text watcher is attached, so typing never reaches the sticker.
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivPictureTextImg);
        List<MyColorBean> list = new ArrayList<>();
        // Only this first entry starts selected, consistent with oldColorPos. Every string must be
        // one Color.parseColor accepts, because onItemClickCallback parses it.
        list.add(new MyColorBean("#FFFFFF", true));
        list.add(new MyColorBean("#000000", false));
        list.add(new MyColorBean("#E12D2D", false));
        list.add(new MyColorBean("#FFA8A8", false));
        list.add(new MyColorBean("#FFB652", false));
        list.add(new MyColorBean("#FFF62C", false));
        list.add(new MyColorBean("#79BA56", false));
        list.add(new MyColorBean("#35B9B0", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        list.add(new MyColorBean("#CA58C9", false));
        list.add(new MyColorBean("#8A72E1", false));
        list.add(new MyColorBean("#46D5AF", false));
        list.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(list);
        mDataBinding.etPictureText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text replaces the sticker's text on each change, so clearing
                // the field also clears the sticker.
                String txt = mDataBinding.etPictureText.getText().toString();
                mDataBinding.tvPictureTextSticker.setText(txt);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPictureTextSave:
                // With empty text, a toast is shown and nothing is saved.
                if (TextUtils.isEmpty(mDataBinding.etPictureText.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                // The help box is hidden before the capture, and the 500 ms delay lets the view
                // redraw first. No shown code turns the box back on after saving.
                mDataBinding.tvPictureTextSticker.setShowHelpBox(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveImg();
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old entry is cleared before the new one is set, so tapping the current entry leaves
        // it selected. Example: with oldColorPos 0 and a tap on 3, entry 0 becomes false, entry 3
        // becomes true, and oldColorPos becomes 3.
        colorAdapter.getItem(oldColorPos).selected = false;
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;

        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);

        // Only the sticker's colour changes here; the image is untouched until it is captured.
        int color = Color.parseColor(colorAdapter.getItem(position).getColor());
        mDataBinding.tvPictureTextSticker.setTextColor(color);
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Captures the rlPictureText container as one bitmap; whatever it currently draws,
                // including the sticker, goes into the PNG.
                Bitmap bitmap = BitmapUtil.captureView(mDataBinding.rlPictureText);
                BitmapUtil.save(bitmap, Bitmap.CompressFormat.PNG);
                // The empty string only signals accept that saving has finished.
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
