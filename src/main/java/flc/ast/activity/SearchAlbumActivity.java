/*
 * Searches the app's album folders by name and lets the user open, rename or delete a matching
 * album. getData fills listAll with one entry per folder under the private root and, unless
 * isPrivacy is set, the public root; startSearch filters that list by the static searchText and
 * shows the matches after a one-second pause. The more icon on a row records selFile and opens a
 * bottom sheet that leads to the rename or delete dialog, whose confirm runs the file operation in
 * the background and then reloads and re-filters the list. Because searchText is static, the last
 * query outlives this screen and onResume repeats it.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.databinding.ActivitySearchAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import util.FileHelper;
import util.StorageHelper;

import xiangce.facai.lanpu.R;

public class SearchAlbumActivity extends BaseAc<ActivitySearchAlbumBinding> {

    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private EditText dialogRename;
    private Dialog myDeleteDialog;
    /**
     * Path of the album whose more icon was tapped last; rename and delete both act on it, so it
     * must be set before either dialog is reached.
     */
    private String selFile = "";
    /**
     * Static so the query survives into later instances; an empty value means there is nothing for
     * onResume to repeat.
     */
    public static String searchText = "";
    /**
     * Every album found by getData, before filtering; startSearch reads from it, and the adapter
     * only receives filtered copies.
     */
    private List<MyAlbumBean2> listAll = new ArrayList<>();
    private MyAlbumAdapter myAlbumAdapter;
    /**
     * When true, getData skips the public folders and only private albums can be found.
     */
    public static boolean isPrivacy=false;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps on the row body and on its more icon both arrive here, as child clicks registered
        // in initView.
        MyAlbumBean2 bean = (MyAlbumBean2) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivMyAlbumItemMore:
                selFile = bean.getPath();
                myMoreDialog.show();
                break;
            case R.id.llMyAlbumItemView:
                Class<?> target;
                // Public albums open straight in MyAlbumActivity, private ones go through
                // PasswordActivity first; each target reads its static fields, so they are set
                // before startActivity.
                if (bean.isPublic) {
                    MyAlbumActivity.isPublic = true;
                    MyAlbumActivity.fileName = bean.getPath();
                    target = MyAlbumActivity.class;
                } else {
                    PasswordActivity.fileName = bean.getPath();
                    target = PasswordActivity.class;
                }
                startActivity(target);
                break;
        }
    }


    /**
     * Renames the folder at selFile to name off the main thread, then rebuilds the list and
     * reapplies the current query.
     */
    private void renameAlbum(String name) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Runs off the main thread. The emitted "true" or "false" tells accept whether the
                // rename took place.
                emitter.onNext(String.valueOf(FileHelper.rename(selFile, name)));
            }

            @Override
            public void accept(String data) {
                // The 500 ms delay keeps the progress dialog up briefly; getData must run before
                // startSearch so the filter sees the new folder name rather than the old path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // Any result other than "true" is reported as the album name already
                        // existing.
                        ToastUtils.showShort("true".equals(data) ? R.string.rename_success : R.string.album_name_exists);
                        getData();
                        startSearch();
                    }
                }, 500);
            }
        });
    }

    /**
     * Deletes selFile in the background; the empty emission only signals accept that the call has
     * returned.
     */
    private void deleteAlbum() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileHelper.deleteFile(selFile);
                emitter.onNext("");
            }

            @Override
            public void accept(String data) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.delete_sucess);
                        // Reloading before searching drops the deleted folder from both listAll
                        // and the shown results.
                        getData();
                        startSearch();
                    }
                }, 500);
            }
        });
    }


    @Override
    public void initData() {
        getData();
    }

    /**
     * Rebuilds listAll from disk; clearing first stops repeated calls after a rename or delete
     * from duplicating entries. Private folders are added first, then public ones, and the last
     * constructor argument records which kind each is.
     */
    final void getData() {
        listAll.clear();
        List<File> privateFolders = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPrivacy");//用户自己隐私照片
        if (privateFolders.size() > 0) {
            for (File f : privateFolders) {
                MyAlbumBean2 bean = new MyAlbumBean2(f.getPath(), "", "", "", false);
                listAll.add(bean);
            }
        }
        if (!isPrivacy) {
            List<File> publicFolders = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPublic");//公共照片
            if (publicFolders.size() > 0) {
                for (File f : publicFolders) {
                    MyAlbumBean2 bean = new MyAlbumBean2(f.getPath(), "", "", "", true);
                    listAll.add(bean);
                }
            }
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivSearchAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivSearchAlbum.setOnClickListener(this);

        mDataBinding.rvSearchAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        myAlbumAdapter = new MyAlbumAdapter();
        mDataBinding.rvSearchAlbum.setAdapter(myAlbumAdapter);
        // Both ids are registered as child clicks so a tap reports which of the two views was hit.
        myAlbumAdapter.addChildClickViewIds(R.id.llMyAlbumItemView, R.id.ivMyAlbumItemMore);
        myAlbumAdapter.setOnItemClickListener(this);
        myAlbumAdapter.setOnItemChildClickListener(this);

        // The three dialogs are built once here and reused; onItemClickCallback and
        // onClickCallback assume they already exist.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the filter is reapplied on return; listAll itself is not reloaded here.
        if (TextUtils.isEmpty(searchText)) return;
        mDataBinding.etSearchAlbum.setText(searchText);
        startSearch();
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width, anchored to the bottom edge as a sheet.
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
        TextView rename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView delete = inflate.findViewById(R.id.tvDialogMoreDelete);
        rename.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of the screen width, e.g. 1080 px wide gives 864 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView cancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView right = inflate.findViewById(R.id.tvDialogRenameRight);
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        cancel.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView cancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView right = inflate.findViewById(R.id.tvDialogDeleteRight);
        cancel.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSearchAlbum://搜索
                // The query is stored in the static field before it is checked, so submitting an
                // empty box also clears the query onResume would repeat.
                searchText = mDataBinding.etSearchAlbum.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    ToastUtils.showShort(R.string.please_input_key_text);
                    return;
                }
                startSearch();
                break;

            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Clears the previous entry so each rename starts blank.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                String name = dialogRename.getText().toString();
                // An empty name is rejected and the dialog stays open for another try.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_album_name);
                    return;
                }
                myRenameDialog.dismiss();
                renameAlbum(name);
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteAlbum();
                break;
        }
    }


    /**
     * Matching is a case-sensitive substring test on the folder's file name, e.g. query "ip"
     * matches "Trip" but not "IP".
     */
    final void startSearch() {
        showDialog(getString(R.string.search_ing));
        List<MyAlbumBean2> results = new ArrayList<>();
        for (MyAlbumBean2 bean : listAll) {
            String fileName = FileHelper.getFileName(bean.getPath());
            if (fileName.contains(searchText)) {
                results.add(bean);
            }
        }

        // results is filled at once; only the UI update waits one second behind the progress
        // dialog. With no match the list is hidden and the empty view shown, while the adapter
        // keeps its previous rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                if (results.size() > 0) {
                    myAlbumAdapter.setList(results);
                    mDataBinding.rvSearchAlbum.setVisibility(View.VISIBLE);
                    mDataBinding.searchAlbumNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSearchAlbum.setVisibility(View.GONE);
                    mDataBinding.searchAlbumNoData.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_album;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts that album data may have changed so other screens listening for this action
        // can refresh.
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }
}
