/*
 * Binds home-screen grid cells for MyAlbumItemBean entries the same way as the album grid: Glide
 * loads the thumbnail from the path, and paths that are not images get a visible duration label.
 * The selection marker is shown or hidden here rather than swapped between two drawables. The
 * single-span provider is added ahead of HomeItemProvider in the constructor.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumItemBean;

import util.BitmapUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import xiangce.facai.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class HomeItemAdapter extends StkProviderMultiAdapter<MyAlbumItemBean> {

    public HomeItemAdapter() {
        // Registered before the item provider.
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new HomeItemProvider());
    }

    public class HomeItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumItemBean myAlbumItemBean = (MyAlbumItemBean) o;
            Glide.with(getContext()).load(myAlbumItemBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivHomeItemItemImg));
            // No duration label for still images
            if (BitmapUtil.isImage(myAlbumItemBean.getPath())) {
                baseViewHolder.getView(R.id.tvHomeItemItemLength).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.tvHomeItemItemLength).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tvHomeItemItemLength, TimeUtil.getMmss(MediaUtil.getDuration(myAlbumItemBean.getPath())));
            }
            // The marker's visibility is set in both branches because a recycled cell would
            // otherwise keep the state left by a previous item. A change to selected takes effect
            // only on rebind.
            View ivHomeItemItemSel = baseViewHolder.getView(R.id.ivHomeItemItemSel);
            if (myAlbumItemBean.selected) {
                ivHomeItemItemSel.setVisibility(View.VISIBLE);
            } else {
                ivHomeItemItemSel.setVisibility(View.GONE);
            }
        }
    }
}
