/*
 * Searches a fixed catalog of twelve picture and video editing tools by name and opens the album
 * picker for the chosen tool. initData builds the catalog, and if the static searchText still
 * holds a query it fills the box and reruns the search; the search icon sets a new query.
 * startSearch filters the catalog and shows matches in a four-column grid after a one-second
 * pause. A tapped tool passes its media type and kind to SelAlbumActivity through that class's
 * static fields.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ToolAdapter;
import flc.ast.bean.MyToolBean;
import flc.ast.databinding.ActivitySearchToolBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

import xiangce.facai.lanpu.R;

public class SearchToolActivity extends BaseAc<ActivitySearchToolBinding> {
    /**
     * Static, so the last query is restored by initData when this screen opens again.
     */
    public static String searchText = "";
    private List<MyToolBean> listTool = new ArrayList<>();
    private ToolAdapter toolAdapter;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyToolBean bean = (MyToolBean) adapter.getItem(position);
        // The tapped tool's flags decide what SelAlbumActivity lists and which editor kind
        // follows.
        gotoSelAlbum(bean.isVideo, bean.kind);
    }

    private void gotoSelAlbum(boolean isVideo, int kind) {
        // SelAlbumActivity reads these statics, so they must be set before startActivity.
        SelAlbumActivity.isVideo = isVideo;
        SelAlbumActivity.kind = kind;
        startActivity(SelAlbumActivity.class);
    }

    private void startSearch() {
        showDialog(getString(R.string.search_ing));
        List<MyToolBean> results = new ArrayList<>();
        for (MyToolBean bean : listTool) {
            // Case-sensitive substring test on the tool's localized name, e.g. "crop" would not
            // match "Crop".
            if (bean.getName().contains(searchText)) {
                results.add(bean);
            }
        }

        // The grid update waits one second behind the progress dialog; with no match the grid is
        // hidden and the empty view shown, leaving the adapter's old rows in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                if (results.size() > 0) {
                    toolAdapter.setList(results);
                    mDataBinding.rvSearchTool.setVisibility(View.VISIBLE);
                    mDataBinding.searchToolNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSearchTool.setVisibility(View.GONE);
                    mDataBinding.searchToolNoData.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    @Override
    public void initData() {
        // Kind numbers run 0 to 11 in list order; the first six are picture tools (isVideo false),
        // the last six video tools (isVideo true).
        listTool.add(new MyToolBean(getString(R.string.picture_crop), R.drawable.cj, false, 0));
        listTool.add(new MyToolBean(getString(R.string.picture_filter), R.drawable.mh, false, 1));
        listTool.add(new MyToolBean(getString(R.string.picture_adjust), R.drawable.sd, false, 2));
        listTool.add(new MyToolBean(getString(R.string.picture_text), R.drawable.wz, false, 3));
        listTool.add(new MyToolBean(getString(R.string.picture_draw), R.drawable.hb, false, 4));
        listTool.add(new MyToolBean(getString(R.string.picture_split), R.drawable.pt, false, 5));
        listTool.add(new MyToolBean(getString(R.string.video_speed), R.drawable.bs, true, 6));
        listTool.add(new MyToolBean(getString(R.string.video_crop), R.drawable.spcj, true, 7));
        listTool.add(new MyToolBean(getString(R.string.video_upend), R.drawable.df, true, 8));
        listTool.add(new MyToolBean(getString(R.string.video_cut), R.drawable.jq, true, 9));
        listTool.add(new MyToolBean(getString(R.string.video_split), R.drawable.pj, true, 10));
        listTool.add(new MyToolBean(getString(R.string.video_text), R.drawable.tjwz, true, 11));
        // With no stored query the grid stays empty until the user searches.
        if (TextUtils.isEmpty(searchText)) return;
        mDataBinding.etSearchTool.setText(searchText);
        startSearch();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivSearchToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivSearchTool.setOnClickListener(this);

        // Four tools per row.
        mDataBinding.rvSearchTool.setLayoutManager(new GridLayoutManager(mContext, 4));
        toolAdapter = new ToolAdapter();
        mDataBinding.rvSearchTool.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSearchTool://搜索
                // Stored before the empty check, so an empty submission also clears the query
                // restored on the next visit.
                searchText = mDataBinding.etSearchTool.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    ToastUtils.showShort(R.string.please_input_key_text);
                    return;
                }
                startSearch();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_tool;
    }
}
