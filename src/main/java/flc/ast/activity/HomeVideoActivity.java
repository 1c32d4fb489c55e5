/*
 * Scans the device's videos into albums on a background thread and shows them in a list. In edit
 * mode, tapping an album selects or clears it along with all its items, and the adapter's per-item
 * callback adds or removes single items. Both kinds of pick gather in listShow. The collect,
 * delete and encrypt actions each pass listShow through AlbumListUtil.selectedItems, work on the
 * files in the background, and after a short delay leave edit mode and rescan. The encrypt dialog
 * is built once in initView, and its wheel supplies the target folder name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import album.AlbumListUtil;
import util.FileHelper;
import util.StorageHelper;
import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityHomeVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.AlbumMediaScanner;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import wheel.ArrayWheelAdapter;
import xiangce.facai.lanpu.R;

/**
 * Video album screen. It lists scanned video albums, lets the user pick whole albums in edit mode,
 * and then shares, collects, encrypts or deletes the picked items. It reloads when an
 * "ACTION_2_DATA" or "ACTION_TAB_DATA" (the viewer's) broadcast arrives and sends "ACTION_TAB_DATA" when destroyed.
 */
public class HomeVideoActivity extends BaseAc<ActivityHomeVideoBinding> {

    /**
     * Created in initView. Its getValidData, editMode flag and selectListener are shared with the
     * edit logic in this class.
     */
    private HomeAdapter homeAdapter;
    /**
     * Mirrors homeAdapter.editMode. Both are set together when edit mode starts and reset together
     * in cancelEdit.
     */
    private boolean isEdit = false;
    /**
     * Items picked for the bulk actions. Album taps add or remove whole item lists, and the
     * adapter callback adds or removes single items. It is cleared both on entering edit mode and
     * in cancelEdit.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();
    private Dialog myEncryptDialog;
    private WheelView wheelView;
    /**
     * Set only in encryptDialog, from whether /myPrivacy held any entries when the view was built.
     * The encrypt button checks it before showing the dialog.
     */
    private boolean isHavePrivacy = false; //是否有加密相册
    /**
     * Both registered actions lead to the same full rescan.
     */
    private BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAlbumData();
        }
    };

    /**
     * 取消编辑状态
     */
    final void cancelEdit() {
        // The pick list is emptied and every album and item from getValidData loses its selected
        // flag, so list and checkmarks agree before the rows redraw.
        listShow.clear();
        for (MyAlbumBean bean : homeAdapter.getValidData()) {
            bean.selected = false;
            for (MyAlbumItemBean itemBean : bean.items) {
                itemBean.selected = false;
            }
        }
        isEdit = false;
        homeAdapter.editMode = false;
        // A full refresh is used because leaving edit mode changes every row.
        homeAdapter.notifyDataSetChanged();
        mDataBinding.llHomeVideoEdit.setVisibility(View.GONE);
    }

    /**
     * 分享
     */
    private void shareVideo() {
        // With nothing picked, no share chooser is started.
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        ArrayList<Uri> uris = new ArrayList<>();
        for (MyAlbumItemBean fileBean : selectedItems) {
            // The uri holds a content URI string rather than a file path. Delete passes the same
            // uri to ContentResolver.delete.
            uris.add(Uri.parse(fileBean.uri));
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivHomeVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These buttons and the encrypt dialog's two buttons all go to onClickCallback, which
        // dispatches by view id.
        mDataBinding.ivHomeVideoEdit.setOnClickListener(this);
        mDataBinding.tvHomeVideoShare.setOnClickListener(this);
        mDataBinding.tvHomeVideoColl.setOnClickListener(this);
        mDataBinding.tvHomeVideoEncrypt.setOnClickListener(this);
        mDataBinding.tvHomeVideoDelete.setOnClickListener(this);
        mDataBinding.rvHomeVideoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        homeAdapter = new HomeAdapter();
        mDataBinding.rvHomeVideoList.setAdapter(homeAdapter);
        // Row taps reach onItemClickCallback, which ignores them outside edit mode.
        homeAdapter.setOnItemClickListener(this);
        // Handles selection of a single item inside an album row. Whole-album taps are handled
        // separately in onItemClickCallback.
        homeAdapter.selectListener = new HomeAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(MyAlbumItemBean bean, boolean isAdd) {
                if (isAdd) {
                    listShow.add(bean);
                } else {
                    listShow.remove(bean);
                }
            }
        };
        // onClickCallback uses myEncryptDialog and wheelView directly, so both must exist before
        // any click is handled.
        encryptDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivHomeVideoEdit:
                // With an empty list, the edit button does nothing.
                if (homeAdapter.getItemCount() == 0) {
                    return;
                }
                // The edit button toggles edit mode. A second press runs cancelEdit, which also
                // drops the current picks.
                if (isEdit) {
                    cancelEdit();
                    return;
                }
                isEdit = true;
                homeAdapter.editMode = true;
                homeAdapter.notifyDataSetChanged();
                mDataBinding.llHomeVideoEdit.setVisibility(View.VISIBLE);
                // Entering edit mode starts from an empty pick list.
                listShow.clear();
                break;
            case R.id.tvHomeVideoColl:
                collVideo();   //收藏
                break;
            case R.id.tvHomeVideoDelete:
                deleteVideo();  //删除
                break;
            case R.id.tvHomeVideoShare:
                shareVideo();  //分享
                break;
            case R.id.tvHomeVideoEncrypt:
                //加密
                if (isHavePrivacy) {
                    myEncryptDialog.show();
                } else {
                    ToastUtils.showShort(R.string.no_encrypt_album);
                }
                break;
            case R.id.tvDialogEncryptCancel:
                myEncryptDialog.dismiss();
                break;
            case R.id.tvDialogEncryptRight:
                myEncryptDialog.dismiss();
                // The wheel's current entry names the target folder. For example, with entries "A"
                // and "B" and the wheel on index 1, "B" is passed to encryptVideo. The adapter is
                // set only when isHavePrivacy is true, and that is the only case in which this
                // dialog is shown.
                ArrayWheelAdapter adapter = (ArrayWheelAdapter) wheelView.getAdapter();
                int index = wheelView.getCurrentItem();
                String selectText = (String) adapter.getItem(index);
                encryptVideo(selectText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode, album taps have no effect.
        if (!isEdit) {
            return;
        }
        // A tap flips the album's flag, gives every one of its items the same value, then removes
        // or adds all those items in listShow. notifyItemChanged redraws just that row.
        if (homeAdapter.getItem(position).selected) {
            homeAdapter.getItem(position).selected = false;
            for (MyAlbumItemBean itemBean : homeAdapter.getItem(position).items) {
                itemBean.selected = false;
            }
            listShow.removeAll(homeAdapter.getItem(position).items);
        } else {
            homeAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean itemBean : homeAdapter.getItem(position).items) {
                itemBean.selected = true;
            }
            listShow.addAll(homeAdapter.getItem(position).items);
        }
        homeAdapter.notifyItemChanged(position);
    }

    /**
     * 收藏视频
     */
    private void collVideo() {
        // With nothing picked, no progress dialog or copy starts.
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.coll_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean item : selectedItems) {
                    // Each copy goes to a fresh path from FileUtil.generateFilePath under
                    // "/myColl" and keeps the source extension, for example ".mp4" for clip.mp4.
                    String dstPath = FileUtil.generateFilePath("/myColl", "." + FileHelper.getExtension(item.getPath()));
                    FileHelper.copyFile(item.getPath(), dstPath);
                }
                // Emitting once, after all copies, makes accept run the UI steps a single time.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // After 500 ms the toast shows, the progress dialog closes, edit mode ends and the
                // albums are rescanned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.coll_ok);
                        dismissDialog();
                        cancelEdit();
                        getAlbumData();
                    }
                }, 500);
            }
        });
    }

    /**
     * 删除视频
     */
    private void deleteVideo() {
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        // Files are moved only after the manage-storage permission is granted. If it is refused,
        // onGranted never runs and nothing changes.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                for (MyAlbumItemBean item : selectedItems) {
                                    // Each file is moved into "/myRecycle" under a generated name
                                    // with its extension. Its media entry is then removed through
                                    // the stored content uri, so the rescan no longer lists it.
                                    String dstPath = FileUtil.generateFilePath("/myRecycle", "." + FileHelper.getExtension(item.getPath()));
                                    FileHelper.move(item.getPath(), dstPath);
                                    mContext.getContentResolver().delete(Uri.parse(item.uri), null, null);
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
                                        cancelEdit();
                                        getAlbumData();
                                    }
                                }, 500);
                            }
                        });
                    }
                }).request();
    }

    //加密对话框
    private void encryptDialog() {
        // Built once. The bottom-anchored window is set to the full screen width, for example 1080
        // px on a 1080 px wide screen.
        myEncryptDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_encrypt, null);
        myEncryptDialog.setContentView(inflate);
        Window window = myEncryptDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1.0);
        window.setAttributes(p);

        TextView tvCancel = inflate.findViewById(R.id.tvDialogEncryptCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogEncryptRight);

        // Cancel and confirm reuse the activity's click handler, through the tvDialogEncryptCancel
        // and tvDialogEncryptRight cases.
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        wheelView = inflate.findViewById(R.id.wheelView);
        wheelView.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView.setTextColorCenter(Color.parseColor("#000000"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);

        // Each entry under the root's "/myPrivacy" becomes one wheel item, named by
        // FileHelper.getFileName. The folder is read only here, so entries added later appear only
        // once the view is built again.
        List<File> allPrivacyFiles = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPrivacy");
        if (allPrivacyFiles.size() > 0) {
            ArrayList<String> listItems = new ArrayList<>();
            for (File file : allPrivacyFiles) {
                String item = FileHelper.getFileName(file.getPath());
                listItems.add(item);
            }
            ArrayWheelAdapter adapter = new ArrayWheelAdapter(listItems);
            wheelView.setAdapter(adapter);
            isHavePrivacy = true;
        } else {
            isHavePrivacy = false;
        }
    }

    /**
     * 加密视频
     *
     * @param folderName 文件夹名称
     */
    private void encryptVideo(String folderName) {
        // With nothing picked, the chosen folder is ignored and no copy starts.
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> selectedItems = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.encrypt_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Each item is copied, not moved, so the source video stays in its album.
                for (MyAlbumItemBean item : selectedItems) {
                    String originPath = item.getPath();
                    String extension = FileHelper.getExtension(originPath);
                    // The name is "Tmp_" plus the current milliseconds and the item's place, for example
                    // /myPrivacy/<folder>/Tmp_1700000000000_0.mp4, so two items copied within the same
                    // millisecond get different names.
                    String encryptPath = StorageHelper.getRootPath() + "/myPrivacy/" + folderName + "/Tmp_"
                            + System.currentTimeMillis() + "_" + selectedItems.indexOf(item)
                            + "."
                            + extension;
                    FileHelper.copyFile(originPath, encryptPath);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.encrypt_ok);
                        dismissDialog();
                        cancelEdit();
                        getAlbumData();
                    }
                }, 500);
            }
        });
    }

    /**
     * 获取相册数据
     */
    final void getAlbumData() {
        // The scan runs in doBackground and the adapter is filled in accept, so the empty-state
        // switch follows the new list.
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                ArrayList<MyAlbumBean> albumBeans = new ArrayList<>();
                // 2: video media
                List videoList = AlbumMediaScanner.scan(mContext, 2);
                // With no videos, an empty list is emitted and the no-data text replaces the list.
                if (videoList.size() > 0) {
                    albumBeans.addAll(AlbumListUtil.toAlbumBeans(videoList));
                }
                emitter.onNext(albumBeans);
            }

            @Override
            public void accept(List<MyAlbumBean> albumBeans) {
                homeAdapter.setList(albumBeans);
                if (albumBeans.size() > 0) {
                    mDataBinding.rvHomeVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.tvHomeVideoNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvHomeVideoList.setVisibility(View.GONE);
                    mDataBinding.tvHomeVideoNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // The first scan waits for this permission. If it is refused, no scan runs from here.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getAlbumData();
            }
        }).request();
    }

    @Override
    public void initData() {
        getPermission();
        registerBroadcastReceiver();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_video;
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before this screen sends its own "ACTION_TAB_DATA", so that
        // broadcast does not trigger a rescan here.
        mContext.unregisterReceiver(mBr);
        super.onDestroy();
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }

    public void registerBroadcastReceiver() {
        // Either action makes mBr rescan the albums.
        IntentFilter intentFilter = new IntentFilter("ACTION_2_DATA");
        intentFilter.addAction("ACTION_TAB_DATA");
        mContext.registerReceiver(mBr, intentFilter);
    }
}
