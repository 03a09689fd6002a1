/*
 * Wraps fragment_credit so its toolbar, back icon, spacer, refresh view and list are reachable as
 * typed fields. inflate and bind both reach the constructor, which receives a six-slot array from
 * mapBindings. The constructor casts slots 1 to 5 into fields and leaves the root in slot 0
 * unnamed. The layout has no variables, so the dirty flag only moves between one set bit and zero.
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
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

/**
 * Binding for fragment_credit: no variables; the views that FragmentCredit looks up.
 */
public class FragmentCreditBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.toolbarLl, 1);
    sViewsWithIds.put(app.R.id.backHiv, 2);
    // toolbarSpacer is typed as a plain View, so any view class under that id passes the cast.
    sViewsWithIds.put(app.R.id.toolbarSpacer, 3);
    sViewsWithIds.put(app.R.id.refreshView, 4);
    // Slot 5 must stay the RecyclerView that the constructor casts from bindings[5].
    sViewsWithIds.put(app.R.id.recyclerView, 5);
  }

  @NonNull
  public final LinearLayout toolbarLl;

  @NonNull
  public final HPImageView backHiv;

  @NonNull
  public final android.view.View toolbarSpacer;

  @NonNull
  public final HPRefreshView refreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nonzero while a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentCreditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentCreditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbarLl = (LinearLayout) bindings[1];
    this.backHiv = (HPImageView) bindings[2];
    // The fully qualified View is the same android.view.View imported above.
    this.toolbarSpacer = (android.view.View) bindings[3];
    this.refreshView = (HPRefreshView) bindings[4];
    this.recyclerView = (RecyclerView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves a rebind pending right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is the only state tracked.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Turns false once executeBindings has run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags; no view changes.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_credit through inflateInternal.
    return ViewDataBinding.<FragmentCreditBinding>inflateInternal(inflater, app.R.layout.fragment_credit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_credit layout.
    return (FragmentCreditBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_credit);
  }
}
