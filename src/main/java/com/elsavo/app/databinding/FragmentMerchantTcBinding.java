/*
 * Keeps references to the merchant terms page's ten child views under a ConstraintLayout root, all
 * looked up by id once in the constructor. The inflate overloads inflate the layout, attach it by
 * hand when asked and end in bind. bind only calls the constructor, so a view already inflated
 * from this layout can be wrapped directly.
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
 * Binding for fragment_merchant_tc: the merchant onboarding's terms page: its rows, terms and acceptance, the menu link, the container of the promotion or tabs, the progress and the retry view.
 */
public final class FragmentMerchantTcBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final android.widget.ImageView loginLink;

  @NonNull
  public final android.widget.LinearLayout pageDataContainer;

  @NonNull
  public final android.widget.TextView tncHeader;

  @NonNull
  public final android.widget.TextView tncText;

  @NonNull
  public final android.widget.CheckBox termsCheckBox;

  @NonNull
  public final android.widget.Button ctaButton;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.FrameLayout progressContainer;

  @NonNull
  public final android.widget.FrameLayout retryContainer;

  /**
   * Each lookup is a findViewById on the root followed by a cast to the field's type. An id
   * missing from the layout leaves its field null, while a view of another class throws
   * ClassCastException.
   */
  private FragmentMerchantTcBinding(@NonNull View rootView) {
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
    this.contentContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.contentContainer);
    this.loginLink = (android.widget.ImageView) rootView.findViewById(R.id.loginLink);
    this.pageDataContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.pageDataContainer);
    this.tncHeader = (android.widget.TextView) rootView.findViewById(R.id.tncHeader);
    this.tncText = (android.widget.TextView) rootView.findViewById(R.id.tncText);
    this.termsCheckBox = (android.widget.CheckBox) rootView.findViewById(R.id.termsCheckBox);
    this.ctaButton = (android.widget.Button) rootView.findViewById(R.id.ctaButton);
    // The field name differs from the id here: fragmentContainer is read from
    // R.id.fragment_container.
    this.fragmentContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.fragment_container);
    this.progressContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.progressContainer);
    this.retryContainer = (android.widget.FrameLayout) rootView.findViewById(R.id.retryContainer);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantTcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView below does that instead, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchant_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantTcBinding bind(@NonNull View rootView) {
    return new FragmentMerchantTcBinding(rootView);
  }
}
