/*
 * Lists the device's photo albums and lets the user select photos, either whole albums or single
 * photos, while in edit mode. The selected photos can be shared, copied into a collection folder,
 * copied into a chosen private album, or copied to a recycle folder and then deleted through the
 * ContentResolver. listShow is the selection state shared by the adapter's select listener, album
 * taps and the batch actions, and it is cleared each time edit mode is toggled. Album data loads
 * once the image permission is granted, and it reloads whenever either of two broadcast actions
 * arrives. Each batch job hands its result to accept, which posts a follow-up task 500 ms later.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import album.AlbumListUtil;
import wheel.ArrayWheelAdapter;
import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityHomePictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.AlbumMediaScanner;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import util.FileHelper;
import util.StorageHelper;
import wheelapi.WheelViewAdapter;

import xiangce.facai.lanpu.R;

public class HomePictureActivity extends BaseAc<ActivityHomePictureBinding> {

    /**
     * Mirrors homeAdapter.editMode. Album taps in onItemClickCallback are ignored while it is
     * false.
     */
    private boolean isEdit = false;

    /**
     * Holds the photos selected in edit mode. Individual taps arrive through selectListener and
     * whole albums through onItemClickCallback, so a photo can appear more than once if it is
     * added both ways. Each batch action passes this list through AlbumListUtil.selectedItems
     * before using it.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /**
     * Built once in encryptDialog from initView. Shown only when isHavePrivacy is true.
     */
    private Dialog myEncryptDialog;
    /**
     * When albums exist under myPrivacy, this wheel gets an ArrayWheelAdapter of their folder
     * names. The confirm branch of onClickCallback relies on that cast.
     */
    private WheelView wheelView;
    /**
     * Set once, when encryptDialog reads the myPrivacy folder. Albums added after the screen is
     * set up are not seen until the activity is created again.
     */
    private boolean isHavePrivacy = false;
    /**
     * Reloads the album list whenever an ACTION_2_DATA or ACTION_TAB_DATA broadcast arrives, so
     * changes made elsewhere (the viewer's too) show up here.
     */
    private BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAlbumData();
        }
    };

    // 退出编辑模式
    final void cancelEdit() {
        // The whole selection is dropped, not only the items of the albums shown.
        listShow.clear();
        // Clears the flags on every album and photo so that nothing shows as checked the next time
        // edit mode is entered.
        for (MyAlbumBean albumBean : homeAdapter.getValidData()) {
            albumBean.selected = false;
            for (MyAlbumItemBean albumItemBean : albumBean.items) {
                albumItemBean.selected = false;
            }
        }
        isEdit = false;
        homeAdapter.editMode = false;
        // A full refresh is needed because every row changes its look when editMode turns off.
        homeAdapter.notifyDataSetChanged();
        mDataBinding.llHomePictureEdit.setVisibility(View.GONE);
    }


    /**
     * Does nothing with no selection. Each photo's uri is parsed as its content Uri and all of
     * them are sent together through a chooser.
     */
    private void sharePicture() {
        // With an empty selection no chooser is opened.
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (MyAlbumItemBean albumItemBean : selectedItems) {
            // 将选中图片的Uri加到imageUris中
            imageUris.add(Uri.parse(albumItemBean.uri));
        }
        //构造intent
        Intent intent = new Intent();
        //指定action名
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        //设置多图
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        //设置文件类型
        intent.setType("*/*");

        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void initView() {
        // Uses the root container of the layout for the event statistics call.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivHomePictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These views and the two dialog buttons register this activity as their listener. Their
        // clicks are dispatched by view id in onClickCallback.
        mDataBinding.ivHomePictureEdit.setOnClickListener(this);
        mDataBinding.tvHomePictureShare.setOnClickListener(this);
        mDataBinding.tvHomePictureColl.setOnClickListener(this);
        mDataBinding.tvHomePictureEncrypt.setOnClickListener(this);
        mDataBinding.tvHomePictureDelete.setOnClickListener(this);

        mDataBinding.rvHomePicture.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        homeAdapter = new HomeAdapter();
        mDataBinding.rvHomePicture.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        // Single-photo taps inside an album row keep listShow in step. Removing an object takes
        // out only one matching entry.
        homeAdapter.selectListener = new HomeAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(MyAlbumItemBean myAlbumItemBean, boolean isAdd) {
                // 修改listShow
                if (isAdd) {
                    listShow.add(myAlbumItemBean);
                } else {
                    listShow.remove(myAlbumItemBean);
                }
            }
        };

        // 初始化加密对话框
        encryptDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // Dispatches on the id of the clicked view, covering both the screen's buttons and the
        // encrypt dialog's buttons.
        switch (v.getId()) {
            case R.id.ivHomePictureEdit:
                // 切换编辑模式
                if (homeAdapter.getItemCount() == 0) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    homeAdapter.editMode = true;
                    homeAdapter.notifyDataSetChanged();
                    mDataBinding.llHomePictureEdit.setVisibility(View.VISIBLE);
                    // Entering edit mode starts from an empty selection. cancelEdit also clears it
                    // on exit.
                    listShow.clear(); // 清空listShow
                }
                break;
            case R.id.tvHomePictureColl:
                // 批量收藏
                collPicture();
                break;
            case R.id.tvHomePictureEncrypt:
                // 批量加密
                if (isHavePrivacy) {
                    myEncryptDialog.show();
                } else {
                    // Without a private album there is nothing to pick on the wheel, so a toast is
                    // shown instead of the dialog.
                    ToastUtils.showShort(R.string.no_encrypt_album);
                }
                break;
            case R.id.tvHomePictureShare:
                // 批量分享
                sharePicture();
                break;
            case R.id.tvHomePictureDelete:
                // 批量删除
                deletePicture();
                break;
            case R.id.tvDialogEncryptCancel:
                myEncryptDialog.dismiss();
                break;
            case R.id.tvDialogEncryptRight:
                myEncryptDialog.dismiss();
                // Only reachable from the dialog, which opens only when isHavePrivacy is true. So
                // the adapter is the ArrayWheelAdapter of album-name strings set in encryptDialog.
                WheelViewAdapter adapter =  wheelView.getAdapter();
                int currentItem = wheelView.getCurrentItem();
                Object item = ((ArrayWheelAdapter) adapter).getItem(currentItem);
                encryptPicture((String) item);
                // 批量加密到对应位置
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode, tapping an album does nothing.
        if (!isEdit) return;
        // A tap toggles the whole album. Every photo in it is flagged the same way, and the
        // album's photos are added to or removed from listShow.
        if (homeAdapter.getItem(position).selected) {
            // 取消该相册下所有相片的选中
            homeAdapter.getItem(position).selected = false;
            for (MyAlbumItemBean itemBean : homeAdapter.getItem(position).items) {
                itemBean.selected = false;
            }
            // removeAll takes out every equal entry, including duplicates added earlier by
            // single-photo taps.
            listShow.removeAll(homeAdapter.getItem(position).items);
        } else {
            // 选中该相册下所有相片
            homeAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean itemBean : homeAdapter.getItem(position).items) {
                itemBean.selected = true;
            }
            // 添加到listShow中
            listShow.addAll(homeAdapter.getItem(position).items);
        }
        // Only this row is redrawn, since only its album and photos changed.
        homeAdapter.notifyItemChanged(position);
    }

    private void collPicture() {
        // Nothing happens, and no progress dialog appears, when the selection is empty.
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.coll_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // 主线程延时500毫秒后执行收尾任务
                new Handler().postDelayed(new HomePictureCollDoneTask(HomePictureActivity.this), 500);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Copies each photo and keeps its extension, so a photo ending in png is saved
                // under "/myColl" with the suffix ".png". The source files stay where they are.
                for (MyAlbumItemBean albumItem : selectedItems) {
                    // 生成新的myColl路径
                    String extension = FileHelper.getExtension(albumItem.getPath());
                    String path = FileUtil.generateFilePath("/myColl", "." + extension);
                    // 源文件转存到新的myColl路径
                    FileHelper.copyFile(albumItem.getPath(), path);
                }
                // Emits once, after all copies are done. This fires accept, which schedules
                // HomePictureCollDoneTask on a Handler bound to the calling thread's looper.
                emitter.onNext("");
            }
        });


    }

    private void deletePicture() {
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        // The copy and delete run only after the manage-storage permission is granted. Until then
        // no progress dialog is shown.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void accept(String s) {
                            // 主线程延时500毫秒后执行收尾任务
                            new Handler().postDelayed(new HomePictureAlbumRefresh(HomePictureActivity.this), 500);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            for (MyAlbumItemBean albumItem : selectedItems) {
                                // 生成新的myRecycle路径
                                String extension = FileHelper.getExtension(albumItem.getPath());
                                String path = FileUtil.generateFilePath("/myRecycle", "." + extension);
                                // 源文件转存到新的myRecycle路径
                                FileHelper.copyFile(albumItem.getPath(), path);
                                // 在MediaStore中删除源文件
                                mContext.getContentResolver().delete(Uri.parse(albumItem.uri), null, null);
                            }
                            emitter.onNext("");
                        }
                    });
                }
            }).request();
    }

    private void encryptDialog() {
        // Built once and reused. Each time the encrypt button is tapped, the same dialog is shown
        // again.
        myEncryptDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_encrypt, null);
        myEncryptDialog.setContentView(inflate);

        Window window = myEncryptDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying by 1 keeps the width at the full screen width. Together with bottom gravity,
        // this makes the dialog sit along the bottom edge.
        params.width = display.widthPixels * 1;
        window.setAttributes(params);

        TextView tvCancel = inflate.findViewById(R.id.tvDialogEncryptCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogEncryptRight);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        wheelView = inflate.findViewById(R.id.wheelView);
        // 分隔线颜色设为白色
        wheelView.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView.setTextColorCenter(Color.parseColor("#000000"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCurrentItem(0);
        // Non-cyclic, so the wheel stops at the first and last album name instead of wrapping
        // around.
        wheelView.setCyclic(false);


        // 获取所有私密相册
        // 获取myPrivacy文件夹下的子文件夹列表
        List<File> files = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPrivacy");
        // Each entry in the list is taken as one private album, and its file name becomes the
        // label on the wheel.
        if (files.size() > 0) {
            // 有私密相册
            // 遍历文件夹，转换为WheelView的数据列表String
            ArrayList<String> privacyAlbumNames = new ArrayList<>();
            for (File file : files) {
                privacyAlbumNames.add(FileHelper.getFileName(file.getPath()));
            }

            ArrayWheelAdapter adapter = new ArrayWheelAdapter(privacyAlbumNames);
            wheelView.setAdapter(adapter);
            isHavePrivacy = true;
        } else {
            // 没有私密相册
            isHavePrivacy = false;
        }

    }

    /**
     * Moves each selected photo into the chosen private album folder. For example, album "A" with
     * a jpg gives myPrivacy/A/Tmp_<millis>_<index>.jpg.
     */
    private void encryptPicture(String privacyAlbum) {
        // An empty selection does nothing, although the dialog has already been dismissed by the
        // caller.
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.encrypt_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // 主线程延时500毫秒后执行收尾任务
                new Handler().postDelayed(new HomePictureEncryptDoneTask(HomePictureActivity.this), 500);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The source files are copied, not removed, so the originals stay in the gallery.
                for (MyAlbumItemBean albumItem : selectedItems) {
                    // 原文件转移到myPrivacy下面的对应相册
                    String extension = FileHelper.getExtension(albumItem.getPath());
                    // The current time in milliseconds and the item's place make the file name differ.
                    // The original extension is kept so the file type is preserved.
                    String path = new StringBuilder(StorageHelper.getRootPath() + "/myPrivacy/" + privacyAlbum).append("/Tmp_")
                            .append(System.currentTimeMillis()).append("_").append(selectedItems.indexOf(albumItem)).append(".").append(extension).toString();
                    FileHelper.copyFile(albumItem.getPath(), path);
                }
                // Emits once, after every copy. This triggers accept and then
                // HomePictureEncryptDoneTask 500 ms later.
                emitter.onNext("");
            }
        });
    }

    // 获取相册数据
    final void getAlbumData() {
        // doBackground builds the album list and emits it. accept then puts that list into the
        // adapter and switches between the list view and the empty-state view.
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> listAlbum = new ArrayList<>();
                // 获取媒体数据
                List mediaResults = AlbumMediaScanner.scan(mContext, 1);
                // With no scan results, an empty list is still emitted, so accept shows the
                // empty-state view.
                if (mediaResults.size() > 0) {
                    // 转换为相册列表后添加
                    listAlbum.addAll(AlbumListUtil.toAlbumBeans(mediaResults));

                }
                emitter.onNext(listAlbum);
            }

            @Override
            public void accept(List<MyAlbumBean> listAlbum) {
                // Replaces the adapter's data, so albums that no longer exist disappear from the
                // list.
                homeAdapter.setList(listAlbum);
                // 根据数量是否大于0来确定是否显示相册列表
                if (listAlbum.size() > 0) {
                    mDataBinding.rvHomePicture.setVisibility(View.VISIBLE);
                    mDataBinding.tvHomePictureNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvHomePicture.setVisibility(View.GONE);
                    mDataBinding.tvHomePictureNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // Album data is loaded only after this permission is granted. No other path in initData
        // loads it.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getAlbumData();
                }
            }).request();

    }

    @Override
    public void initData() {
        getPermission();
        // The receiver is registered whether or not the permission is granted, and onDestroy
        // unregisters it.
        registerBroadcastReceiver();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_picture;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the broadcast is sent. Since it listens for
        // ACTION_TAB_DATA too, this keeps the closing screen from reloading its own albums.
        mContext.unregisterReceiver(mBr);
        // 发送ACTION_TAB_DATA广播
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }

    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_2_DATA");
        intentFilter.addAction("ACTION_TAB_DATA");
        // 注册广播
        mContext.registerReceiver(mBr, intentFilter);
    }
}
