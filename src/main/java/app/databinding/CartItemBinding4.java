/*
 * Exposes the image, title, subtitle, two icon-text views and two ConstraintLayouts of a cart item
 * layout as final fields, and inflates that layout. The three-argument inflate supplies the
 * default binding component and forwards to the four-argument one, which passes LayoutIds.cartItem
 * to ViewDataBinding.inflateInternal and returns the resulting binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.LayoutIds;

public abstract class CartItemBinding4 extends ViewDataBinding {
  @NonNull
  public final HPImageView thumbnailImage;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HPIconTextView iconTextStart;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final HPIconTextView iconTextEnd;

  /**
   * contentLayout is not kept.
   */
  protected CartItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView thumbnailImage, ConstraintLayout contentLayout, HPTextView titleText,
      HPTextView subtitleText, ConstraintLayout rootLayout, HPIconTextView iconTextStart,
      ConstraintLayout priceLayout, HPIconTextView iconTextEnd) {
    // Each kept field is assigned from the argument of the same name. contentLayout, rootLayout
    // and priceLayout share a type, so reordering them in a subclass still compiles but puts views
    // into the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.iconTextStart = iconTextStart;
    this.priceLayout = priceLayout;
    this.iconTextEnd = iconTextEnd;
  }

  @NonNull
  public static CartItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartItemBinding4 inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, though root, if not null,
    // still supplies its layout params.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.cartItem, root, attachToRoot, component);
  }
}
