/*
 * Gives typed access to the views of a card layout and creates it by inflation. Callers use the
 * three-argument inflate, which adds the default binding component and defers to the four-argument
 * form. That form asks ViewDataBinding.inflateInternal to inflate LayoutIds.card and returns the
 * binding whose constructor filled the final view fields.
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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.LayoutIds;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final HPTextView textTv;
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final HPImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HPTextView captionText;

  /**
   * rootLayout is filled from the argument named parent, and cardLayout and textTv come from the
   * last two arguments, so subclasses must pass views in this order.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, HPImageView thumbnailImage, ConstraintLayout parent,
      HPTextView captionText
            , ConstraintLayout cardLayout
            , HPTextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.textTv = textTv;
    this.cardView = cardView;
    this.thumbnailImage = thumbnailImage;
    this.rootLayout = parent;
    this.captionText = captionText;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was set through
    // DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                    boolean attachToRoot, @Nullable Object component) {
    // The result is cast to CardBinding, so LayoutIds.card must belong to a binding of this class
    // or the call fails with ClassCastException; when attachToRoot is true the inflated view is
    // also added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.card, root, attachToRoot, component);
  }
}
