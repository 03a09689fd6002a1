/*
 * Holds typed references to views of the checkout_form layout and creates instances by inflating
 * that layout. The three-argument inflate supplies the default binding component and forwards to
 * the four-argument form. That form hands the layout id to ViewDataBinding.inflateInternal, which
 * builds the concrete binding and passes its views into the protected constructor. The constructor
 * copies selected views into public final fields, so each reference stays fixed for the life of
 * the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

import app.res.LayoutIds;

public abstract class CheckoutFormBinding4 extends ViewDataBinding {
  public final HPImageView imageView;

  public final HPIconTextView firstIcon;

  public final TextInputEditText firstInput;

  public final HPTextInputLayout firstInputLayout;

  public final ConstraintLayout inputContainer;

  public final HPIconTextView secondIcon;

  public final HPIconTextView thirdIcon;

  public final HPIconTextView fourthIcon;

  public final TextInputEditText secondInput;

  public final HPTextInputLayout secondInputLayout;

  public final HPIconTextView fifthIcon;

  public final TextInputEditText thirdInput;

  public final HPTextInputLayout thirdInputLayout;

  public final LinearLayoutCompat buttonContainer;

  public final HPIconTextView lastIcon;

  public final View divider;

  /**
   * Views arrive in the order the concrete subclass passes them. The second ConstraintLayout, the
   * NestedScrollView and the first of the two trailing View arguments get no field, so only the
   * views assigned below can be reached through this binding.
   */
  protected CheckoutFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView imageView, HPIconTextView iconTextView, TextInputEditText textInputEditText,
      HPTextInputLayout hPTextInputLayout, ConstraintLayout constraintLayout2,
      HPIconTextView iconTextView2, HPIconTextView iconTextView3, ConstraintLayout constraintLayout3,
      HPIconTextView iconTextView4, TextInputEditText textInputEditText2,
      HPTextInputLayout hPTextInputLayout2,
      HPIconTextView iconTextView5, TextInputEditText textInputEditText3,
      HPTextInputLayout hPTextInputLayout3,
      LinearLayoutCompat linearLayoutCompat2, HPIconTextView iconTextView6, NestedScrollView nestedScrollView, View view2,
      View view3) {
    // The superclass has to be set up first; it keeps the binding component, the root view and the
    // count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstIcon = iconTextView;
    this.firstInput = textInputEditText;
    this.firstInputLayout = hPTextInputLayout;
    // inputContainer takes the first ConstraintLayout argument; constraintLayout3 is the one left
    // out.
    this.inputContainer = constraintLayout2;
    this.secondIcon = iconTextView2;
    this.thirdIcon = iconTextView3;
    this.fourthIcon = iconTextView4;
    this.secondInput = textInputEditText2;
    this.secondInputLayout = hPTextInputLayout2;
    this.fifthIcon = iconTextView5;
    this.thirdInput = textInputEditText3;
    this.thirdInputLayout = hPTextInputLayout3;
    this.buttonContainer = linearLayoutCompat2;
    this.lastIcon = iconTextView6;
    // divider takes the last argument, view3, and not view2.
    this.divider = view3;
  }

  public static CheckoutFormBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was set globally, and may
    // be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutFormBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CheckoutFormBinding4>inflateInternal(inflater,LayoutIds.checkout_form,root,attachToRoot,component);
  }
}
