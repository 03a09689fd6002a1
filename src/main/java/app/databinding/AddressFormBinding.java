/*
 * Holds typed references to the views of the address form layout, so callers reach them directly
 * instead of looking them up by ID. The protected constructor receives each view from the
 * data-binding runtime and stores it in public final fields. Several views are stored under two
 * field names, so both names lead to one and the same view object. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.address_form, which builds the view tree and the
 * concrete binding that fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.LayoutIds;

public abstract class AddressFormBinding extends ViewDataBinding {
  @NonNull
  public final HPImageView leftImage;

  @NonNull
  public final HPImageView rightImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final HPIconTextView firstIcon;

  @NonNull
  public final HPIconTextView secondIcon;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final HPImageView middleImage;

  @NonNull
  public final HPIconTextView thirdIcon;

  @NonNull
  public final HPIconTextView fourthIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final HPIconTextView fifthIcon;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final HPIconTextView sixthIcon;

  @NonNull
  public final HPIconTextView seventhIcon;

  // The names ProductRequestFragment reads for the same views.
  @NonNull
  public final HPIconTextView headerTextHptv;

  @NonNull
  public final HPIconTextView titleHptv;

  @NonNull
  public final AppCompatEditText productSearchAcet;

  @NonNull
  public final HPImageView clearSearch;

  @NonNull
  public final ConstraintLayout similarProductCl;

  @NonNull
  public final HPIconTextView similarProductTitleHitv;

  @NonNull
  public final HPIconTextView similarProductViewSimilarHitv;

  @NonNull
  public final HPIconTextView tellUsHitv;

  @NonNull
  public final AppCompatEditText tellUsAcet;

  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView ivEdit, HPImageView ivDelete, ConstraintLayout addressItem, HPIconTextView labelEn,
      ConstraintLayout addrTypeLayout, View dropdownLine, HPIconTextView labelHi, View line,
      AppCompatEditText tvAddress, MaterialCardView layoutAddress, ConstraintLayout directionLayout,
      HPImageView imageView, HPIconTextView tvSuperDirection, HPIconTextView tvTime,
      ConstraintLayout textLayout, HPIconTextView tvSubDirection, AppCompatEditText tvLandmark,
      ConstraintLayout saveImageGroup, MaterialCardView editTextLayout,
      HPIconTextView tvOpenTime, HPIconTextView tvAddressShort) {
    // The superclass has to be set up before any field is assigned; _localFieldCount tells it how
    // many observable fields it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = ivEdit;
    this.rightImage = ivDelete;
    this.topLayout = addressItem;
    this.firstIcon = labelEn;
    this.secondIcon = labelHi;
    this.firstInput = tvAddress;
    this.middleLayout = directionLayout;
    this.middleImage = imageView;
    this.thirdIcon = tvSuperDirection;
    this.fourthIcon = tvTime;
    this.bottomLayout = textLayout;
    this.fifthIcon = tvSubDirection;
    this.secondInput = tvLandmark;
    this.sixthIcon = tvOpenTime;
    this.seventhIcon = tvAddressShort;
    // Each assignment from here down reuses a view stored above: headerTextHptv is secondIcon,
    // titleHptv is seventhIcon, productSearchAcet is firstInput, clearSearch is rightImage,
    // similarProductCl is middleLayout, and so on. Text, visibility or listeners set through one
    // name therefore show up under its partner.
    this.headerTextHptv = labelHi;
    this.titleHptv = tvAddressShort;
    this.productSearchAcet = tvAddress;
    this.clearSearch = ivDelete;
    this.similarProductCl = directionLayout;
    this.similarProductTitleHitv = tvSuperDirection;
    this.similarProductViewSimilarHitv = tvTime;
    this.tellUsHitv = tvOpenTime;
    this.tellUsAcet = tvLandmark;
  }

  @NonNull
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the process-wide default DataBindingComponent, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this layout as well.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.address_form and returns its binding. With attachToParent
    // true the root is added to parent at once. A null parent gives a root with no parent layout
    // params.
    return ViewDataBinding.<AddressFormBinding>inflateInternal(inflater, LayoutIds.address_form, parent, attachToParent, component);
  }
}
