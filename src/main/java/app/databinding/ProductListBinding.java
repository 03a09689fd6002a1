/*
 * Concrete binding for the product search list layout, built on SearchBinding. A static table
 * places the toolbar include and the view IDs into a 9-slot array. The constructor fills that
 * array through mapBindings and passes the slots to the superclass. A dirty-flag word guarded by
 * synchronized(this) and the included toolbar's own state together decide whether a rebind is
 * pending. executeBindings clears the flags and then binds only the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BindingVariables;
import app.ViewIds;
import app.melneren.LayoutIds;
import app.ui.binding.IncludedToolbarBinding;

public class ProductListBinding extends SearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 9 to match the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include sits inside slot 0, the root ConstraintLayout, and its binding is placed in slot
    // 1.
    sIncludes.setIncludes(0, 
            new String[] {"view_hp_no_products_found"},
            new int[] {1},
            new int[] {LayoutIds.view_hp_no_products_found});
    // Slots 2 to 8 are found by view ID.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.collapse_button, 2);
    sViewsWithIds.put(ViewIds.search_card, 3);
    sViewsWithIds.put(ViewIds.mic_button, 4);
    sViewsWithIds.put(ViewIds.search_input, 5);
    sViewsWithIds.put(ViewIds.search_header_search_view, 6);
    sViewsWithIds.put(ViewIds.search_refresh_view, 7);
    sViewsWithIds.put(ViewIds.search_res_rv, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns an Object[9], with slots as laid out in the
    // static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, covering only the included toolbar (localFieldId 0). The
    // casts must follow the superclass constructor's parameter order.
    super(bindingComponent, root, 1
      , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
      , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
      , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[7]
      , (IncludedToolbarBinding) bindings[1]);
    // Slot 0 is the root itself, kept privately. Its tag is cleared right after it is found.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the include as a child binding, then tags the root with this binding and schedules the
    // first full bind.
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier bits with 0x2; the include is invalidated as well.
        mDirtyFlags = 0x2L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for every variableId.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludedToolbar((IncludedToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(IncludedToolbarBinding IncludedToolbar, int fieldId) {
    synchronized(this) {
        // Only _all marks a change: bit 0x1 is ORred in, so for example 0x2 becomes 0x3, and true
        // requests a rebind.
        if (fieldId == BindingVariables._all) {
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are reset before the include is bound, so changes during binding are caught on the
        // next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includedToolbar);
  }
}
