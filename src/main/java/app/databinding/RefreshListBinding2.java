/*
 * Exposes a list screen's title and subtitle text, a RecyclerView, an HPRefreshView and a nested
 * IncludedToolbarBinding, and inflates the layout from LayoutIds.refreshList. Each field is
 * assigned from the constructor argument of the same name. The three-argument inflate uses the
 * default binding component and defers to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IncludedToolbarBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

import app.LayoutIds;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final HPRefreshView refreshView;

  /**
   * A binding object, not a view; its views are reached through it.
   */
  @NonNull
  public final IncludedToolbarBinding footerBinding;

  protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HPTextView titleText, HPTextView subtitleText, RecyclerView itemList,
      HPRefreshView refreshView, IncludedToolbarBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.refreshView = refreshView;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for LayoutIds.refreshList cast to this class. root, when
    // given, supplies layout params, and the view is added to it only if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.refreshList, root, attachToRoot, component);
  }
}
