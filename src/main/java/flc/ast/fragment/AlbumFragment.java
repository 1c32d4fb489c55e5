/*
 * Lists the album folders found under the storage root's "/myPublic" and "/myPrivacy" directories,
 * one tab at a time, and lets the user open, rename, delete, create, search and sort them. The
 * isPublic flag picks the folder, the adapter and the list view, and getData reloads that tab from
 * disk. getData runs on first load, on an "ACTION_TAB_DATA" broadcast, after a tab switch or sort
 * change, and after a rename or delete finishes. Values for other screens are put in their static
 * fields before startActivity is called. While the sort menu is open (isSort), the add, search and
 * item clicks do nothing.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CreateAlbumActivity;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.PasswordActivity;
import flc.ast.activity.SearchAlbumActivity;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.databinding.FragmentAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileHelper;
import util.StorageHelper;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import album.AlbumListUtil;

import xiangce.facai.lanpu.R;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> {

    /**
     * The three dialogs are built once in initView and reused; the rename and delete dialogs can
     * only be reached from the more dialog.
     */
    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private EditText dialogRename;
    private Dialog myDeleteDialog;
    /**
     * Decides which folder getData reads, which list is shown, and whether tapping an album opens
     * it directly or goes through PasswordActivity.
     */
    private boolean isPublic = true;
    private MyAlbumAdapter publicAdapter;
    private MyAlbumAdapter privacyAdapter;
    /**
     * Path of the album whose more button was tapped last. The more dialog is only shown right
     * after this is set, so rename and delete always act on that album.
     */
    private String selFile = "";
    private boolean isSort = false;
    /**
     * Sort code passed to AlbumListUtil.sortAlbums: sortAlbum sets 0 for time, 1 for size and 2
     * for name; it starts at 0.
     */
    private int sort = 0;

    /**
     * Reloads the current tab whenever an "ACTION_TAB_DATA" broadcast arrives, so changes made on
     * other screens show up here.
     */
    private final BroadcastReceiver mBr = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        // The first load happens before registration; every later reload is driven by clicks,
        // broadcasts or finished file work.
        getData();
        registerBroadcastReceiver();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivAlbumAdd.setOnClickListener(this);
        mDataBinding.ivAlbumSearch.setOnClickListener(this);
        mDataBinding.rlAlbumKind1.setOnClickListener(this);
        mDataBinding.rlAlbumKind2.setOnClickListener(this);
        mDataBinding.llAlbumSort.setOnClickListener(this);
        mDataBinding.tvAlbumSortTime.setOnClickListener(this);
        mDataBinding.tvAlbumSortSize.setOnClickListener(this);
        mDataBinding.tvAlbumSortName.setOnClickListener(this);

        mDataBinding.rvAlbumPublic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        publicAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbumPublic.setAdapter(publicAdapter);
        // Both the row body and its more icon are child-click ids; onItemClickCallback tells them
        // apart by the view id.
        publicAdapter.addChildClickViewIds(R.id.llMyAlbumItemView, R.id.ivMyAlbumItemMore);
        publicAdapter.setOnItemClickListener(this);
        publicAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvAlbumPrivacy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        privacyAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbumPrivacy.setAdapter(privacyAdapter);
        privacyAdapter.addChildClickViewIds(R.id.llMyAlbumItemView, R.id.ivMyAlbumItemMore);
        privacyAdapter.setOnItemClickListener(this);
        privacyAdapter.setOnItemChildClickListener(this);

        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onClickCallback(View view) {
        int vid = view.getId();
        if (vid == R.id.ivAlbumAdd) {
            if (isSort) return;
            // CreateAlbumActivity reads this static field to know which tab the new album belongs
            // to.
            CreateAlbumActivity.isPublic = isPublic;
            startActivity(CreateAlbumActivity.class);
        } else if (vid == R.id.ivAlbumSearch) {
            if (isSort) return;
            // Search is always started as non-private, using whatever text is in the search box at
            // that moment.
            SearchAlbumActivity.isPrivacy = false;
            SearchAlbumActivity.searchText = mDataBinding.etAlbumSearch.getText().toString();
            startActivity(SearchAlbumActivity.class);
        } else if (vid == R.id.llAlbumSort) {
            // Toggles the sort menu and broadcasts "ACTION_MODE" with SHOW_TAB set to the new
            // isSort value.
            isSort = !isSort;
            Intent intent = new Intent("ACTION_MODE");
            intent.putExtra("SHOW_TAB", isSort);
            mContext.sendBroadcast(intent);

            mDataBinding.llAlbumSortMenu.setVisibility(isSort ? View.VISIBLE : View.GONE);
        } else if (vid == R.id.rlAlbumKind1) {
            // Tapping the tab that is already shown returns early so nothing reloads. Only the
            // other list is hidden here; getPublic decides whether the public list or the empty
            // text is shown.
            if (isPublic) return;
            isPublic = true;
            mDataBinding.ivAlbumKind1.setVisibility(View.VISIBLE);
            mDataBinding.ivAlbumKind2.setVisibility(View.INVISIBLE);
            mDataBinding.rvAlbumPrivacy.setVisibility(View.GONE);
            getData();
        } else if (vid == R.id.rlAlbumKind2) {
            if (!isPublic) return;
            isPublic = false;
            mDataBinding.ivAlbumKind1.setVisibility(View.INVISIBLE);
            mDataBinding.ivAlbumKind2.setVisibility(View.VISIBLE);
            mDataBinding.rvAlbumPublic.setVisibility(View.GONE);
            getData();
        } else if (vid == R.id.tvAlbumSortName) {
            // Each sort label passes its code together with the text shown on the sort button.
            sortAlbum(2, getString(R.string.sort_name));
        } else if (vid == R.id.tvAlbumSortSize) {
            sortAlbum(1, getString(R.string.sort_size));
        } else if (vid == R.id.tvAlbumSortTime) {
            sortAlbum(0, getString(R.string.sort_time));
        } else if (vid == R.id.tvDialogMoreRename) {
            // The text box is cleared so a name typed for an earlier album does not carry over.
            myMoreDialog.dismiss();
            dialogRename.setText("");
            myRenameDialog.show();
        } else if (vid == R.id.tvDialogMoreDelete) {
            myMoreDialog.dismiss();
            myDeleteDialog.show();
        } else if (vid == R.id.tvDialogRenameCancel) {
            myRenameDialog.dismiss();
        } else if (vid == R.id.tvDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (vid == R.id.tvDialogDeleteRight) {
            myDeleteDialog.dismiss();
            deleteAlbum();
        } else if (vid == R.id.tvDialogRenameRight) {
            String name = dialogRename.getText().toString();
            // An empty name shows a toast and leaves the rename dialog open for another try.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_input_album_name);
                return;
            }
            myRenameDialog.dismiss();
            renameAlbum(name);
        }
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_album;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isSort) return;
        MyAlbumBean2 bean = (MyAlbumBean2) adapter.getItem(position);
        int vid = view.getId();
        // A public album opens MyAlbumActivity directly. A private one sends its path to
        // PasswordActivity first.
        if (vid == R.id.llMyAlbumItemView) {
            if (isPublic) {
                MyAlbumActivity.isPublic = true;
                MyAlbumActivity.fileName = bean.getPath();
                startActivity(MyAlbumActivity.class);
            } else {
                PasswordActivity.fileName = bean.getPath();
                startActivity(PasswordActivity.class);
            }
        } else if (vid == R.id.ivMyAlbumItemMore) {
            selFile = bean.getPath();
            myMoreDialog.show();
        }
    }

    final void getData() {
        // Only the visible tab is reloaded; the hidden tab's adapter keeps its last list until
        // that tab is picked.
        if (isPublic) {
            getPublic();
        } else {
            getPrivacy();
        }
    }

    private void getPublic() {
        List<MyAlbumBean2> list = new ArrayList<>();
        List<File> files = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPublic");
        if (files.size() > 0) {
            for (File file : files) {
                // Each folder entry becomes a bean holding its path, album name, size and time,
                // with a true flag that marks it as public.
                list.add(new MyAlbumBean2(file.getPath(), AlbumListUtil.getAlbumName(file), FileHelper.getSize(file), AlbumListUtil.getAlbumTime(file), true));
            }
        }
        // For example, with three album folders the list is sorted by the current code and
        // replaces the adapter's items. With none, the list is hidden and the shared empty-state
        // text is shown.
        if (list.size() > 0) {
            AlbumListUtil.sortAlbums(list, sort);
            publicAdapter.setList(list);
            mDataBinding.rvAlbumPublic.setVisibility(View.VISIBLE);
            mDataBinding.tvAlbumEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbumPublic.setVisibility(View.GONE);
            mDataBinding.tvAlbumEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void getPrivacy() {
        List<MyAlbumBean2> list = new ArrayList<>();
        List<File> files = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPrivacy");
        if (files.size() > 0) {
            for (File file : files) {
                // Same as getPublic, but it reads the privacy folder and marks each bean with
                // false.
                list.add(new MyAlbumBean2(file.getPath(), AlbumListUtil.getAlbumName(file), FileHelper.getSize(file), AlbumListUtil.getAlbumTime(file), false));
            }
        }
        if (list.size() > 0) {
            AlbumListUtil.sortAlbums(list, sort);
            privacyAdapter.setList(list);
            mDataBinding.rvAlbumPrivacy.setVisibility(View.VISIBLE);
            mDataBinding.tvAlbumEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbumPrivacy.setVisibility(View.GONE);
            mDataBinding.tvAlbumEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        Window dialogWindow = myMoreDialog.getWindow();
        // The more dialog sits at the bottom of the screen and spans the full display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = d.widthPixels * 1;
        dialogWindow.setAttributes(lp);

        TextView tvRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        tvRename.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 80% of the screen width, truncated to int: a 1080 px wide display gives
        // 864 px.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        TextView tvCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvCancel.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        TextView tvCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogRenameRight);
        // Kept in a field so the rename click can clear it before showing and read the new name
        // when confirmed.
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void renameAlbum(String name) {
        showDialog(getString(R.string.rename_ing));
        // Through RxUtil.create, doBackground emits one value and accept then updates the UI with
        // it.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The rename result is sent as a string; accept treats "true" as success and any
                // other value as an album name that already exists.
                emitter.onNext(String.valueOf(FileHelper.rename(selFile, name)));
            }

            @Override
            public void accept(String s) {
                // Closing the progress dialog, showing the toast and reloading happen 500 ms
                // later, so the progress dialog stays up at least that long.
                new Handler().postDelayed(() -> {
                    cancelDialog();
                    ToastUtils.showShort("true".equals(s) ? R.string.rename_finish : R.string.album_name_exists);
                    getData();
                }, 500);
            }
        });
    }

    private void deleteAlbum() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The delete call's outcome is not passed on; an empty string is always emitted,
                // so accept always reports the delete as finished.
                FileHelper.deleteFile(selFile);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                new Handler().postDelayed(() -> {
                    cancelDialog();
                    ToastUtils.showShort(R.string.delete_finish);
                    getData();
                }, 500);
            }
        });
    }

    public void registerBroadcastReceiver() {
        // Only broadcasts with the "ACTION_TAB_DATA" action reach mBr.
        IntentFilter intentFilter = new IntentFilter("ACTION_TAB_DATA");
        // The receiver is registered on mContext, so it stays active until it is unregistered
        // there, when the view goes.
        mContext.registerReceiver(mBr, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered on mContext in initData, so no reload can run
        // against a destroyed view.
        mContext.unregisterReceiver(mBr);
    }

    private void sortAlbum(int sort, String text) {
        // Choosing a sort closes sort mode and broadcasts SHOW_TAB false, like a second tap on the
        // sort button would.
        isSort = false;
        mDataBinding.llAlbumSortMenu.setVisibility(View.GONE);
        mDataBinding.tvAlbumSort.setText(text);
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("SHOW_TAB", isSort);
        mContext.sendBroadcast(intent);
        // The field must be set before getData, because getPublic and getPrivacy read it when they
        // sort.
        this.sort = sort;
        getData();
    }

}
