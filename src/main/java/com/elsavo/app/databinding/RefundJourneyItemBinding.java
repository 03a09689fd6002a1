/*
 * Holds typed references to the five views with ids in the refund_journey_item layout: a top line,
 * a status icon, a bottom line, a text and a value. The public constructor fills a six-slot array
 * through mapBindings, and the private constructor casts slots 1 to 5 into fields, clears the root
 * tag and registers the binding on the root. The binding has no variables, so its one dirty flag
 * only records whether a rebind is pending. Static inflate and bind overloads supply the
 * refund_journey_item resource and the default component.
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
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Binding for refund_journey_item: no variables; the views that RefundJourneyItem looks up.
 */
public class RefundJourneyItemBinding extends ViewDataBinding {
  /**
   * Null because the item layout includes no other layouts.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives each id its slot in the bindings array. The two line views take 1 and 3, with the
    // status icon at 2, in the same order the fields are cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.viewTopLine, 1);
    sViewsWithIds.put(app.R.id.ivStatusIcon, 2);
    sViewsWithIds.put(app.R.id.viewBottomLine, 3);
    sViewsWithIds.put(app.R.id.tvText, 4);
    sViewsWithIds.put(app.R.id.tvValue, 5);
  }

  /**
   * Declared as a plain View, so any view class in the layout fits this cast.
   */
  @NonNull
  public final android.view.View viewTopLine;

  @NonNull
  public final HPImageView ivStatusIcon;

  @NonNull
  public final android.view.View viewBottomLine;

  @NonNull
  public final HPIconTextView tvText;

  @NonNull
  public final HPIconTextView tvValue;

  /**
   * Starts as all ones, so hasPendingBindings is true before the first rebind.
   */
  private long mDirtyFlags = -1L;

  public RefundJourneyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five mapped views. Raise this when adding an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RefundJourneyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so no field listeners are set up.
    super(bindingComponent, root, 0);
    this.viewTopLine = (android.view.View) bindings[1];
    this.ivStatusIcon = (HPImageView) bindings[2];
    this.viewBottomLine = (android.view.View) bindings[3];
    this.tvText = (HPIconTextView) bindings[4];
    this.tvValue = (HPIconTextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root view, so a later bind on it can find this instance.
    setRootTag(root);
    // Sets the flag and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is set, because there is one state to track: whether a rebind is pending.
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
    // Returns true without storing anything; the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False for every field, since no observable is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view is written.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RefundJourneyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundJourneyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RefundJourneyItemBinding>inflateInternal(inflater, app.R.layout.refund_journey_item, root, attachToRoot, component);
  }

  @NonNull
  public static RefundJourneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundJourneyItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from refund_journey_item, using the default component.
    return (RefundJourneyItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.refund_journey_item);
  }
}
