/*
 * A compact variant of the album card for MyAlbumBean2 items, with its own layout and provider. It
 * shows only the folder's file name and a file count, without a cover or icon.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean2;

import java.io.File;
import java.util.List;

import util.FileHelper;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class MyAlbumAdapter2 extends StkProviderMultiAdapter<MyAlbumBean2> {

    public MyAlbumAdapter2() {
        // Registered before the item provider.
        addItemProvider(new StkSingleSpanProvider<>(168));
        addItemProvider(new MyAlbumProvider2());
    }

    public class MyAlbumProvider2 extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_album2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumBean2 myAlbumBean = (MyAlbumBean2) o;
            baseViewHolder.setText(R.id.tvMyAlbum2ItemName, FileHelper.getFileName(myAlbumBean.getPath()));
            // The folder is listed again on every bind and only its size is used. An empty folder
            // shows "-0" followed by the album_num_text string.
            List<File> files = FileHelper.listFiles(myAlbumBean.getPath());
            baseViewHolder.setText(R.id.tvMyAlbum2ItemNum,
                    new StringBuilder("-").append(files.size()).append(getContext().getString(R.string.album_num_text)).toString());
        }
    }
}
