/*
 * Ties the fragment_credit_plans layout to four typed view fields and runs the data-binding
 * dirty-flag cycle, even though there are no variables to bind. The private constructor takes the
 * views out of the array that mapBindings fills and then marks the binding dirty. executeBindings
 * does nothing except clear that mark. Callers get an instance from the static inflate or bind
 * methods, which pass the layout id to the data-binding library.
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
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for fragment_credit_plans: no variables; the plan list that CreditPlansFragment reads.
 */
public class FragmentCreditPlansBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to the slot where mapBindings puts that view. Slot 0 is kept for the root,
    // so these four ids take slots 1 to 4.
    sViewsWithIds.put(app.R.id.backIcon, 1);
    sViewsWithIds.put(app.R.id.ctaButton, 2);
    sViewsWithIds.put(app.R.id.plansRecyclerView, 3);
    sViewsWithIds.put(app.R.id.titleView, 4);
  }

  @NonNull
  public final HPImageView backIcon;
  @NonNull
  public final HPButton ctaButton;
  @NonNull
  public final RecyclerView plansRecyclerView;
  @NonNull
  public final HPTextView titleView;

  /**
   * Bit 0x1 marks a pending rebind. The starting value -1 has every bit set, and the constructor's
   * call to invalidateAll replaces it with 0x1 straight away.
   */
  private long mDirtyFlags = -1L;

  public FragmentCreditPlansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 passed here must stay one more than the highest slot in sViewsWithIds, or the field
    // reads in the other constructor would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCreditPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that there are no observable fields to track, which agrees with
    // onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    this.backIcon = (HPImageView) bindings[1];
    this.ctaButton = (HPButton) bindings[2];
    this.plansRecyclerView = (RecyclerView) bindings[3];
    this.titleView = (HPTextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // The root's tag was cleared just above so this call can tag the root with the binding, which
    // lets the binding be found again from its root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it now, so hasPendingBindings
    // stays true until that pass has run.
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
    // Returns true for any id and ignores the value, because the layout declares no variables to
    // store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only clears the dirty bits. After it runs,
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentCreditPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreditPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditPlansBinding>inflateInternal(inflater, app.R.layout.fragment_credit_plans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditPlansBinding bind(@NonNull View view) {
    return (FragmentCreditPlansBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_credit_plans);
  }
}
