/*
 * Abstract data-binding class for a card with actions. A generated subclass passes the inflated
 * views in a fixed order, and the constructor keeps the card, three icons and three text views as
 * public final fields for callers. The static inflate methods load the card actions layout through
 * ViewDataBinding, and the shorter one uses the default binding component.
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

public abstract class CardActionsBinding extends ViewDataBinding {

    @NonNull
    public final HPIconTextView subtitleHitv;

    @NonNull
    public final HPIconTextView titleHitv;

    @NonNull
    public final HPIconTextView tvPriceText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final HPIconTextView leftIcon;

  @NonNull
  public final HPIconTextView centerIcon;

  @NonNull
  public final HPIconTextView rightIcon;

  protected CardActionsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, MaterialCardView cardView, HPImageView thumbnail,
      ConstraintLayout actionsContainer, HPIconTextView leftIcon, HPIconTextView startIcon,
      HPIconTextView rightIcon
            , HPIconTextView subtitleHitv
            , HPIconTextView titleHitv
            , HPIconTextView tvPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
        // The three text views come after rightIcon in the parameter list, so they are the last
        // three arguments a subclass passes.
        this.subtitleHitv = subtitleHitv;
        this.titleHitv = titleHitv;
        this.tvPriceText = tvPriceText;
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    // centerIcon is filled from the startIcon argument, the fifth view argument, so a subclass
    // must pass the center view in that position.
    this.centerIcon = startIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static CardActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cardActionsLayout into root, attaching only when attachToRoot is true, and returns
    // the binding typed as CardActionsBinding.
    return ViewDataBinding.<CardActionsBinding>inflateInternal(inflater, resources.LayoutIds.cardActionsLayout, root, attachToRoot, component);
  }
}
