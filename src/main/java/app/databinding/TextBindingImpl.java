/*
 * Concrete binding for TextRowBinding, covering a ConstraintLayout root and one text view, with no
 * variables and no observed fields. The static table puts ViewIds.row_text in slot 1, mapBindings
 * fills a two-slot array with the root in slot 0, and the private constructor passes both slots to
 * the superclass. It then clears rootLayout's tag, registers the binding and marks it dirty, and
 * the one long flag is cleared again by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class TextBindingImpl extends TextRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The single entry sends the view with id row_text to slot 1, which the constructor casts to
   * HPTextView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.row_text, 1);
  }

  private long mDirtyFlags = -1L;

  public TextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Count 2 covers slot 0 for the root and slot 1 for row_text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
        );
    // rootLayout is the superclass field filled from bindings[0]; its tag is cleared before
    // setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag ends the pass, since nothing is bound to the views.
        mDirtyFlags = 0;
    }
  }

}
