/*
 * Binding for the image_recycler layout, exposing a header image, a RecyclerView and a close icon.
 * Callers create it through the three-argument inflate, which adds the default binding component
 * and passes on to the four-argument inflate of LayoutIds.image_recycler.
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

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.LayoutIds;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final HPImageView headerImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final HPIconTextView closeIcon;

  /**
   * The three views arrive in header, list, close order from the concrete binding and are stored
   * one for one.
   */
  protected ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView headerImage, RecyclerView listView, HPIconTextView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.listView = listView;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the normal way to build the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.image_recycler; the returned binding's fields point into the newly
    // inflated tree.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.image_recycler, root, attachToRoot, component);
  }
}
