/*
 * Concrete binding for the submit review layout, built on SubmitReviewBinding. The public
 * constructor maps views by id into a 7-slot array, with the root at 0, and the private
 * constructor casts slots 1 to 6 in the order the parent expects. invalidateAll marks a rebind as
 * pending and schedules executeBindings, which clears the pending state without setting any view
 * properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView;

import app.res.ViewIds;

public class SubmitReviewBinding2 extends SubmitReviewBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Each id's slot number is the index the private constructor casts; for example, review_list is
   * slot 5 and becomes the RecyclerView argument.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(ViewIds.header_image, 1);
    viewsWithIds.put(ViewIds.title_text, 2);
    viewsWithIds.put(ViewIds.product_image, 3);
    viewsWithIds.put(ViewIds.separator_view, 4);
    viewsWithIds.put(ViewIds.review_list, 5);
    viewsWithIds.put(ViewIds.submit_review_view, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 makes hasPendingBindings true until the first executeBindings.
   */
  private long dirtyFlags = -1;

  public SubmitReviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags completes the bind, because there are no expressions.
      dirtyFlags = 0;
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
        // Marks a rebind as pending; requestRebind schedules the reset.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since the local field count passed up is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, but nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  private SubmitReviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Parent order is header image (1), product image (3), separator (4), title (2), list (5),
    // submit view (6); the casts must match the mapped view types.
    super(bindingComponent, root, 0
        , (HPImageView) bindings[1]
        , (HPImageView) bindings[3]
        , (View) bindings[4]
        , (HPTextView) bindings[2]
        , (RecyclerView) bindings[5]
        , (HPSubmitReviewView) bindings[6]
        );
    // Slot 0 is the root layout; its tag is cleared after mapping.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links root to this binding, then schedules the first bind once all fields exist.
    setRootTag(root);
    invalidateAll();
  }

}
