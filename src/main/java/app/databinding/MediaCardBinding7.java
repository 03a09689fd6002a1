/*
 * Abstract binding for a media card layout that contains an animation view, a card, media views, a
 * delivery icon and text, and a segment area. Only the container layout is exposed as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaCardBinding7 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The base constructor gets the component, the root and the number of observable local fields.
   * The containerLayout argument is last in the list and is the one kept.
   */
  protected MediaCardBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView promoView, MaterialCardView serviceLayout, HPMediaView actionView,
      ConstraintLayout mediaLayout, HPImageView deliveryIcon, HPTextView deliveryText,
      HPMediaView historyView, ConstraintLayout segmentLayout, HPTextView segmentText,
      ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
