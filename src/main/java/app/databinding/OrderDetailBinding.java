/*
 * Binds an order detail layout. The constructor takes a list, a barrier, a group, a spacer, a
 * separator and more than a dozen icon and image views, but rootLayout is the one kept as a field,
 * so it is the single view this binding hands to callers. inflate adds the default component and
 * inflates Layouts.orderDetail through the deprecated overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.Layouts;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order must match the subclass's call exactly, since thirteen HPIconTextView
   * parameters can be swapped without a compile error.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView itemsList, HPIconTextView headerIcon,
      Barrier barrier, HPIconTextView totalIcon, HPIconTextView taxIcon, HPIconTextView deliveryIcon,
      HPIconTextView discountIcon, HPIconTextView couponIcon, HPIconTextView paymentIcon,
      HPImageView statusImage, HPIconTextView addressIcon, HPIconTextView phoneIcon,
      HPIconTextView noteIcon, HPIconTextView actionIcon, View separatorView, Group groupView,
      HPIconTextView timeIcon, Space spacer, HPIconTextView footerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates with the default binding component; the deprecated overload's generic call to
   * inflateInternal is what types the result as OrderDetailBinding.
   */
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailBinding>inflateInternal(inflater, Layouts.orderDetail, parent, attachToParent, component);
  }
}
