/*
 * Shows a strip of picked media as thumbnails. The adapter's items are plain path strings, and
 * AlbumSelProvider's convert hands each one straight to Glide for its cell's image.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class AlbumSelAdapter extends StkProviderMultiAdapter<String> {

    public AlbumSelAdapter() {
        // Registered before the item provider.
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new AlbumSelProvider());
    }

    public class AlbumSelProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_sel;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            // The cast holds because the adapter is typed to String, so each item is a path that
            // Glide can load.
            String path = (String) o;
            Glide.with(getContext()).load(path).into((ImageView) baseViewHolder.getView(R.id.ivAlbumSelItemImg));
        }
    }
}
