/*
 * Declares the abstract binding type for a product list item, holding its views as public final
 * fields that callers use directly. A concrete subclass builds it through the protected
 * constructor, which hands the binding component, root and local field count to ViewDataBinding
 * and copies the view arguments into fields. The static inflate methods create an instance from
 * LayoutIds.z3 through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

public abstract class ProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final HPImageView actionImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final HPImageView iconImage;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPImageView badgeImage;

  @NonNull
  public final HPImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HPImageView productImage;

  @NonNull
  public final HPIconTextView actionText;

  // infoImage, topSpace and bottomSpace are passed in but not kept as fields
  protected ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView actionImage, ConstraintLayout cardLayout, HPImageView iconImage, HPTextView titleText,
      HPImageView badgeImage, HPImageView thumbnailImage, ConstraintLayout contentLayout,
      HPImageView infoImage, HPTextView subtitleText, HPImageView productImage, Space topSpace,
      Space bottomSpace, HPIconTextView actionText) {
    // The superclass call must come first; the fields are final, so each is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.cardLayout = cardLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.productImage = productImage;
    this.actionText = actionText;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned instance is whichever concrete class the data binding mapper registers for this
    // layout id; component is forwarded unchanged.
    return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, LayoutIds.z3, root, attachToRoot, component);
  }
}
