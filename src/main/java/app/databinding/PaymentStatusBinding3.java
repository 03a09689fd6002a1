/*
 * Concrete binding for the payment status layout, built on PaymentStatusBinding2. The public
 * constructor maps every view with an id into an array, index 0 being the root and 1 to 19 taken
 * from viewsWithIds; the private constructor casts those entries by index and hands them to the
 * parent. dirtyFlags tracks whether a rebind is pending: invalidateAll marks it, requestRebind
 * schedules executeBindings, and executeBindings clears it without setting any view properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;

import app.res.ViewIds;

public class PaymentStatusBinding3 extends PaymentStatusBinding2 {
  /**
   * Null because the layout includes no other bound layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array; for example, ViewIds.header_image maps to
   * 1, so bindings[1] becomes the HPImageView passed first to the parent.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(ViewIds.header_image, 1);
    viewsWithIds.put(ViewIds.title_text, 2);
    viewsWithIds.put(ViewIds.message_text, 3);
    viewsWithIds.put(ViewIds.payment_status_view, 4);
    viewsWithIds.put(ViewIds.divider_view, 5);
    viewsWithIds.put(ViewIds.subtitle_text, 6);
    viewsWithIds.put(ViewIds.content_layout, 7);
    viewsWithIds.put(ViewIds.first_label_text, 8);
    viewsWithIds.put(ViewIds.second_label_text, 9);
    viewsWithIds.put(ViewIds.third_label_text, 10);
    viewsWithIds.put(ViewIds.fourth_label_text, 11);
    viewsWithIds.put(ViewIds.fifth_label_text, 12);
    viewsWithIds.put(ViewIds.label_barrier, 13);
    viewsWithIds.put(ViewIds.background_view, 14);
    viewsWithIds.put(ViewIds.first_value_text, 15);
    viewsWithIds.put(ViewIds.second_value_text, 16);
    viewsWithIds.put(ViewIds.third_value_text, 17);
    viewsWithIds.put(ViewIds.fourth_value_text, 18);
    viewsWithIds.put(ViewIds.fifth_value_text, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so hasPendingBindings reports true before the first bind.
   */
  private long dirtyFlags = -1;

  public PaymentStatusBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots are needed: the root at index 0 and nineteen ids at 1 to 19. Adding an id here
    // means raising this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind, because this binding has no expressions to apply.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use, so a write from
      // another thread is seen consistently.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means pending; 1 is enough because only zero versus nonzero is ever
        // checked.
        dirtyFlags = 1;
    }
    // Called outside the lock; it schedules executeBindings, which resets the flags to 0.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since 0 local fields are passed to the parent, so there
    // is never a change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable id as set, but stores nothing, so setting a variable has no effect on
    // the views.
    boolean variableSet = true;
      return variableSet;
  }

  private PaymentStatusBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Each cast index must match the position of that view in the parent constructor; for example,
    // bindings[14] is cast to View and passed second, because background_view was given slot 14.
    super(bindingComponent, root, 0
        , (HPImageView) bindings[1]
        , (View) bindings[14]
        , (ConstraintLayout) bindings[7]
        , (HPTextView) bindings[2]
        , (Barrier) bindings[13]
        , (HPTextView) bindings[10]
        , (HPTextView) bindings[17]
        , (HPTextView) bindings[9]
        , (HPTextView) bindings[16]
        , (HPTextView) bindings[6]
        , (ZaltaVanStatusView) bindings[4]
        , (HPTextView) bindings[11]
        , (HPTextView) bindings[18]
        , (View) bindings[5]
        , (HPTextView) bindings[3]
        , (HPTextView) bindings[12]
        , (HPTextView) bindings[19]
        , (HPTextView) bindings[8]
        , (HPTextView) bindings[15]
        );
    // Slot 0 always holds the root view that mapBindings walked.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag on the root layout after mapBindings has used it to find the view.
    this.rootLayout.setTag(null);
    // Stores this binding on root, so DataBindingUtil.getBinding(root) can return it later.
    setRootTag(root);
    // Must run last, after every field is set, because it schedules executeBindings, which runs on
    // this object.
    invalidateAll();
  }

}
