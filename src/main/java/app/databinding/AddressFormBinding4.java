/*
 * Holds typed references to the views of the address form layout, so callers can reach its text
 * fields, input layouts, images and action icons without looking up IDs. The static inflate
 * methods build an instance from LayoutIds.address_form through ViewDataBinding. A concrete
 * subclass calls the protected constructor with views already found in the inflated tree, and the
 * constructor stores them in final fields. The class is abstract, so rebinding behaviour such as
 * executeBindings comes from that subclass. Every field is marked non-null and assigned exactly
 * once, so a reference read from it stays the same for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public abstract class AddressFormBinding4 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final HPTextInputLayout nameLayout;

  @NonNull
  public final HPImageView photoImage;

  @NonNull
  public final HPIconTextView firstActionView;

  /**
   * The type is a plain LinearLayoutCompat, so code that adds children here gets linear-layout
   * behaviour and none of a chip container's own layout rules.
   */
  @NonNull
  public final LinearLayoutCompat chipGroup;

  @NonNull
  public final HPIconTextView secondActionView;

  @NonNull
  public final HPIconTextView thirdActionView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final HPIconTextView fourthActionView;

  @NonNull
  public final HPIconTextView fifthActionView;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final HPTextInputLayout emailLayout;

  @NonNull
  public final HPIconTextView sixthActionView;

  @NonNull
  public final HPImageView avatarImage;

  @NonNull
  public final HPIconTextView seventhActionView;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final HPTextInputLayout phoneLayout;

  @NonNull
  public final HPIconTextView eighthActionView;

  @NonNull
  public final TextInputEditText addressEdit;

  @NonNull
  public final HPTextInputLayout addressLayout;

  @NonNull
  public final HPIconTextView ninthActionView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextInputEditText noteEdit;

  @NonNull
  public final HPTextInputLayout noteLayout;

  @NonNull
  public final HPIconTextView tenthActionView;

  @NonNull
  public final HPIconTextView eleventhActionView;

  @NonNull
  public final HPIconTextView twelfthActionView;

  /**
   * Parameters are matched by position only, and many share a type. Two HPIconTextView or
   * TextInputEditText arguments swapped by the caller would still compile and would end up in the
   * wrong fields, so the caller's argument order must follow this list exactly.
   */
  protected AddressFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView crossView, TextInputEditText nameEdit, HPTextInputLayout nameLayout,
      HPImageView photoImage, HPIconTextView firstActionView, LinearLayoutCompat chipGroup,
      HPIconTextView secondActionView, HPIconTextView thirdActionView,
      ConstraintLayout headerLayout, HPIconTextView fourthActionView,
      HPIconTextView fifthActionView, TextInputEditText emailEdit, HPTextInputLayout emailLayout,
      HPIconTextView sixthActionView, HPImageView avatarImage, HPIconTextView seventhActionView,
      TextInputEditText phoneEdit, HPTextInputLayout phoneLayout,
      HPIconTextView eighthActionView, HPIconTextView tagView, TextInputEditText addressEdit,
      HPTextInputLayout addressLayout, HPIconTextView ninthActionView, ConstraintLayout mainLayout,
      ConstraintLayout footerLayout, HPIconTextView removeView, TextInputEditText noteEdit,
      HPTextInputLayout noteLayout, NestedScrollView bodyLayout, View dividerTwo,
      View dividerThree, HPIconTextView tenthActionView, HPIconTextView eleventhActionView,
      HPIconTextView twelfthActionView) {
    // The base constructor must run first. It keeps the binding component and the root view, and
    // it receives the number of observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.photoImage = photoImage;
    this.firstActionView = firstActionView;
    this.chipGroup = chipGroup;
    this.secondActionView = secondActionView;
    this.thirdActionView = thirdActionView;
    this.headerLayout = headerLayout;
    this.fourthActionView = fourthActionView;
    this.fifthActionView = fifthActionView;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.sixthActionView = sixthActionView;
    this.avatarImage = avatarImage;
    this.seventhActionView = seventhActionView;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.eighthActionView = eighthActionView;
    this.addressEdit = addressEdit;
    this.addressLayout = addressLayout;
    this.ninthActionView = ninthActionView;
    this.footerLayout = footerLayout;
    this.noteEdit = noteEdit;
    this.noteLayout = noteLayout;
    this.tenthActionView = tenthActionView;
    this.eleventhActionView = eleventhActionView;
    this.twelfthActionView = twelfthActionView;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), the process-wide component, which is
   * null when none was set. As with LayoutInflater, a null root means attachToRoot has no effect
   * and the inflated layout gets no parent layout params.
   */
  @NonNull
  public static AddressFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates LayoutIds.address_form through inflateInternal and returns the result as this type.
   * The given component reaches any binding adapters that the layout uses.
   */
  @NonNull
  @Deprecated
  public static AddressFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressFormBinding4>inflateInternal(inflater, LayoutIds.address_form, root, attachToRoot, component);
  }
}
