/*
 * Binds a list-item layout with an image, a nested RecyclerView, and title and subtitle text; it
 * has no inflate method, so only a subclass calling the protected constructor creates it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HPTextView subtitleView;

  @NonNull
  public final HPTextView titleView;

  /**
   * Arguments are positional; subtitleView and titleView are both HPTextView, so their order alone
   * decides which field holds which view.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView imageView, RecyclerView recyclerView, HPTextView subtitleView,
      ZaltaVanStatusView statusView, View separatorView, HPTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
