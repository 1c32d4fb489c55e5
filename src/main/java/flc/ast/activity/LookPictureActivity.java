/*
 * Shows one picture handed over through the static itemBean, which the caller sets before starting
 * this screen. It offers collect, share, full preview and delete. Collect copies the file and
 * delete moves it to a recycle folder, each in the background, and after 500 ms a toast shows and
 * the screen closes. Delete first asks for confirmation in a dialog built in initView that
 * previews the same picture. Every button, the dialog's included, is routed through
 * onClickCallback by view id.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import util.FileHelper;
import flc.ast.BaseAc;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityLookPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import xiangce.facai.lanpu.R;

public class LookPictureActivity extends BaseAc<ActivityLookPictureBinding> {

    /**
     * Static hand-off from the opening screen. Nothing shown here clears it, so it keeps its value
     * after this screen closes until replaced.
     */
    public static MyAlbumItemBean itemBean;
    private Dialog myEditDialog;
    private ImageView dialogImg;

    @Override
    public void onClickCallback(View v) {
        // Every action is skipped when the item has no path.
        if (TextUtils.isEmpty(itemBean.getPath())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivLookPictureColl:
                //收藏
                collPicture(itemBean.getPath());
                break;
            case R.id.tvLookPictureDelete:
                //删除
                Glide.with(this).load(itemBean.getPath()).into(dialogImg);
                myEditDialog.show();
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogEditRight:
                myEditDialog.dismiss();
                //删除
                deletePicture(itemBean.uri, itemBean.getPath());
                break;
            case R.id.tvLookPictureShare:
                //分享
                sharePicture(itemBean.getPath());
                break;
            case R.id.tvLookPicturePre:
                //预览
                PicturePreActivity.imgPath = itemBean.getPath();
                startActivity(PicturePreActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * 收藏图片
     *
     * @param path 文件路径
     */
    private void collPicture(String path) {
        showDialog(getString(R.string.coll_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {

                // Copies to a generated name under "/myColl" with the same extension. The screen
                // then closes instead of staying on the picture.
                String dstPath = FileUtil.generateFilePath("/myColl", "." + FileHelper.getExtension(path));

                FileHelper.copyFile(path, dstPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.coll_ok);
                        dismissDialog();
                        finish();
                    }
                }, 500);
            }
        });
    }


    /**
     * 删除图片
     *
     * @param uri  图片Uri
     * @param path 图片路径
     */
    private void deletePicture(String uri, String path) {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {

                                // The extension comes from itemBean's path, which is the same
                                // value the click handler passes in as path.
                                String dstPath = FileUtil.generateFilePath("/myRecycle", "." + FileHelper.getExtension(itemBean.getPath()));

                                // After the move, an empty uri means the file is removed through
                                // deleteFile on its path; otherwise the media entry is deleted
                                // through the content uri.
                                FileHelper.move(path, dstPath);
                                if (TextUtils.isEmpty(uri)) {
                                    FileHelper.deleteFile(path);
                                } else {
                                    mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                                }
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String s) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(R.string.delete_ok);
                                        dismissDialog();
                                        finish();
                                    }
                                }, 500);
                            }
                        });
                    }
                }).request();
    }

    private void editDialog() {
        // Built once in initView. The centered window is 80% of the screen width, for example 864
        // px on a 1080 px wide screen.
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(inflate);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        TextView textTitle = inflate.findViewById(R.id.tvDialogEditTitle);
        textTitle.setText(R.string.dialog_edit_title1);

        // Kept in a field so the delete button can load the current picture into it.
        dialogImg = inflate.findViewById(R.id.ivDialogEditImg);

        TextView tvCancel = inflate.findViewById(R.id.tvDialogEditCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogEditRight);

        // Both buttons go to onClickCallback, through the tvDialogEditCancel and tvDialogEditRight
        // cases.
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }


    private void sharePicture(String path) {
        // A single image is shared as a URI built from its path, unlike the multi-share on the
        // video screen, which uses stored uris.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void initData() {
        if (itemBean == null) {
            return;
        }
        // The picture appears only when itemBean was set before this screen started.
        Glide.with(this).load(itemBean.getPath()).into(mDataBinding.ivLookPictureImg);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivLookPictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivLookPictureColl.setOnClickListener(this);
        mDataBinding.tvLookPictureShare.setOnClickListener(this);
        mDataBinding.tvLookPicturePre.setOnClickListener(this);
        mDataBinding.tvLookPictureDelete.setOnClickListener(this);
        editDialog();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_look_picture;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tab screens are told to refresh, because this screen may have deleted its picture.
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }
}
