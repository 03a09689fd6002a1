/*
 * Gives typed access to a loading placeholder layout with shimmer containers and text views, and
 * inflates it through the data-binding runtime. The constructor stores two sets of fields. The
 * trailing parameters keep their own names, and the earlier ones are stored under new names.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.LayoutIds;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;

    @NonNull
    public final HPTextView titleHtv;
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final HPTextView placeholderText;

  /**
   * The trailing parameters contentCl, shimmerSfl and titleHtv must come last, since the runtime
   * passes views by position.
   */
  protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout placeholderLayout, HPImageView placeholderImage,
      ShimmerFrameLayout shimmerLayout, HPTextView placeholderText, View divider
            , ConstraintLayout contentCl
            , ShimmerFrameLayout shimmerSfl
            , HPTextView titleHtv) {
    super(_bindingComponent, _root, _localFieldCount);
        // These three fields take the trailing parameters directly.
        this.contentCl = contentCl;
        this.shimmerSfl = shimmerSfl;
        this.titleHtv = titleHtv;
    // rootLayout holds the placeholderLayout view, not the layout's root parameter.
    this.rootLayout = placeholderLayout;
    this.shimmerLayout = shimmerLayout;
    // shimmerLayout and placeholderText keep their parameter names.
    this.placeholderText = placeholderText;
  }

  @NonNull
  public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.shimmer_loading; with attachToParent true the root is added to parent.
    return ViewDataBinding.<ShimmerLoadingBinding>inflateInternal(inflater, LayoutIds.shimmer_loading, parent, attachToParent, component);
  }
}
