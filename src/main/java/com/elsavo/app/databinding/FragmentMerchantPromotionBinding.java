/*
 * Keeps references to the promotion page's two text views, bottom container and button. These are
 * resolved once in the constructor from the ConstraintLayout root. The inflate overloads inflate
 * the layout and end in bind, which only calls that constructor, so a view inflated elsewhere can
 * be wrapped through bind directly.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavo.app.R;

/**
 * Binding for fragment_merchant_promotion: the merchant onboarding's promotion page: the promotion, its validity and Start buying.
 */
public final class FragmentMerchantPromotionBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView promotionText;

  @NonNull
  public final android.widget.TextView validTillText;

  @NonNull
  public final android.widget.FrameLayout bottomContainer;

  @NonNull
  public final android.widget.Button startBuyingButton;

  /**
   * The lookups happen here rather than in bind, and the root must be a ConstraintLayout for the
   * cast. findViewById returns null for an id absent from the layout, and that null is stored as
   * is.
   */
  private FragmentMerchantPromotionBinding(@NonNull View rootView) {
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
    this.promotionText = (android.widget.TextView) rootView.findViewById(R.id.promotionText);
    this.validTillText = (android.widget.TextView) rootView.findViewById(R.id.validTillText);
    this.bottomContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.bottomContainer);
    this.startBuyingButton = (android.widget.Button) rootView.findViewById(R.id.startBuyingButton);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, and the parent is added to separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchant_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantPromotionBinding bind(@NonNull View rootView) {
    return new FragmentMerchantPromotionBinding(rootView);
  }
}
