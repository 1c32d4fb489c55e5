/*
 * Renders one folder-album card per MyAlbumBean2. The title comes from the folder path's file
 * name, and the folder is listed on every bind to count its files. A public album shows its first
 * file as the cover, while an empty public album or a non-public one shows a fixed icon instead.
 * The count line is built from that same listing.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean2;

import java.io.File;
import java.util.List;

import util.FileHelper;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class MyAlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean2> {

    public MyAlbumAdapter() {
        // Registered before the item provider.
        addItemProvider(new StkSingleSpanProvider<>(205));
        addItemProvider(new MyAlbumProvider());
    }

    public class MyAlbumProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumBean2 myAlbumBean = (MyAlbumBean2) o;
            baseViewHolder.setText(R.id.tvMyAlbumItemName, FileHelper.getFileName(myAlbumBean.getPath()));
            // The listing runs on each bind, so the count and cover reflect the folder's current
            // contents, at the cost of a directory read per displayed card.
            List<File> files = FileHelper.listFiles(myAlbumBean.getPath());
            // The cover is hidden first so that only the public, non-empty branch makes it
            // visible. Otherwise a recycled card from a non-empty album would keep its old cover.
            baseViewHolder.getView(R.id.ivMyAlbumItemImg).setVisibility(View.GONE);
            if (myAlbumBean.isPublic) {
                // Use the first file as the cover, or a default icon for an empty album
                if (files.size() > 0) {
                    baseViewHolder.getView(R.id.ivMyAlbumItemImg).setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(files.get(0).getPath()).into((ImageView) baseViewHolder.getView(R.id.ivMyAlbumItemImg));
                } else {
                    baseViewHolder.setImageResource(R.id.ivMyAlbumItemIcon, R.drawable.wt);
                }
            } else {
                baseViewHolder.setImageResource(R.id.ivMyAlbumItemIcon, R.drawable.jmwj);
            }
            // For a folder holding 3 files, the text is "-3" followed by the album_num_text string
            // resource.
            baseViewHolder.setText(R.id.tvMyAlbumItemNum, new StringBuilder("-").append(files.size()).append(getContext().getString(R.string.album_num_text)).toString());
        }
    }
}
