/*
 * Holds typed references to the root and the eleven views with ids in the refund_journey layout:
 * close and icon images, heading and subheading, a details container, a footer with a label, a
 * value and a copy icon, a nudge text and a dismiss button. The public constructor runs
 * mapBindings into a twelve-slot array, and the private constructor casts every slot, including
 * the root at slot 0, into a field. A single dirty flag drives the rebind cycle: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it under the same lock. No
 * variables or observable fields exist, so rebinding changes no view.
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
import android.widget.LinearLayout;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Binding for refund_journey: no variables; the views that RefundJourney looks up.
 */
public class RefundJourneyBinding extends ViewDataBinding {
  /**
   * No included layouts, so mapBindings resolves only the ids in sViewsWithIds.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers run 1 to 11 in the order the fields are cast below, for example ivCopy at 9 and
    // btnDismiss at 11. Slot 0 stays free for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.ivClose, 1);
    sViewsWithIds.put(app.R.id.ivIcon, 2);
    sViewsWithIds.put(app.R.id.tvHeading, 3);
    sViewsWithIds.put(app.R.id.tvSubHeading, 4);
    sViewsWithIds.put(app.R.id.llDetailsContainer, 5);
    sViewsWithIds.put(app.R.id.clFooter, 6);
    sViewsWithIds.put(app.R.id.tvFooterLabel, 7);
    sViewsWithIds.put(app.R.id.tvFooterValue, 8);
    sViewsWithIds.put(app.R.id.ivCopy, 9);
    sViewsWithIds.put(app.R.id.tvNudge, 10);
    sViewsWithIds.put(app.R.id.btnDismiss, 11);
  }

  /**
   * Unlike the other fields, this one is the root view itself, taken from slot 0 rather than found
   * by id.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final HPImageView ivClose;

  @NonNull
  public final HPImageView ivIcon;

  @NonNull
  public final HPIconTextView tvHeading;

  @NonNull
  public final HPIconTextView tvSubHeading;

  @NonNull
  public final LinearLayout llDetailsContainer;

  @NonNull
  public final LinearLayout clFooter;

  @NonNull
  public final HPIconTextView tvFooterLabel;

  @NonNull
  public final HPIconTextView tvFooterValue;

  @NonNull
  public final HPImageView ivCopy;

  @NonNull
  public final HPIconTextView tvNudge;

  @NonNull
  public final HPButton btnDismiss;

  /**
   * Every bit set, so the binding reports pending work from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public RefundJourneyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root plus the eleven ids above. The count has to grow with any new entry, or the
    // cast of that slot fails.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private RefundJourneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields, in line with onFieldChange returning false.
    super(bindingComponent, root, 0);
    // The root is cast to LinearLayout, so the layout's top element must be one.
    this.clRoot = (LinearLayout) bindings[0];
    this.ivClose = (HPImageView) bindings[1];
    this.ivIcon = (HPImageView) bindings[2];
    this.tvHeading = (HPIconTextView) bindings[3];
    this.tvSubHeading = (HPIconTextView) bindings[4];
    this.llDetailsContainer = (LinearLayout) bindings[5];
    this.clFooter = (LinearLayout) bindings[6];
    this.tvFooterLabel = (HPIconTextView) bindings[7];
    this.tvFooterValue = (HPIconTextView) bindings[8];
    this.ivCopy = (HPImageView) bindings[9];
    this.tvNudge = (HPIconTextView) bindings[10];
    // The last id-mapped slot. A new view needs a map entry, a field and a cast here, all with the
    // same index.
    this.btnDismiss = (HPButton) bindings[11];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first rebind, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag in use; any value other than 0 counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings write under, so the value
      // is never seen half-updated.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always true; the value is dropped because the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind, so clearing the flag completes the pass.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RefundJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RefundJourneyBinding>inflateInternal(inflater, app.R.layout.refund_journey, root, attachToRoot, component);
  }

  @NonNull
  public static RefundJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no parent layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundJourneyBinding bind(@NonNull View view) {
    // Looks up or builds the binding for a view that already holds refund_journey, using the
    // default component.
    return (RefundJourneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.refund_journey);
  }
}
