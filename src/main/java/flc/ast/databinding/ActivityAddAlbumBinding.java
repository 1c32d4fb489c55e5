/*
 * Holds final references to the eight views of the add-album screen that other code reaches by id:
 * two StkRecycleView lists, a selection LinearLayout, three TextViews, a back ImageView and a
 * StkEvent1Container. A subclass constructor finds the views and passes them in once, and the
 * fields never change after that.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAddAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivAddAlbumBack;

  @NonNull
  public final LinearLayout llAddAlbumSel;

  @NonNull
  public final StkRecycleView rvAddAlbumList;

  @NonNull
  public final StkRecycleView rvAddAlbumSel;

  @NonNull
  public final TextView tvAddAlbumNoData;

  @NonNull
  public final TextView tvAddAlbumNum;

  @NonNull
  public final TextView tvAddAlbumStart;

  public ActivityAddAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivAddAlbumBack, LinearLayout llAddAlbumSel,
      StkRecycleView rvAddAlbumList, StkRecycleView rvAddAlbumSel, TextView tvAddAlbumNoData, TextView tvAddAlbumNum,
      TextView tvAddAlbumStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivAddAlbumBack = ivAddAlbumBack;
    this.llAddAlbumSel = llAddAlbumSel;
    this.rvAddAlbumList = rvAddAlbumList;
    this.rvAddAlbumSel = rvAddAlbumSel;
    this.tvAddAlbumNoData = tvAddAlbumNoData;
    this.tvAddAlbumNum = tvAddAlbumNum;
    this.tvAddAlbumStart = tvAddAlbumStart;
  }
}
