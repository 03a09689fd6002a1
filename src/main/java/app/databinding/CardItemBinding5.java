/*
 * Holds typed references to the views of the card_item layout: the card, an image, an icon, a
 * title and an action icon. Callers create it with the three-argument inflate, which adds the
 * default binding component and passes on to the four-argument inflate; that one inflates
 * LayoutIds.card_item and returns the concrete binding made for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class CardItemBinding5 extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final HPIconTextView iconView;

  @NonNull
  public final HPTextView titleView;

  @NonNull
  public final HPIconTextView actionIcon;

  /**
   * The concrete binding passes every view in this fixed order; rootLayout is accepted, but only
   * the other five views are kept as fields.
   */
  protected CardItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardRoot, HPImageView imageView, HPIconTextView iconView,
      HPTextView titleView, HPIconTextView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.imageView = imageView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionIcon = actionIcon;
  }

  @NonNull
  public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers without a custom component get the
    // standard setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding; when attachToRoot is true,
    // the inflated tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.card_item, root, attachToRoot, component);
  }
}
