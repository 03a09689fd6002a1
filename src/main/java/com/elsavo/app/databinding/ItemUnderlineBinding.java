/*
 * Wraps an inflated item_underline tree in a data binding with no variables, exposing its icon,
 * title and underline views. The public constructor has mapBindings gather the root and the three
 * ids of sViewsWithIds into a four-slot array. The private constructor casts slots 1 to 3 into
 * fields typed as HPImageView, HPTextView and ConstraintLayout. invalidateAll sets the dirty flag
 * and requests a rebind, while executeBindings only clears it.
 */
package com.elsavo.app.databinding;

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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for item_underline: no variables; the views that HPListingProductWidgetView reads.
 */
public class ItemUnderlineBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.iconImage, 1);
    sViewsWithIds.put(app.R.id.titleText, 2);
    sViewsWithIds.put(app.R.id.underlineView, 3);
  }

  @NonNull
  public final HPImageView iconImage;
  @NonNull
  public final HPTextView titleText;
  @NonNull
  public final ConstraintLayout underlineView;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 1, and only 0
   * means bound.
   */
  private long mDirtyFlags = -1L;

  public ItemUnderlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemUnderlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.iconImage = (HPImageView) bindings[1];
    this.titleText = (HPTextView) bindings[2];
    // underlineView is typed as a ConstraintLayout, so the layout must use that class for this id
    // or the cast throws ClassCastException.
    this.underlineView = (ConstraintLayout) bindings[3];
    ((View) bindings[0]).setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing but invalidateAll marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemUnderlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnderlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnderlineBinding>inflateInternal(inflater, app.R.layout.item_underline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnderlineBinding bind(@NonNull View view) {
    return (ItemUnderlineBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.item_underline);
  }
}
