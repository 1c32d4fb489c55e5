/*
 * Binds album grid cells for MyAlbumItemBean entries. A single-span provider is registered first,
 * then AlbumItemProvider. Its convert loads the thumbnail from the item's path with Glide, shows a
 * duration label only for paths that are not images, and picks the selection badge from the item's
 * mutable selected flag.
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

public class AlbumItemAdapter extends StkProviderMultiAdapter<MyAlbumItemBean> {

    public AlbumItemAdapter() {
        // Registered before the item provider.
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new AlbumItemProvider());
    }

    public class AlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumItemBean myAlbumItemBean = (MyAlbumItemBean) o;
            // Glide loads asynchronously into the view. Because cells are recycled, calling into
            // on the same ImageView replaces any load still pending from an earlier item.
            Glide.with(getContext()).load(myAlbumItemBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivAlbumItemItemImg));
            // No duration label for still images
            if (BitmapUtil.isImage(myAlbumItemBean.getPath())) {
                baseViewHolder.getView(R.id.tvAlbumItemItemLength).setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a recycled cell that last showed an
                // image still has this label hidden.
                baseViewHolder.getView(R.id.tvAlbumItemItemLength).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tvAlbumItemItemLength, TimeUtil.getMmss(MediaUtil.getDuration(myAlbumItemBean.getPath())));
            }
            // selected is read only here, so after toggling it the item must be rebound before the
            // badge changes.
            baseViewHolder.setImageResource(R.id.ivAlbumItemItemSel, myAlbumItemBean.selected ? R.drawable.xz : R.drawable.wxz);
        }
    }
}
