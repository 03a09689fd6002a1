/*
 * Maps the categories popup's views into fields once, at construction, by passing the inflated
 * tree and an id-to-slot table to the data binding library's mapBindings. The layout has no
 * variables or observable fields, so the rebind cycle tracks a single dirty bit. invalidateAll
 * sets that bit and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it. The static inflate and bind entry points go through
 * DataBindingUtil with the default binding component.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
/**
 * Binding for popup_categories_menu: no variables; the views that HPCategoriesMenuPopup reads.
 */
public class PopupCategoriesMenuBinding extends ViewDataBinding {
  /**
   * The layout has no include tags, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id's value is its slot in the array that mapBindings returns, and the constructor reads
    // from the same slots. Slot 0 holds the root, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backButton, 1);
    sViewsWithIds.put(app.R.id.cartCountTv, 2);
    sViewsWithIds.put(app.R.id.cartIconHpiv, 3);
    sViewsWithIds.put(app.R.id.categoriesRv, 4);
    sViewsWithIds.put(app.R.id.overlayView, 5);
    sViewsWithIds.put(app.R.id.cartCardView, 6);
    sViewsWithIds.put(app.R.id.cartCountCardView, 7);
    sViewsWithIds.put(app.R.id.searchCardView, 8);
    sViewsWithIds.put(app.R.id.searchIconTv, 9);
    sViewsWithIds.put(app.R.id.toolbarTitleTv, 10);
  }

  @NonNull
  public final HPButton backButton;
  @NonNull
  public final HPTextView cartCountTv;
  @NonNull
  public final HPImageView cartIconHpiv;
  @NonNull
  public final RecyclerView categoriesRv;
  @NonNull
  public final ConstraintLayout overlayView;

  @NonNull
  public final MaterialCardView cartCardView;
  @NonNull
  public final MaterialCardView cartCountCardView;
  @NonNull
  public final MaterialCardView searchCardView;
  @NonNull
  public final HPIconTextView searchIconTv;
  @NonNull
  public final HPTextView toolbarTitleTv;

  /**
   * Starts with every bit set, until the constructor's invalidateAll narrows it to the one bit
   * this binding uses. It is only read and written under the binding's own lock.
   */
  private long mDirtyFlags = -1L;

  public PopupCategoriesMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 11 slots: the root plus the ten ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PopupCategoriesMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0);
        this.cartCardView = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.cartCountCardView = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.searchCardView = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.searchIconTv = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9];
        this.toolbarTitleTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10];
    this.backButton = (HPButton) bindings[1];
    this.cartCountTv = (HPTextView) bindings[2];
    this.cartIconHpiv = (HPImageView) bindings[3];
    this.categoriesRv = (RecyclerView) bindings[4];
    this.overlayView = (ConstraintLayout) bindings[5];
    ((View) bindings[0]).setTag(null);
    // With the root's layout tag cleared, setRootTag stores this binding on the root, so the
    // binding can be found again from that view.
    setRootTag(root);
    // Marks the binding dirty, so the first scheduled pass runs executeBindings.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind; clearing the flag is what makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PopupCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates popup_categories_menu into root, attaching it if asked, and binds
    // the result with the given component.
    return ViewDataBinding.<PopupCategoriesMenuBinding>inflateInternal(inflater, app.R.layout.popup_categories_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCategoriesMenuBinding bind(@NonNull View view) {
    // The view must be the root of a popup_categories_menu layout, because DataBindingUtil picks
    // the binder by that layout id.
    return (PopupCategoriesMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.popup_categories_menu);
  }
}
