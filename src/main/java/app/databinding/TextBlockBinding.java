/*
 * Binds a text block with header, price, quantity, subtitle and title text views, all HPTextView,
 * built through inflate with Layouts.textBlock via the deprecated overload and inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.Layouts;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TextBlockBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView headerHtv;
  @NonNull
  public final HPTextView priceView;

  @NonNull
  public final HPTextView quantityView;

  @NonNull
  public final HPTextView subtitleView;

  @NonNull
  public final HPTextView titleView;

  /**
   * Five of the six arguments are HPTextView, so only their positions decide which view each field
   * gets; reloadIcon is the single HPImageView among them.
   */
  protected TextBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPTextView priceView, HPImageView reloadIcon, HPTextView quantityView, HPTextView quantityRow,
      HPTextView subtitleView
            , HPTextView headerHtv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.headerHtv = headerHtv;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.subtitleView = subtitleView;
    this.titleView = quantityRow;
  }

  /**
   * Uses DataBindingUtil's default component; the four-argument form is needed only to pass a
   * different one.
   */
  @NonNull
  public static TextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TextBlockBinding>inflateInternal(inflater, Layouts.textBlock, parent, attachToParent, component);
  }
}
