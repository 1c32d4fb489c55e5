/*
 * Shows the contents of one album folder, whose path the launching screen puts in the static
 * fileName, and lets the user select items to copy into "myColl", move into "myRecycle", copy into
 * a chosen folder under "myPrivacy", or share. initView wires the listeners and builds the
 * folder-picker dialog, and initData fills the header and loads the list through getData. Each
 * file operation runs in the background, then after a 500 ms delay hides the progress dialog,
 * leaves edit mode, reloads and broadcasts so other screens can refresh. listShow holds the
 * current selection and is shared by the selection callbacks and every bulk operation.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import album.AlbumListUtil;
import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityMyAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import util.BitmapUtil;
import util.FileHelper;
import util.StorageHelper;
import wheel.ArrayWheelAdapter;
import wheelapi.WheelViewAdapter;
import xiangce.facai.lanpu.R;

public class MyAlbumActivity extends BaseAc<ActivityMyAlbumBinding> {

    /**
     * Path of the album folder shown here; it is static so the caller sets it before starting the
     * screen, and when it is empty initData loads nothing and registers no receiver.
     */
    public static String fileName = "";
    /**
     * Picks the encrypt button's label and behaviour: true opens the folder picker to copy the
     * selection into myPrivacy, false makes the button run deleteAlbum.
     */
    public static boolean isPublic;
    /**
     * Whether taps on a group toggle its selection; set by the edit button and reset by
     * cancelEdit.
     */
    private boolean isEdit = false;
    /**
     * Selected items, fed by the adapter's per-item listener and by group taps, passed through
     * AlbumListUtil.selectedItems before each bulk operation and cleared on entering and leaving
     * edit mode.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();
    private HomeAdapter albumAdapter;
    /**
     * Set by encryptDialog when at least one entry exists under myPrivacy; while false the encrypt
     * button in a public album only shows a toast.
     */
    private boolean isHavePrivacy = false;
    private Dialog myEncryptDialog;
    /**
     * Must match the check in onActivityResult so only results from AddAlbumActivity trigger
     * copying.
     */
    private static final int REQUEST_CODE_ADD = 1001;
    /**
     * Wheel in the encrypt dialog listing myPrivacy entries by name; its adapter is set only when
     * that folder has entries.
     */
    private WheelView wheelView;

    @Override
    public int onCreate() {
        return R.layout.activity_my_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivMyAlbumEdit.setOnClickListener(this);
        mDataBinding.ivMyAlbumAdd.setOnClickListener(this);
        mDataBinding.tvMyAlbumShare.setOnClickListener(this);
        mDataBinding.tvMyAlbumColl.setOnClickListener(this);
        mDataBinding.tvMyAlbumEncrypt.setOnClickListener(this);
        mDataBinding.tvMyAlbumDelete.setOnClickListener(this);
        mDataBinding.rvAlbumData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new HomeAdapter();
        mDataBinding.rvAlbumData.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // Per-item selection changes reported by the adapter keep listShow in step with what the
        // user sees ticked.
        albumAdapter.selectListener = new HomeAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(MyAlbumItemBean bean, boolean selected) {
                if (selected) {
                    listShow.add(bean);
                } else {
                    listShow.remove(bean);
                }
            }
        };

        // The dialog is built once here, so its folder list and isHavePrivacy reflect myPrivacy as
        // it was when the screen opened.
        encryptDialog();
    }

    @Override
    public void initData() {
        // Without an album path there is nothing to list, so the header, the load and the receiver
        // are all skipped.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        mDataBinding.tvMyAlbumTabTitle.setText(FileHelper.getFileName(fileName));
        // Public albums show the encrypt label; private ones show the cancel label, and the button
        // then moves items out through deleteAlbum.
        mDataBinding.tvMyAlbumEncrypt.setText(getString(isPublic ? R.string.encrypt_text : R.string.cancel_encrypt_text));

        getData();
        registerBroadcastReceiver();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogEncryptCancel:
                myEncryptDialog.dismiss();
                break;
            case R.id.tvDialogEncryptRight:
                myEncryptDialog.dismiss();
                // Reads the name under the wheel's current index; the cast relies on the adapter
                // set in encryptDialog, which exists because the dialog is only shown when
                // isHavePrivacy is true.
                WheelViewAdapter wheelViewAdapter = wheelView.getAdapter();
                int index = wheelView.getCurrentItem();
                String selectFileName = (String) ((ArrayWheelAdapter) wheelViewAdapter).getItem(index);
                encryptAlbum(selectFileName);
                break;
            case R.id.ivMyAlbumAdd:
                Intent intent = new Intent(this, AddAlbumActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
                break;
            case R.id.ivMyAlbumEdit:
                // Edit mode is refused on an empty album since there is nothing to select.
                if (albumAdapter.getItemCount() == 0) {
                    return;
                }
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    albumAdapter.editMode = true;
                    albumAdapter.notifyDataSetChanged();
                    mDataBinding.llAlbumEdit.setVisibility(View.VISIBLE);
                    mDataBinding.ivMyAlbumAdd.setVisibility(View.GONE);
                    // Each edit session starts with an empty selection.
                    listShow.clear();
                }
                break;
            case R.id.tvMyAlbumColl:
                collAlbum();
                break;
            case R.id.tvMyAlbumEncrypt:
                if (isPublic) {
                    if (isHavePrivacy) {
                        myEncryptDialog.show();
                    } else {
                        ToastUtils.showShort(R.string.no_encrypt_album);
                    }
                } else {
                    // In a private album this button moves the selected items out like delete does
                    deleteAlbum();
                }
                break;
            case R.id.tvMyAlbumDelete:
                deleteAlbum();
                break;
            case R.id.tvMyAlbumShare:
                shareAlbum();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode, taps on a group do nothing.
        if(!isEdit) return;
        // A tap toggles a group and all its items together; e.g. tapping a group of 3 items
        // selects all 3 and appends them to listShow, and tapping again clears them and removes
        // them from listShow.
        if (albumAdapter.getItem(position).selected) {
            albumAdapter.getItem(position).selected = false;
            for (MyAlbumItemBean bean : albumAdapter.getItem(position).items) bean.selected = false;
            listShow.removeAll(albumAdapter.getItem(position).items);
        } else {
            albumAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean bean : albumAdapter.getItem(position).items) bean.selected = true;
            listShow.addAll(albumAdapter.getItem(position).items);
        }
        albumAdapter.notifyItemChanged(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copying starts only for a successful return from AddAlbumActivity carrying a non-empty
        // "LIST_ADD" list of paths.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD) {
            List<String> itemList = (List<String>) data.getSerializableExtra("LIST_ADD");
            if (itemList == null || itemList.size() == 0) {
                return;
            }
            addAlbum(itemList);
        }
    }

    /**
     * Copies each chosen file into the current album folder under a "Tmp_" name stamped with the
     * current time and its place in the list, keeping the source extension, e.g. "a.jpg" becomes "<album>/Tmp_<millis>_0.jpg".
     */
    private void addAlbum(List<String> list) {
        showDialog(getString(R.string.add_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (String file : list) {
                    String extension = FileHelper.getExtension(file);
                    // The list position in the name keeps copies apart when several land within
                    // the same millisecond.
                    String filePath = fileName + "/Tmp_" + System.currentTimeMillis() + "_" + list.indexOf(file) + "." + extension;
                    FileHelper.copyFile(file, filePath);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String string) {
                // The refresh is posted 500 ms later; the "ACTION_2_DATA" broadcast that follows
                // is also caught by this screen's own receiver, which calls getData once more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                        mContext.sendBroadcast(new Intent("ACTION_2_DATA"));
                    }
                }, 500);
            }
        });
    }

    /**
     * Copies each selected item into "/myColl" at a path from FileUtil.generateFilePath with the
     * source extension, leaving the originals in place, then leaves edit mode, reloads and shows a
     * completion toast.
     */
    private void collAlbum() {
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> myDatas = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.coll_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean item : myDatas) {
                    String extension = FileHelper.getExtension(item.getPath());
                    // The extension is kept so the copy stays the same media type, e.g. "x.mp4"
                    // gives a path ending ".mp4".
                    String copyFilePath = FileUtil.generateFilePath("/myColl", "." + extension);
                    FileHelper.copyFile(item.getPath(), copyFilePath);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String string) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        cancelEdit();
                        getData();
                        ToastUtils.showShort(R.string.coll_complete);
                    }
                }, 500);
            }
        });
    }

    /**
     * Moves each selected item into "/myRecycle" by copying it and then deleting the source, then
     * leaves edit mode, reloads and sends "ACTION_TAB_DATA" and "ACTION_3_DATA".
     */
    private void deleteAlbum() {
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> myDatas = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean item : myDatas) {
                    String extension = FileHelper.getExtension(item.getPath());
                    String copyFilePath = FileUtil.generateFilePath("/myRecycle", "." + extension);
                    // The delete is issued only after the copy call returns, so the source is not
                    // removed before its recycle copy is attempted.
                    FileHelper.copyFile(item.getPath(), copyFilePath);
                    FileHelper.deleteFile(item.getPath());
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String string) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        cancelEdit();
                        getData();
                        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
                        mContext.sendBroadcast(new Intent("ACTION_3_DATA"));
                    }
                }, 500);
            }
        });

    }

    /**
     * Copies each selected item into the chosen folder under myPrivacy using the same Tmp_ naming
     * as addAlbum, with the index taken from myDatas; the sources are not deleted here.
     */
    private void encryptAlbum(String selectFileName) {
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> myDatas = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.encrypt_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean item : myDatas) {
                    String extension = FileHelper.getExtension(item.getPath());
                    // E.g. folder "trip" and the second item "b.png" give
                    // "<root>/myPrivacy/trip/Tmp_<millis>_1.png".
                    String encryptFilePath = new StringBuilder(StorageHelper.getRootPath() + "/myPrivacy/" + selectFileName).append("/Tmp_").append(System.currentTimeMillis()).append("_").append(myDatas.indexOf(item)).append(".").append(extension).toString();
                    FileHelper.copyFile(item.getPath(), encryptFilePath);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String string) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        cancelEdit();
                        getData();
                        // Reloads this list and sends "ACTION_3_DATA" so screens listening for it
                        // can refresh.
                        mContext.sendBroadcast(new Intent("ACTION_3_DATA"));
                        ToastUtils.showShort(R.string.encrypt_complete);
                    }
                }, 500);
            }
        });
    }

    /**
     * Shares the selected items in one chooser; each item's path is handed on as a content Uri.
     */
    private void shareAlbum() {
        if (listShow.size() == 0) {
            return;
        }
        List<MyAlbumItemBean> myDatas = AlbumListUtil.selectedItems(listShow);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (MyAlbumItemBean item : myDatas) {
            imageUris.add(UriUtil.path2Uri(mContext, item.getPath()));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // The wildcard type lets images and videos go out together in one intent.
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Builds the bottom-anchored, full-width folder picker: it lists the entries directly under
     * root/myPrivacy, shows their names on a non-cyclic wheel starting at index 0, and records in
     * isHavePrivacy whether any exist.
     */
    private void encryptDialog() {
        myEncryptDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_encrypt, null);
        myEncryptDialog.setContentView(view);
        Window dialogWindow = myEncryptDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Multiplying by 1 gives the full screen width, e.g. 1080 px on a 1080-pixel-wide display.
        p.width = d.widthPixels * 1;
        dialogWindow.setAttributes(p);

        TextView tvDialogCancel = view.findViewById(R.id.tvDialogEncryptCancel);
        TextView tvDialogRight = view.findViewById(R.id.tvDialogEncryptRight);
        tvDialogCancel.setOnClickListener(this);
        tvDialogRight.setOnClickListener(this);

        wheelView = view.findViewById(R.id.wheelView);
        wheelView.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView.setTextColorCenter(Color.parseColor("#000000"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        // When the folder is empty no adapter is set and isHavePrivacy stays false, which blocks
        // the dialog from being shown.
        List<File> list = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPrivacy");
        if (list.size() > 0) {
            List<String> folderNames = new ArrayList<>();
            for (File file : list) {
                folderNames.add(FileHelper.getFileName(file.getPath()));
            }
            final ArrayWheelAdapter adapter = new ArrayWheelAdapter(folderNames);
            wheelView.setAdapter(adapter);
            isHavePrivacy = true;
        } else {
            isHavePrivacy = false;
        }

    }

    /**
     * Lists the album folder in the background and groups the files with
     * AlbumListUtil.toAlbumList; on the result it fills the adapter, updates the cover and the
     * counts, and switches between the list and the empty-state view.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> listAdd = new ArrayList<>();
                List<File> files = FileHelper.listFiles(fileName);
                if (files.size() > 0) {
                    List<MyAlbumBean> data = AlbumListUtil.toAlbumList(files);
                    listAdd.addAll(data);
                }
                emitter.onNext(listAdd);
            }

            @Override
            public void accept(List<MyAlbumBean> myAlbumBeans) {
                albumAdapter.setList(myAlbumBeans);
                if (myAlbumBeans.size() > 0) {
                    // The cover is the first item of the first group.
                    Glide.with(mContext).load(myAlbumBeans.get(0).items.get(0).getPath()).into(mDataBinding.ivAlbumCover);
                    int imageCount = 0;
                    int videoCount = 0;
                    for (MyAlbumBean data : myAlbumBeans) {
                        for (MyAlbumItemBean item : data.items) {
                            // Anything BitmapUtil.isImage rejects counts as a video; e.g. 5 files
                            // of which 3 are images show 3 and 2.
                            if (BitmapUtil.isImage(item.getPath())) {
                                imageCount++;
                            } else {
                                videoCount++;
                            }
                        }
                    }
                    mDataBinding.tvAlbumImageCount.setText(imageCount + "");
                    mDataBinding.tvAlbumVideoCount.setText(videoCount + "");
                    mDataBinding.rvAlbumData.setVisibility(View.VISIBLE);
                    mDataBinding.tvAlbumNoData.setVisibility(View.GONE);
                    mDataBinding.ivAlbumCover.setVisibility(View.VISIBLE);
                } else {
                    // An empty folder hides the list and cover, shows the empty-state text and
                    // resets both counts to 0.
                    mDataBinding.rvAlbumData.setVisibility(View.GONE);
                    mDataBinding.tvAlbumNoData.setVisibility(View.VISIBLE);
                    mDataBinding.tvAlbumImageCount.setText("0");
                    mDataBinding.tvAlbumVideoCount.setText("0");
                    mDataBinding.ivAlbumCover.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called from initData only after the first load starts, and undone in onDestroy.
     */
    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("ACTION_2_DATA");
        mContext.registerReceiver(mBr, intentFilter);
    }

    /**
     * Reloads the album whenever "ACTION_2_DATA" arrives, including the one addAlbum sends after
     * copying.
     */
    private final BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    /**
     * Clears listShow and every group and item flag in the adapter's data before leaving edit
     * mode, so the next session starts unselected; used by the edit toggle and after collect,
     * delete and encrypt.
     */
    final void cancelEdit() {
        listShow.clear();
        for (MyAlbumBean bean : albumAdapter.getValidData()) {
            bean.selected = false;
            for (MyAlbumItemBean item : bean.items) {
                item.selected = false;
            }
        }
        isEdit = false;
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.llAlbumEdit.setVisibility(View.GONE);
        mDataBinding.ivMyAlbumAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initData.
        mContext.unregisterReceiver(mBr);
        // Sends "ACTION_TAB_DATA" as the screen closes so listeners of that action can refresh
        // after changes made here.
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }
}
