/*
 * Maps the fragment_deleted_account layout onto four fields: a plain image view, a title, a
 * subtitle and a button. The constructor copies them from the slot array built by mapBindings,
 * tags the root with the binding and requests a first rebind. With no variables or observable
 * fields, each rebind only clears the dirty flag. The static inflate overloads and bind return
 * instances for this layout's id.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_deleted_account: no variables; the page that HPDeletedAccountFragment shows once the account is deleted.
 */
public class FragmentDeletedAccountBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.image, 1);
    sViewsWithIds.put(app.R.id.title, 2);
    sViewsWithIds.put(app.R.id.subtitle, 3);
    // The button takes the last slot, 4, so five slots are needed once the root's slot 0 is
    // counted.
    sViewsWithIds.put(app.R.id.button, 4);
  }

  @NonNull
  public final ImageView image;
  @NonNull
  public final HPTextView title;
  @NonNull
  public final HPTextView subtitle;
  @NonNull
  public final HPButton button;

  /**
   * The flag is 0x1 while a rebind is pending and 0 once bound. The -1 starting value is replaced
   * during construction.
   */
  private long mDirtyFlags = -1L;

  public FragmentDeletedAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 must stay in step with sViewsWithIds, because the constructor reads
    // slots 1 to 4 directly.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDeletedAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The image slot is cast to a plain ImageView, so the layout must declare a view of that type
    // or a subclass at that id.
    this.image = (ImageView) bindings[1];
    this.title = (HPTextView) bindings[2];
    this.subtitle = (HPTextView) bindings[3];
    this.button = (HPButton) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll runs only after all four fields are set, so a scheduled rebind never sees a
    // half-built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind defers the bind pass, so hasPendingBindings keeps returning true until that
    // pass runs.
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
    // Accepts any id and drops the value, because the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work here.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentDeletedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeletedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeletedAccountBinding>inflateInternal(inflater, app.R.layout.fragment_deleted_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeletedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which produces a free-standing root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletedAccountBinding bind(@NonNull View view) {
    return (FragmentDeletedAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_deleted_account);
  }
}
