/*
 * Binds an icon-and-text layout with no variables, passing the root ConstraintLayout and three
 * id-mapped views to IconBinding3. A four-slot array from mapBindings supplies them: slot 0 is the
 * root, and slots 1 to 3 follow the id table below.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import res.ViewIds;

public class IconTextBinding6 extends IconBinding3 {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.vk, 1);
    sViewsWithIds.put(ViewIds.n4, 2);
    sViewsWithIds.put(app.R.id.disabledBg, 3);
  }

  private long mDirtyFlags = -1L;

  public IconTextBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IconTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are not in slot order: slot 2 comes before slot 1, and slot 3, keyed by
    // app.R.id.disabledBg, is passed last as a plain View.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[2], (HPIconTextView) bindings[1]
                , (android.view.View) bindings[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // From here, hasPendingBindings stays true until the rebind runs executeBindings and resets
    // the flag to 0.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
