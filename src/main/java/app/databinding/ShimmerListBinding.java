/*
 * Binds a list layout with two sets of same-typed fields: contentLayout, recyclerView and
 * shimmerView, and contentCl, list and shimmerSfl, plus actionIcon and mediaHmv. The short inflate
 * adds the default binding component, and the deprecated overload calls inflateInternal with
 * Layouts.shimmerList. The constructor fills every field from its arguments.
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
import androidx.recyclerview.widget.RecyclerView;

import app.res.Layouts;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
public abstract class ShimmerListBinding extends ViewDataBinding {

    @NonNull
    public final HPIconTextView actionIcon;

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final HPMediaView mediaHmv;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Two RecyclerViews, two ConstraintLayouts and two ShimmerFrameLayouts are told apart only by
   * position: recyclerView, contentLayout and shimmerView are among the first four arguments, and
   * their counterparts come after actionIcon.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout contentLayout, View rootLayout,
      ShimmerFrameLayout shimmerView
            , HPIconTextView actionIcon
            , ConstraintLayout contentCl
            , RecyclerView list
            , HPMediaView mediaHmv
            , ShimmerFrameLayout shimmerSfl) {
    super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.contentCl = contentCl;
        this.list = list;
        this.mediaHmv = mediaHmv;
        this.shimmerSfl = shimmerSfl;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
  }

  /**
   * parent may be null, in which case attachToParent has no effect; with a parent and true, the
   * inflated root is added to it.
   */
  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ShimmerListBinding>inflateInternal(inflater, Layouts.shimmerList, parent, attachToParent, component);
  }
}
