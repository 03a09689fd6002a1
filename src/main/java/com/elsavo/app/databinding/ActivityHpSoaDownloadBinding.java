/*
 * Wraps the soa download layout with typed fields for eighteen id-tagged views: a header block, a
 * detail list, from and to date texts with icons, a summary list, a nudge block and two buttons. A
 * static table gives each id a slot in the array that mapBindings fills, and the private
 * constructor casts the slots into fields. No variables are bound. A dirty-flag word is set on
 * construction and by invalidateAll, which requests a rebind, and executeBindings only clears it.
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

/**
 * Binding for activity_hp_soa_download: no variables; the views that HpSoaDownloadActivity looks up.
 */
public class ActivityHpSoaDownloadBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 18 in this order and slot 0 is the root, so the constructor asks for
    // nineteen slots. Each field below must read the slot its id maps to here.
    sViewsWithIds.put(app.R.id.backHiv, 1);
    sViewsWithIds.put(app.R.id.headerLayout, 2);
    sViewsWithIds.put(app.R.id.headerIconIv, 3);
    sViewsWithIds.put(app.R.id.headerTitleItv, 4);
    sViewsWithIds.put(app.R.id.headerSubtitleItv, 5);
    sViewsWithIds.put(app.R.id.headerImageIv, 6);
    // The divider is mapped as a plain View, and its field keeps that type.
    sViewsWithIds.put(app.R.id.headerDivider, 7);
    sViewsWithIds.put(app.R.id.detailRv, 8);
    sViewsWithIds.put(app.R.id.fromDateTv, 9);
    sViewsWithIds.put(app.R.id.fromDateIv, 10);
    sViewsWithIds.put(app.R.id.toDateTv, 11);
    sViewsWithIds.put(app.R.id.toDateIv, 12);
    sViewsWithIds.put(app.R.id.summaryRv, 13);
    sViewsWithIds.put(app.R.id.nudgeLayout, 14);
    sViewsWithIds.put(app.R.id.nudgeIv, 15);
    sViewsWithIds.put(app.R.id.nudgeTv, 16);
    sViewsWithIds.put(app.R.id.softCopyBtn, 17);
    sViewsWithIds.put(app.R.id.emailCopyBtn, 18);
  }

  @NonNull
  public final android.widget.ImageView backHiv;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.widget.ImageView headerIconIv;

  @NonNull
  public final android.widget.TextView headerTitleItv;

  @NonNull
  public final android.widget.TextView headerSubtitleItv;

  @NonNull
  public final android.widget.ImageView headerImageIv;

  @NonNull
  public final android.view.View headerDivider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailRv;

  @NonNull
  public final android.widget.TextView fromDateTv;

  @NonNull
  public final android.widget.ImageView fromDateIv;

  @NonNull
  public final android.widget.TextView toDateTv;

  @NonNull
  public final android.widget.ImageView toDateIv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView summaryRv;

  @NonNull
  public final android.widget.LinearLayout nudgeLayout;

  @NonNull
  public final android.widget.ImageView nudgeIv;

  @NonNull
  public final android.widget.TextView nudgeTv;

  @NonNull
  public final android.widget.Button softCopyBtn;

  @NonNull
  public final android.widget.Button emailCopyBtn;

  /**
   * All bits are set at first, so hasPendingBindings is true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityHpSoaDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen slots: the root plus eighteen mapped views. Adding an id to the table means raising
    // this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityHpSoaDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view class the layout has under that id, or construction throws
    // ClassCastException.
    this.backHiv = (android.widget.ImageView) bindings[1];
    this.headerLayout = (android.widget.LinearLayout) bindings[2];
    this.headerIconIv = (android.widget.ImageView) bindings[3];
    this.headerTitleItv = (android.widget.TextView) bindings[4];
    this.headerSubtitleItv = (android.widget.TextView) bindings[5];
    this.headerImageIv = (android.widget.ImageView) bindings[6];
    this.headerDivider = (android.view.View) bindings[7];
    this.detailRv = (androidx.recyclerview.widget.RecyclerView) bindings[8];
    this.fromDateTv = (android.widget.TextView) bindings[9];
    this.fromDateIv = (android.widget.ImageView) bindings[10];
    this.toDateTv = (android.widget.TextView) bindings[11];
    this.toDateIv = (android.widget.ImageView) bindings[12];
    this.summaryRv = (androidx.recyclerview.widget.RecyclerView) bindings[13];
    this.nudgeLayout = (android.widget.LinearLayout) bindings[14];
    this.nudgeIv = (android.widget.ImageView) bindings[15];
    this.nudgeTv = (android.widget.TextView) bindings[16];
    this.softCopyBtn = (android.widget.Button) bindings[17];
    this.emailCopyBtn = (android.widget.Button) bindings[18];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 marks the pending rebind, and requestRebind schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the binding's lock, the same one the writers take.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id counts as accepted and nothing is kept, because the layout binds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view updates happen; only the flags clear, which ends the pending state.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityHpSoaDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpSoaDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout through ViewDataBinding with the caller's component.
    return ViewDataBinding.<ActivityHpSoaDownloadBinding>inflateInternal(inflater, app.R.layout.activity_hp_soa_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpSoaDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpSoaDownloadBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return (ActivityHpSoaDownloadBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_hp_soa_download);
  }
}
