/*
 * Abstract data-binding class for a summary row. It keeps the root and footer layouts, icon, image
 * and label views, plus a category layout and text, all passed by a generated subclass. The static
 * inflate methods load the summary row layout through ViewDataBinding, and the three-argument one
 * uses the default binding component.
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

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SummaryRowBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout categoryCl;

    @NonNull
    public final HPTextView categoryHtv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HPIconTextView iconView;

  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final HPTextView labelText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Three arguments are ConstraintLayout: rootLayout first, footerLayout fifth and categoryCl near
   * the end. Their positions alone decide which layout each field receives.
   */
  protected SummaryRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ConstraintLayout rootLayout, HPIconTextView iconView,
      HPImageView imageView, HPTextView labelText, ConstraintLayout footerLayout,
      MaterialCardView rootCard
            , ConstraintLayout categoryCl
            , HPTextView categoryHtv) {
    super(_bindingComponent, _root, _localFieldCount);
        // categoryCl and categoryHtv are the last two arguments, after rootCard.
        this.categoryCl = categoryCl;
        this.categoryHtv = categoryHtv;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.imageView = imageView;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates summaryRowLayout into root, attaching only when attachToRoot is true, and returns
    // the binding typed as SummaryRowBinding.
    return ViewDataBinding.<SummaryRowBinding>inflateInternal(inflater, resources.LayoutIds.summaryRowLayout, root, attachToRoot, component);
  }
}
