/*
 * Exposes the views of a checkout form: paired edit fields and HPTextInputLayout views for email,
 * phone, name, address and city, plus header text, an image, a divider and three action views. The
 * two static inflate methods are the entry point. The short one supplies the default binding
 * component and forwards to the deprecated long one, which asks ViewDataBinding.inflateInternal to
 * inflate the layout in Layouts.checkoutForm and return its binding. The constructor copies the
 * views it receives into final fields, so they are fixed once the binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.Layouts;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public abstract class CheckoutFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final HPTextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final HPTextInputLayout addressLayout;

  @NonNull
  public final HPIconTextView actionOne;

  @NonNull
  public final HPIconTextView actionThree;

  @NonNull
  public final HPIconTextView actionTwo;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final HPTextInputLayout cityLayout;

  @NonNull
  public final HPIconTextView cityView;

  @NonNull
  public final View divider;

  @NonNull
  public final HPImageView image;

  @NonNull
  public final HPIconTextView nameView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final HPTextInputLayout nameLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final HPTextInputLayout phoneLayout;

  @NonNull
  public final HPIconTextView titleView;

  @NonNull
  public final HPIconTextView subtitleView;

  @NonNull
  public final HPIconTextView phoneView;

  /**
   * Parameters are matched by position, not by name. Several share a type (HPIconTextView,
   * TextInputEditText, HPTextInputLayout), so a swapped pair still compiles and silently binds the
   * wrong view to a field.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HPImageView image, ConstraintLayout contentLayout,
      HPIconTextView titleView, HPIconTextView subtitleView, TextInputEditText emailInput,
      HPTextInputLayout emailLayout, HPIconTextView phoneView, ConstraintLayout phoneContainer,
      HPIconTextView phoneIcon, TextInputEditText phoneInput, HPTextInputLayout phoneLayout,
      HPIconTextView nameView, TextInputEditText nameInput, HPTextInputLayout nameLayout,
      HPIconTextView addressIcon, TextInputEditText addressInput, HPTextInputLayout addressLayout,
      HPIconTextView cityView, TextInputEditText cityInput, HPTextInputLayout cityLayout,
      NestedScrollView scrollView, View spacerView, View divider, HPIconTextView actionOne,
      HPIconTextView actionTwo, HPIconTextView actionThree) {
    // super must run first; it records the binding component, the root view and how many
    // observable local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneView = phoneView;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.nameView = nameView;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.cityView = cityView;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.divider = divider;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
  }

  /**
   * Inflates with DataBindingUtil's default component. With attachToParent true the inflated root
   * is added to parent; with false, parent only supplies layout parameters, and parent may be
   * null.
   */
  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used when a caller passes its own binding component, which may be null. inflateInternal
   * inflates the layout named by Layouts.checkoutForm and returns it typed as CheckoutFormBinding,
   * so that layout must be one whose binding is this class.
   */
  @Deprecated
  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CheckoutFormBinding>inflateInternal(inflater, Layouts.checkoutForm, parent, attachToParent, component);
  }
}
