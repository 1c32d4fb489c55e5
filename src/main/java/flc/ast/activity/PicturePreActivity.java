/*
 * Sends a copy of an image to a face-beautify service, lets the user compare the result with the
 * original, and saves it. initView builds the confirmation and loading dialogs and wires the
 * buttons. initData needs those dialogs: it shows the loading dialog while the image at the static
 * imgPath is copied to a temporary PNG and passed to the facePretty call from ApiManager. A
 * non-null result fills myBitmap and ivPicturePreImg1, and the start button toggles between that
 * view and the original in ivPicturePreImg2. Saving only works once myBitmap is set, goes through
 * the confirmation dialog, writes myBitmap as a PNG, and closes the screen after a delay.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicturePreBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ResultHandler;
import stark.common.apis.base.VisionBaseBean;
import stark.common.apis.base.VisionImgBean;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import xiangce.facai.lanpu.R;

public class PicturePreActivity extends BaseAc<ActivityPicturePreBinding> {

    //图片路径
    public static String imgPath = "";
    //是否为美颜图
    private boolean isPre = true;
    //美颜提示
    private Dialog myEditDialog;
    /**
     * Preview image inside the confirmation dialog. It is set to myBitmap each time the dialog
     * opens.
     */
    private ImageView dialogImg;
    Dialog myLoadDialog;
    //美化图
    Bitmap myBitmap = null;

    @Override
    public int onCreate() {
        //加载视图
        return R.layout.activity_picture_pre;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivPicturePreImg2);
        // myLoadDialog is created by the loadDialog call in initView, so this relies on initView
        // having run first. The dialog is dismissed only inside onResult.
        myLoadDialog.show();
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                //复制图片到临时目录
                String tempPath = FileUtil.generateFilePath("/myTemp", "." + "png");
                // The copy goes to a freshly generated path ending in .png under "/myTemp". The
                // service then receives a URI for this copy, not for imgPath.
                util.FileHelper.copyFile(imgPath, tempPath);
                emitter.onNext(tempPath);
            }

            @Override
            public void accept(String path) {
                ApiManager.visionAiApi().facePretty(PicturePreActivity.this, UriUtil.path2Uri(mContext, path), new ResultHandler<List<VisionBaseBean>>() {
                    @Override
                    public void onResult(List<VisionBaseBean> resultList) {
                        myLoadDialog.dismiss();
                        if (resultList != null) {
                            // Only the first element is read, and it is cast to VisionImgBean to
                            // obtain the bitmap. A null list is treated as unsupported and leaves
                            // myBitmap unchanged.
                            myBitmap = ((VisionImgBean) resultList.get(0)).getMyBitmap();
                            mDataBinding.ivPicturePreImg1.setImageBitmap(myBitmap);
                        } else {
                            Toast.makeText(mContext, R.string.not_support, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPicturePreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPicturePreStart.setOnClickListener(this);
        mDataBinding.tvPicturePreSave.setOnClickListener(this);
        editDialog();
        loadDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // The two dialog buttons also arrive here, because editDialog registers this activity as
        // their click listener.
        switch (view.getId()) {
            case R.id.tvPicturePreStart:
                // When isPre is true, the beautified image is shown with the cancel label. When it
                // is false, the original is shown with the start label.
                isPre = !isPre;
                mDataBinding.tvPicturePreStart.setText(getString(isPre ? R.string.cancel_pre : R.string.start_pre));
                mDataBinding.ivPicturePreImg1.setVisibility(isPre ? View.VISIBLE : View.GONE);
                mDataBinding.ivPicturePreImg2.setVisibility(isPre ? View.GONE : View.VISIBLE);
                break;
            case R.id.tvPicturePreSave:
                if (myBitmap == null) return;
                dialogImg.setImageBitmap(myBitmap);
                myEditDialog.show();
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogEditRight:
                // The confirmation dialog is closed before saving starts, so only the saving
                // progress dialog remains on screen.
                myEditDialog.dismiss();
                saveImg();
                break;
        }
    }

    /**
     * 编辑提示框
     */
    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(view);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog width is 80 percent of the screen width, cast down to int. For example, a
        // 1080 px wide display gives 864 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvDialogEditTitle = view.findViewById(R.id.tvDialogEditTitle);
        tvDialogEditTitle.setText(R.string.dialog_edit_title2);
        dialogImg = view.findViewById(R.id.ivDialogEditImg);
        TextView tvDialogEditCancel = view.findViewById(R.id.tvDialogEditCancel);
        TextView tvDialogEditRight = view.findViewById(R.id.tvDialogEditRight);
        tvDialogEditCancel.setOnClickListener(this);
        tvDialogEditRight.setOnClickListener(this);
    }

    /**
     * 加载提示框
     */
    private void loadDialog() {
        myLoadDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_load, null);
        myLoadDialog.setContentView(view);
        Window window = myLoadDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The loading dialog spans the full screen width.
        attributes.width = displayMetrics.widthPixels * 1;
        window.setAttributes(attributes);
    }

    // 保存图片
    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                //异步保存
                util.BitmapUtil.save(myBitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // new Handler() binds to the looper of the thread running accept. The dialog
                // closes and the screen finishes 500 ms later, and the toast is then shown through
                // mContext.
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
