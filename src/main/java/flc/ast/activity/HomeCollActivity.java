/*
 * Shows the collected albums read from the myColl folder under the storage root, and lets the user
 * pick whole albums or single items in an edit mode to share them, move them to a recycle folder,
 * or copy them into a chosen privacy folder. getCollData reads and groups the files on a
 * background thread through RxUtil and hands the album list to HomeAdapter. It runs at start and
 * again whenever a broadcast with action "ACTION_2_DATA" arrives. The current selection lives in
 * listShow, which album clicks and the adapter's per-item callback both change, and cancelEdit
 * clears it together with every selected flag.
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
import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityHomeCollBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import util.FileHelper;
import util.StorageHelper;
import wheel.ArrayWheelAdapter;
import xiangce.facai.lanpu.R;

public class HomeCollActivity extends BaseAc<ActivityHomeCollBinding> {

    /**
     * Its editMode flag is switched together with isEdit, and its getValidData list is what
     * cancelEdit resets.
     */
    private HomeAdapter homeAdapter;

    /**
     * True while edit mode is on; album clicks are ignored unless it is set, and the edit button
     * toggles it.
     */
    private boolean isEdit = false;

    /**
     * Selected items, filled by whole-album clicks and by the adapter's per-item callback; it is
     * emptied whenever edit mode starts or ends.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();

    private Dialog myEncryptDialog;
    private WheelView wheelView;
    /**
     * Whether myPrivacy had any entry when the dialog was built; decides if the encrypt button
     * opens the dialog or shows a toast.
     */
    private boolean isHavePrivacy = false;

    /**
     * Reloads the list for each broadcast matching the filter from registerBroadcastReceiver;
     * registered in initData and unregistered in onDestroy.
     */
    private BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getCollData();
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home_coll;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicks on these views reach onClickCallback, which picks the action by view id.
        mDataBinding.ivHomeCollEdit.setOnClickListener(this);
        mDataBinding.tvHomeCollShare.setOnClickListener(this);
        mDataBinding.tvHomeCollCancel.setOnClickListener(this);
        mDataBinding.tvHomeCollEncrypt.setOnClickListener(this);
        mDataBinding.tvHomeCollDelete.setOnClickListener(this);
        mDataBinding.rvHomeColl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        homeAdapter = new HomeAdapter();
        mDataBinding.rvHomeColl.setAdapter(homeAdapter);
        // Album row taps go to onItemClickCallback.
        homeAdapter.setOnItemClickListener(this);
        // Single-item selection from the adapter adds or removes just that item, while album taps
        // add or remove a whole album's items.
        homeAdapter.selectListener = new HomeAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(MyAlbumItemBean item, boolean added) {
                if (added) {
                    listShow.add(item);
                } else {
                    listShow.remove(item);
                }
            }
        };

        // The dialog is built once here, so the wheel lists the privacy folders as they were at
        // this moment.
        encryptDialog();
    }

    /**
     * Sends the selected items to the system chooser with ACTION_SEND_MULTIPLE, after filtering
     * them through AlbumListUtil.selectedItems; with no selection nothing happens.
     */
    private void shareAlbum() {
        if (listShow.size() == 0) {
            return;
        }

        List<MyAlbumItemBean> list = AlbumListUtil.selectedItems(listShow);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (MyAlbumItemBean bean : list) {
            imageUris.add(UriUtil.path2Uri(mContext, bean.getPath()));
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // A wildcard type is used because the selection can hold mixed media types; every path is
        // turned into a content URI by UriUtil.path2Uri.
        intent.setType("*/*");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    //encryptDialog
    private void encryptDialog() {
        myEncryptDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_encrypt, null);
        myEncryptDialog.setContentView(view);
        Window window = myEncryptDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying by 1 keeps the dialog as wide as the screen.
        lp.width = dm.widthPixels * 1;
        window.setAttributes(lp);
        TextView cancel = view.findViewById(R.id.tvDialogEncryptCancel);
        TextView confirm = view.findViewById(R.id.tvDialogEncryptRight);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        wheelView = view.findViewById(R.id.wheelView);
        wheelView.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView.setTextColorCenter(Color.parseColor("#000000"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);

        // Each entry of myPrivacy becomes one wheel row by file name, so a wheel position maps
        // straight to a folder name. With no entries the wheel gets no adapter, and the flag keeps
        // the dialog from being shown.
        String myPrivacyPath = StorageHelper.getRootPath() + "/myPrivacy";
        List<File> files = FileHelper.listFiles(myPrivacyPath);
        if (files.size() > 0) {
            List<String> fileName = new ArrayList<>();
            for (File f : files) {
                fileName.add(FileHelper.getFileName(f.getPath()));
            }
            ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<>(fileName);
            wheelView.setAdapter(arrayWheelAdapter);
            isHavePrivacy = true;
        } else {
            isHavePrivacy = false;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // One handler serves the bottom bar, the edit button and both dialog buttons.
        switch (view.getId()) {
            // Cancel only leaves edit mode; the selected files stay.
            case R.id.tvHomeCollCancel:
                cancelEdit();
                break;
            case R.id.tvHomeCollDelete://delete
                deleteAlbum();
                break;
            case R.id.tvHomeCollEncrypt://encrypt
                if (isHavePrivacy) {
                    myEncryptDialog.show();
                } else {
                    ToastUtils.showShort(R.string.no_encrypt_album);
                }
                break;
            case R.id.tvDialogEncryptCancel:
                myEncryptDialog.dismiss();
                break;
            case R.id.tvDialogEncryptRight://encrypt done
                myEncryptDialog.dismiss();
                // The dialog opens only when the wheel adapter was set, so the cast finds the name
                // list; the current position indexes it, e.g. position 1 of [A, B] gives folder B.
                ArrayWheelAdapter arrayWheelAdapter = (ArrayWheelAdapter) wheelView.getAdapter();
                int position = wheelView.getCurrentItem();
                String folderName = (String) arrayWheelAdapter.getItem(position);
                encryptAlbum(folderName);
                break;
            case R.id.tvHomeCollShare:
                shareAlbum();
                break;
            case R.id.ivHomeCollEdit:
                // Edit mode cannot start on an empty list.
                if (homeAdapter.getItemCount() == 0) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    homeAdapter.editMode = true;
                    homeAdapter.notifyDataSetChanged();
                    mDataBinding.llHomeCollBottom.setVisibility(View.VISIBLE);
                    // Entering edit mode drops any leftover selection.
                    listShow.clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode album taps do nothing here.
        if (!isEdit) return;
        // A tap toggles the album and all its items, adding or removing them in listShow at once,
        // e.g. an album with 3 items adds 3 entries; only that row is redrawn.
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

    private void deleteAlbum() {
        // Without a selection nothing happens; otherwise each selected file is copied into the
        // recycle folder and then deleted, off the main thread.
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> myList = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // After the background loop signals done, a 500 ms delay runs before the progress
                // dialog closes, edit mode ends and the list reloads from disk.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        cancelEdit();
                        getCollData();
                    }
                }, 500L);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean itemBean : myList) {
                    // The recycle copy gets a new name from FileUtil.generateFilePath but keeps
                    // the original extension, e.g. a .jpg stays .jpg.
                    String myRecyclePath = FileUtil.generateFilePath("/myRecycle", "." + FileHelper.getExtension(itemBean.getPath()));
                    FileHelper.copyFile(itemBean.getPath(), myRecyclePath);
                    //删除文件
                    FileHelper.deleteFile(itemBean.getPath());
                }
                // A single empty string marks completion; its value is not read.
                emitter.onNext("");
            }
        });
    }

    private void encryptAlbum(String folderName) {
        // Copies each selected file into the chosen privacy folder without deleting the original.
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> myList = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.encrypt_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // Unlike delete, the done step only closes the dialog and ends edit mode; the list
                // is not reloaded because the collection files stay in place.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        cancelEdit();
                    }
                }, 500L);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean itemBean : myList) {
                    String type = FileHelper.getExtension(itemBean.getPath());
                    // The copy gets a "Tmp_" name built from the current time in milliseconds and
                    // the item's place in the list, so two files copied within the same millisecond
                    // get different target paths.
                    String myPrivacyPath = StorageHelper.getRootPath() + "/myPrivacy/" + folderName + "/Tmp_"
                            + System.currentTimeMillis() + "_" + myList.indexOf(itemBean)
                            + "."
                            + type;
                    FileHelper.copyFile(itemBean.getPath(), myPrivacyPath);
                }
                emitter.onNext("");
            }
        });
    }

    /**
     * Clears the selection and the selected flag of every album and item in the adapter, then
     * turns edit mode off and hides the bottom bar. Called by the cancel and edit buttons and
     * after delete and encrypt finish.
     */
    final void cancelEdit() {
        listShow.clear();
        List<MyAlbumBean> datas = homeAdapter.getValidData();
        for (MyAlbumBean albumAllBean : datas) {
            albumAllBean.selected = false;
            for (MyAlbumItemBean itemBean : albumAllBean.items) {
                itemBean.selected = false;
            }
        }
        isEdit = false;
        homeAdapter.editMode = false;
        homeAdapter.notifyDataSetChanged();
        mDataBinding.llHomeCollBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Loads once first, then registers so later broadcasts trigger reloads.
        getCollData();
        registerBroadcastReceiver();
    }

    /**
     * Lists the files in myColl on a background thread, groups them into albums with
     * AlbumListUtil.toAlbumList, then on delivery replaces the adapter data and switches between
     * the list and the empty-state text.
     */
    final void getCollData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void accept(List<MyAlbumBean> homeAlbumBeans) {
                homeAdapter.setList(homeAlbumBeans);
                if (homeAlbumBeans.size() > 0) {
                    mDataBinding.rvHomeColl.setVisibility(View.VISIBLE);
                    mDataBinding.tvHomeCollNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvHomeColl.setVisibility(View.GONE);
                    mDataBinding.tvHomeCollNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> albumBeanList = new ArrayList<>();
                String collPath = StorageHelper.getRootPath() + "/myColl";
                List<File> collFile = FileHelper.listFiles(collPath);
                // An empty folder skips grouping and emits an empty list, which shows the
                // empty-state view.
                if (collFile.size() > 0) {
                    albumBeanList.addAll(AlbumListUtil.toAlbumList(collFile));
                }
                emitter.onNext(albumBeanList);
            }
        });
    }

    public void registerBroadcastReceiver() {
        // Only broadcasts with this action string reach mBr.
        IntentFilter intentFilter = new IntentFilter("ACTION_2_DATA");
        mContext.registerReceiver(mBr, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same receiver that initData registered.
        mContext.unregisterReceiver(mBr);
    }
}
