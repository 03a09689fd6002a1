/*
 * Concrete binding for the edit form layout. mapBindings places the root and 51 identified views
 * into an array. The constructor casts each entry to its view type and passes the entries to
 * EditFormBinding in that class's parameter order. The layout has no variables or observed fields,
 * so the only state kept here is a dirty flag: invalidateAll sets it and executeBindings clears
 * it. Construction ends by clearing the root's tag, linking the binding to the root and requesting
 * the first rebind, in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class EditFormBindingImpl extends EditFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 1 to 30 hold the edit_form views and slots 31 to 51 hold the app.R.id views, with slot 0
   * left for the root. For example, edit_form_fifth_input goes to slot 12, and that slot becomes
   * the first argument of the super call as an EditText.
   */
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.edit_form_first_input_layout, 1);
    sViewsWithIds.put(ViewIds.edit_form_first_input, 2);
    sViewsWithIds.put(ViewIds.edit_form_first_text, 3);
    sViewsWithIds.put(ViewIds.edit_form_second_input_layout, 4);
    sViewsWithIds.put(ViewIds.edit_form_third_input_layout, 5);
    sViewsWithIds.put(ViewIds.edit_form_third_input, 6);
    sViewsWithIds.put(ViewIds.edit_form_third_text, 7);
    sViewsWithIds.put(ViewIds.edit_form_fourth_input_layout, 8);
    sViewsWithIds.put(ViewIds.edit_form_fourth_input, 9);
    sViewsWithIds.put(ViewIds.edit_form_fourth_text, 10);
    sViewsWithIds.put(ViewIds.edit_form_fifth_input_layout, 11);
    sViewsWithIds.put(ViewIds.edit_form_fifth_input, 12);
    sViewsWithIds.put(ViewIds.edit_form_fifth_text, 13);
    sViewsWithIds.put(ViewIds.edit_form_sixth_input_layout, 14);
    sViewsWithIds.put(ViewIds.edit_form_sixth_input, 15);
    sViewsWithIds.put(ViewIds.edit_form_sixth_text, 16);
    sViewsWithIds.put(ViewIds.edit_form_seventh_input_layout, 17);
    sViewsWithIds.put(ViewIds.edit_form_seventh_input, 18);
    sViewsWithIds.put(ViewIds.edit_form_eighth_input_layout, 19);
    sViewsWithIds.put(ViewIds.edit_form_ninth_input, 20);
    sViewsWithIds.put(ViewIds.edit_form_divider, 21);
    sViewsWithIds.put(ViewIds.edit_form_ninth_text, 22);
    sViewsWithIds.put(ViewIds.edit_form_tenth_input_layout, 23);
    sViewsWithIds.put(ViewIds.edit_form_tenth_input, 24);
    sViewsWithIds.put(ViewIds.edit_form_tenth_text, 25);
    sViewsWithIds.put(ViewIds.edit_form_info_text, 26);
    sViewsWithIds.put(ViewIds.edit_form_eleventh_input_layout, 27);
    sViewsWithIds.put(ViewIds.edit_form_eleventh_input, 28);
    sViewsWithIds.put(ViewIds.edit_form_eleventh_text, 29);
    sViewsWithIds.put(ViewIds.edit_form_button, 30);
    sViewsWithIds.put(app.R.id.addressLineEt, 31);
    sViewsWithIds.put(app.R.id.addressLineRequiredTv, 32);
    sViewsWithIds.put(app.R.id.cityEt, 33);
    sViewsWithIds.put(app.R.id.citySelectTv, 34);
    sViewsWithIds.put(app.R.id.deliveryTimeET, 35);
    sViewsWithIds.put(app.R.id.deliveryTimeSelectTv, 36);
    sViewsWithIds.put(app.R.id.emailEt, 37);
    sViewsWithIds.put(app.R.id.emailRequiredTv, 38);
    sViewsWithIds.put(app.R.id.noReferralCodeTv, 39);
    sViewsWithIds.put(app.R.id.outletNameEt, 40);
    sViewsWithIds.put(app.R.id.outletRequiredTv, 41);
    sViewsWithIds.put(app.R.id.phoneNoRequiredTv, 42);
    sViewsWithIds.put(app.R.id.phoneNumberEt, 43);
    sViewsWithIds.put(app.R.id.pincodeEt, 44);
    sViewsWithIds.put(app.R.id.pincodeRequiredTv, 45);
    sViewsWithIds.put(app.R.id.pincodeTooltipView, 46);
    sViewsWithIds.put(app.R.id.proceedBtn, 47);
    sViewsWithIds.put(app.R.id.referralCodeEt, 48);
    sViewsWithIds.put(app.R.id.referralCodeMessageTv, 49);
    sViewsWithIds.put(app.R.id.referralCodeTIL, 50);
    sViewsWithIds.put(app.R.id.stateEt, 51);
  }

  // Staleness Indicator
  private  long dirtyFlags = -1L;

  public EditFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 52: the root at slot 0 plus the 51 mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }
  private EditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order does not follow the argument order. Slots 11 to 13 come first, the root from
    // slot 0 is the thirteenth argument, and slots 31 to 51 close the list. Each cast throws
    // ClassCastException if the view under that ID has another type, so changing a view's type in
    // the layout means changing its cast here. Slot 46 is cast to ConstraintLayout, not to a text
    // view.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[11]
        , (android.widget.EditText) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[14]
        , (android.widget.EditText) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[23]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[26]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[4]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[5]
        , (android.widget.EditText) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.view.View) bindings[21]
        , (com.elsavo.app.hpuikit.atom.HPButton) bindings[30]
        , (android.widget.EditText) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[27]
        , (android.widget.EditText) bindings[18]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[17]
        , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[19]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[31]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[32]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[33]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[34]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[35]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[36]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[37]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[38]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[39]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[40]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[41]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[42]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[43]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[44]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (com.elsavo.app.hpuikit.atom.HPButton) bindings[47]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[48]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[49]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[50]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[51]
        );
    // Clears the plain tag of rootLayout. setRootTag then stores this binding on the root view so
    // it can be looked up from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and asks for a rebind. Until executeBindings runs, hasPendingBindings
    // returns true.
    invalidateAll();
  }

  /**
   * Runs on the rebind that requestRebind schedules. With no expressions to evaluate, it only
   * drops the flag to 0 under the lock.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /**
   * Uses the same monitor as invalidateAll and executeBindings. For example, it returns true when
   * dirtyFlags is 1 and false once executeBindings has set it to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Raises the flag before requestRebind, so the scheduled executeBindings finds a state worth
   * clearing and any check made in between sees pending work.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true for any variable ID without storing the value, because the binding keeps no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
