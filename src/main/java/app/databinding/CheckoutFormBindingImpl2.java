/*
 * Concrete binding for the checkout form layout. It builds LoginFormBinding3 from views found in
 * an inflated tree: a check box, labels, two text inputs with their layouts, top and bottom texts,
 * and a further set of outlet, delivery, PIN and error views. The layout has no variables or
 * observed fields. Its only state is a dirty flag: invalidateAll raises it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CheckoutFormBindingImpl2 extends LoginFormBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Sixteen IDs take slots 1 to 16, and slot 0 stays free for the root. checkout_form_first_input,
   * for example, goes to slot 6 and is passed as the first TextInputEditText.
   */
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.checkout_form_top_text, 1);
    sViewsWithIds.put(ViewIds.checkout_form_check_box, 2);
    sViewsWithIds.put(ViewIds.checkout_form_first_label, 3);
    sViewsWithIds.put(ViewIds.checkout_form_second_label, 4);
    sViewsWithIds.put(ViewIds.checkout_form_first_input_layout, 5);
    sViewsWithIds.put(ViewIds.checkout_form_first_input, 6);
    sViewsWithIds.put(ViewIds.checkout_form_second_input_layout, 7);
    sViewsWithIds.put(ViewIds.checkout_form_second_input, 8);
    sViewsWithIds.put(ViewIds.checkout_form_bottom_text, 9);
    sViewsWithIds.put(app.R.id.cbOutlet, 10);
    sViewsWithIds.put(app.R.id.etDelivery, 11);
    sViewsWithIds.put(app.R.id.etPin, 12);
    sViewsWithIds.put(app.R.id.tvError, 13);
    sViewsWithIds.put(app.R.id.tvErrorPin, 14);
    sViewsWithIds.put(app.R.id.tvOutletAddress, 15);
    sViewsWithIds.put(app.R.id.tvOutletName, 16);
  }

  // Staleness Indicator
  private  long dirtyFlags = -1L;

  public CheckoutFormBindingImpl2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 17: the root plus the sixteen mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private CheckoutFormBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0], the root ConstraintLayout, is the second argument rather than the first. Slots
    // 10 to 16, taken from the app.R.id entries, come last. A view whose type does not match its
    // cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16]
        );
    // Clears the plain tag on formLayout before setRootTag links this binding to the root view.
    this.formLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 and schedules a rebind, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  /**
   * Only resets the flag to 0, since there are no expressions to evaluate.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Accepts any variable ID and keeps nothing, since this binding declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returning false means a change in an observed field never triggers a rebind; with zero local
   * fields, none is observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
