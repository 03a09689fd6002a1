/*
 * Binds the location_address_popup layout through the data binding library and exposes its 28
 * id-carrying views as final fields. The public constructor has mapBindings walk the view tree
 * once and fill a 29-slot array. Slot 0 holds the root, and every other slot is the index that
 * sViewsWithIds gives a view id. The private constructor then casts each slot into its field. With
 * no layout variables, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag, so a binding pass changes no view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for location_address_popup: no variables; the outlet address form that HPLocationAddressPopup reads.
 */
public class LocationAddressPopupBinding extends ViewDataBinding {
  /**
   * There are no included layouts, so mapBindings has only plain ids to resolve.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. The slots run from 1 to 28 with no
    // gaps, and the casts in the private constructor use the same numbers. Adding a view therefore
    // needs a new entry here, a larger count in mapBindings and a matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.tvLocationPopupHeading, 1);
    sViewsWithIds.put(app.R.id.ivClose, 2);
    sViewsWithIds.put(app.R.id.rvFloors, 3);
    sViewsWithIds.put(app.R.id.llYesNoSelection, 4);
    sViewsWithIds.put(app.R.id.yesMcv, 5);
    sViewsWithIds.put(app.R.id.yesHitv, 6);
    sViewsWithIds.put(app.R.id.noMcv, 7);
    sViewsWithIds.put(app.R.id.noHitv, 8);
    sViewsWithIds.put(app.R.id.etOutletName, 9);
    sViewsWithIds.put(app.R.id.tvNameErr, 10);
    sViewsWithIds.put(app.R.id.etHouseNo, 11);
    sViewsWithIds.put(app.R.id.tvHouseNoErr, 12);
    sViewsWithIds.put(app.R.id.etStreet, 13);
    sViewsWithIds.put(app.R.id.tvStreetErr, 14);
    sViewsWithIds.put(app.R.id.etAddress, 15);
    sViewsWithIds.put(app.R.id.tvAddressErr, 16);
    sViewsWithIds.put(app.R.id.etPincode, 17);
    sViewsWithIds.put(app.R.id.tvPinErr, 18);
    sViewsWithIds.put(app.R.id.tvYourDetails, 19);
    sViewsWithIds.put(app.R.id.tilEmail, 20);
    sViewsWithIds.put(app.R.id.userNameTiet, 21);
    sViewsWithIds.put(app.R.id.tvNameUserErr, 22);
    sViewsWithIds.put(app.R.id.tvAlternatePhone, 23);
    sViewsWithIds.put(app.R.id.tilPhone, 24);
    sViewsWithIds.put(app.R.id.userEmailTiet, 25);
    sViewsWithIds.put(app.R.id.tvEmailErr, 26);
    sViewsWithIds.put(app.R.id.etComment, 27);
    sViewsWithIds.put(app.R.id.btnLocationPopupSubmit, 28);
  }

  @NonNull
  public final TextView tvLocationPopupHeading;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final RecyclerView rvFloors;
  @NonNull
  public final LinearLayout llYesNoSelection;
  @NonNull
  public final MaterialCardView yesMcv;
  @NonNull
  public final AppCompatTextView yesHitv;
  @NonNull
  public final MaterialCardView noMcv;
  @NonNull
  public final AppCompatTextView noHitv;
  @NonNull
  public final EditText etOutletName;
  @NonNull
  public final TextView tvNameErr;
  @NonNull
  public final EditText etHouseNo;
  @NonNull
  public final TextView tvHouseNoErr;
  @NonNull
  public final EditText etStreet;
  @NonNull
  public final TextView tvStreetErr;
  @NonNull
  public final EditText etAddress;
  @NonNull
  public final TextView tvAddressErr;
  @NonNull
  public final EditText etPincode;
  @NonNull
  public final TextView tvPinErr;
  @NonNull
  public final TextView tvYourDetails;
  @NonNull
  public final TextInputLayout tilEmail;
  @NonNull
  public final TextInputEditText userNameTiet;
  @NonNull
  public final TextView tvNameUserErr;
  @NonNull
  public final TextView tvAlternatePhone;
  @NonNull
  public final TextInputLayout tilPhone;
  @NonNull
  public final TextInputEditText userEmailTiet;
  @NonNull
  public final TextView tvEmailErr;
  @NonNull
  public final EditText etComment;
  @NonNull
  public final Button btnLocationPopupSubmit;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true from construction until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LocationAddressPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 is the array size: the root in slot 0 plus the 28 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private LocationAddressPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable fields to watch, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0);
    this.tvLocationPopupHeading = (TextView) bindings[1];
    this.ivClose = (ImageView) bindings[2];
    this.rvFloors = (RecyclerView) bindings[3];
    this.llYesNoSelection = (LinearLayout) bindings[4];
    this.yesMcv = (MaterialCardView) bindings[5];
    this.yesHitv = (AppCompatTextView) bindings[6];
    this.noMcv = (MaterialCardView) bindings[7];
    this.noHitv = (AppCompatTextView) bindings[8];
    this.etOutletName = (EditText) bindings[9];
    this.tvNameErr = (TextView) bindings[10];
    this.etHouseNo = (EditText) bindings[11];
    this.tvHouseNoErr = (TextView) bindings[12];
    this.etStreet = (EditText) bindings[13];
    this.tvStreetErr = (TextView) bindings[14];
    this.etAddress = (EditText) bindings[15];
    this.tvAddressErr = (TextView) bindings[16];
    this.etPincode = (EditText) bindings[17];
    this.tvPinErr = (TextView) bindings[18];
    this.tvYourDetails = (TextView) bindings[19];
    this.tilEmail = (TextInputLayout) bindings[20];
    this.userNameTiet = (TextInputEditText) bindings[21];
    this.tvNameUserErr = (TextView) bindings[22];
    this.tvAlternatePhone = (TextView) bindings[23];
    this.tilPhone = (TextInputLayout) bindings[24];
    this.userEmailTiet = (TextInputEditText) bindings[25];
    this.tvEmailErr = (TextView) bindings[26];
    this.etComment = (EditText) bindings[27];
    this.btnLocationPopupSubmit = (Button) bindings[28];
    ((View) bindings[0]).setTag(null);
    // After the root's plain tag is cleared, setRootTag stores this binding as a tag on root so
    // the library can find the binding again from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, since there are no variables to track.
      mDirtyFlags = 0x1L;
    }
    // requestRebind defers executeBindings to a later frame instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so nothing is stored, and the call reports true for every variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags. There are no expressions to evaluate, so the views keep whatever values
      // the popup code sets on them.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static LocationAddressPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationAddressPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library builds for the
    // inflated view. With attachToRoot true, root must be the container to add it to.
    return ViewDataBinding.<LocationAddressPopupBinding>inflateInternal(inflater, app.R.layout.location_address_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LocationAddressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAddressPopupBinding bind(@NonNull View view) {
    // The cast assumes view is the root of a location_address_popup layout.
    return (LocationAddressPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.location_address_popup);
  }
}
