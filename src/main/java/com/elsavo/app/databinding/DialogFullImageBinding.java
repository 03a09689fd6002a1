/*
 * Binds the dialog_full_image layout to three final fields, a close button, an image view and a
 * title text, filled once in the constructor from mapBindings. Because the layout has no
 * variables, setVariable and onFieldChange do nothing and executeBindings only clears the pending
 * flag set by invalidateAll. Callers inflate through one of three inflate overloads or wrap an
 * already inflated root with bind.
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
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for dialog_full_image: no variables; the views that DialogFullImageFragment reads.
 */
public class DialogFullImageBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // closeButton, fullImage and titleText get slots 1, 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.closeButton, 1);
    sViewsWithIds.put(app.R.id.fullImage, 2);
    sViewsWithIds.put(app.R.id.titleText, 3);
  }

  @NonNull
  public final HPButton closeButton;
  @NonNull
  public final HPImageView fullImage;
  @NonNull
  public final HPTextView titleText;

  private long mDirtyFlags = -1L;

  public DialogFullImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogFullImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast order here must match the slots in sViewsWithIds, or a view lands in the wrong
    // field or fails its cast.
    this.closeButton = (HPButton) bindings[1];
    this.fullImage = (HPImageView) bindings[2];
    this.titleText = (HPTextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag and stands for the whole layout.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates dialog_full_image and returns the binding DataBindingUtil created for its root.
    return ViewDataBinding.<DialogFullImageBinding>inflateInternal(inflater, app.R.layout.dialog_full_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullImageBinding bind(@NonNull View view) {
    // Expects a root from dialog_full_image; the result of the base class bind is cast to this
    // class.
    return (DialogFullImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.dialog_full_image);
  }
}
