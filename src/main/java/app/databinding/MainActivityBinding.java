/*
 * Concrete binding for the main screen layout, built on ScreenLayoutBinding. At class load it
 * records where the toolbar include sits and which view IDs map to which slots. At construction,
 * mapBindings walks the view tree into a 22-slot array, and each slot is cast and passed to the
 * superclass in order. A single dirty-flag word, guarded by synchronized(this), tracks pending
 * work. invalidateAll sets it, a whole-object change on the included toolbar ORs in another bit,
 * and executeBindings clears it before rebinding the toolbar. The included toolbar also follows
 * this binding's invalidation, pending state and lifecycle owner.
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

public class MainActivityBinding extends ScreenLayoutBinding {
  /**
   * Describes the single include in the layout; the runtime needs it to bind the included toolbar
   * into its own slot.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view ID to its slot in the bindings array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 22 to match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // The include lives inside the view at slot 1 (rootLayout), and its binding is placed in slot
    // 2.
    sIncludes.setIncludes(1, 
            new String[] {"view_hp_no_products_found"},
            new int[] {2},
            new int[] {LayoutIds.view_hp_no_products_found});
    // Slots 3 to 21 are located by ID. Slots 0 to 2 hold the root, rootLayout and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.app_bar, 3);
    sViewsWithIds.put(ViewIds.toolbar, 4);
    sViewsWithIds.put(ViewIds.cart_label_space, 5);
    sViewsWithIds.put(ViewIds.cart_layout, 6);
    sViewsWithIds.put(ViewIds.cart_space, 7);
    sViewsWithIds.put(ViewIds.category_image, 8);
    sViewsWithIds.put(ViewIds.category_selector_text, 9);
    sViewsWithIds.put(ViewIds.category_toggle_icon, 10);
    sViewsWithIds.put(ViewIds.cl_sort_filter, 11);
    sViewsWithIds.put(ViewIds.collapsing_app_bar, 12);
    sViewsWithIds.put(ViewIds.filter_list, 13);
    sViewsWithIds.put(ViewIds.options_list, 14);
    sViewsWithIds.put(ViewIds.home_location_edit_view, 15);
    sViewsWithIds.put(ViewIds.location_group, 16);
    sViewsWithIds.put(ViewIds.categories_icon, 17);
    sViewsWithIds.put(ViewIds.search_refresh_view, 18);
    sViewsWithIds.put(ViewIds.search_res_rv, 19);
    sViewsWithIds.put(ViewIds.menu_left_drawer, 20);
    sViewsWithIds.put(ViewIds.menu_right_drawer, 21);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Starts as all bits set; invalidateAll runs in the constructor and replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an Object[22] whose slots follow the indices above. Slot 0 is the root
    // view, which the superclass receives as the DrawerLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. The one observed field is the included toolbar, which
    // onFieldChange handles as localFieldId 0. The slot casts below must line up with the
    // superclass constructor's parameter order.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
      , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8]
      , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (com.elsavo.app.utility.HPToolbarView) bindings[4]
      , (com.google.android.material.navigation.NavigationView) bindings[20]
      , (androidx.recyclerview.widget.RecyclerView) bindings[19]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
      , (androidx.fragment.app.FragmentContainerView) bindings[21]
      , (android.widget.Space) bindings[5]
      , (android.widget.Space) bindings[7]
      , (androidx.constraintlayout.widget.Group) bindings[16]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (android.view.View) bindings[15]
      , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[18]
      , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[17]
      , (IncludedToolbarBinding) bindings[2]);
    // Clears the tag that mapBindings used to find this view, so it is not mistaken for a binding
    // tag later.
    this.drawerLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Links the include to this binding so it is treated as a child of this one.
    setContainedBinding(this.includedToolbar);
    // Stores this binding as the root's tag so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Forces a first full bind: sets the dirty flags and schedules a rebind of this binding and
    // the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORs, so any earlier bits are dropped and 0x2 is the only one left.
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
    // Work is pending if either this binding or the included toolbar still has dirty state.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner so its LiveData observers follow the same lifecycle.
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists. Any other id returns false, which means no rebind is requested.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludedToolbar((IncludedToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(IncludedToolbarBinding IncludedToolbar, int fieldId) {
    synchronized(this) {
        // Only a whole-object change (_all) counts. For example, flags at 0x2 become 0x3, and true
        // asks the runtime to rebind. A change to a single field returns false.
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
        // Flags are cleared under the lock before the toolbar is bound, so a change that arrives
        // during binding sets a new bit and triggers another pass.
        mDirtyFlags = 0;
    }
    // Runs pending bindings on the include. This binding has no expressions of its own to
    // evaluate.
    executeBindingsOn(includedToolbar);
  }
}
