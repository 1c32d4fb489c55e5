package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import flc.ast.activity.EncryptAlbumActivity;
import flc.ast.activity.HomeCollActivity;
import flc.ast.activity.HomePictureActivity;
import flc.ast.activity.HomeVideoActivity;
import flc.ast.activity.RecycleBinActivity;
import flc.ast.activity.SearchToolActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;

import xiangce.facai.lanpu.R;

/**
 * Start screen: hosts the album list, the entries to the gallery screens and the tool search.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    // true while the album list's sort menu is open; entries and search then take no taps
    private boolean isSort = false;

    /**
     * A broadcast without SHOW_TAB clears isSort.
     */
    private final BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isSort = intent.getBooleanExtra("SHOW_TAB", false);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomePicture.setOnClickListener(this);
        mDataBinding.tvHomeVideo.setOnClickListener(this);
        mDataBinding.tvHomeColl.setOnClickListener(this);
        mDataBinding.tvHomeRecycle.setOnClickListener(this);
        mDataBinding.tvHomeEncrypt.setOnClickListener(this);
        mDataBinding.tvHomeSearch.setOnClickListener(this);
        // The album list goes into flHomeFragment once per creation of this screen.
        getSupportFragmentManager().beginTransaction().add(R.id.flHomeFragment, new AlbumFragment()).commit();
    }

    @Override
    public void initData() {
    }

    // The sort menus of the album list and of the private space both send ACTION_MODE; only the one on this screen counts.
    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so a change sent while another screen is on top is missed
        // and isSort keeps its last value.
        mContext.registerReceiver(mBr, new IntentFilter("ACTION_MODE"));
    }

    @Override
    public void onClickCallback(View view) {
        if (isSort) return;
        int vid = view.getId();
        if (vid == R.id.tvHomePicture) {
            startActivity(HomePictureActivity.class);
        } else if (vid == R.id.tvHomeVideo) {
            startActivity(HomeVideoActivity.class);
        } else if (vid == R.id.tvHomeColl) {
            startActivity(HomeCollActivity.class);
        } else if (vid == R.id.tvHomeRecycle) {
            startActivity(RecycleBinActivity.class);
        } else if (vid == R.id.tvHomeEncrypt) {
            startActivity(EncryptAlbumActivity.class);
        } else if (vid == R.id.tvHomeSearch) {
            // SearchToolActivity reads the query from this static field, so it is set before the
            // start; an empty box passes an empty string.
            SearchToolActivity.searchText = mDataBinding.etHomeSearch.getText().toString();
            startActivity(SearchToolActivity.class);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with onResume: unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        mContext.unregisterReceiver(mBr);
    }
}
