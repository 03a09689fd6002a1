/*
 * Maps the four id'd views of an inflated credit_otp_limit into final fields of a data binding
 * with no variables or expressions. ViewDataBinding does the tree walk: the static inflate and
 * bind methods reach it, and it fills an array by the slots in sViewsWithIds. The public
 * constructor then copies slots 1 to 4 into the fields. A single dirty flag, read and written
 * under the object's lock, is set by invalidateAll and cleared by executeBindings.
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
import android.widget.ImageView;
import android.widget.TextView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding for credit_otp_limit: no variables; the OTP limit pop-up that CreditOtpLimitPopUp reads.
 */
public class CreditOtpLimitBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1; slot 0 is left for the root view.
    sViewsWithIds.put(app.R.id.ivImg, 1);
    sViewsWithIds.put(app.R.id.negativeCtaHitv, 2);
    sViewsWithIds.put(app.R.id.tvHeader, 3);
    sViewsWithIds.put(app.R.id.tvHint, 4);
  }

  @NonNull
  public final ImageView ivImg;
  @NonNull
  public final HPIconTextView negativeCtaHitv;
  @NonNull
  public final TextView tvHeader;
  @NonNull
  public final TextView tvHint;

  private long mDirtyFlags = -1L;

  public CreditOtpLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array length 5 covers the root and the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CreditOtpLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivImg = (ImageView) bindings[1];
    this.negativeCtaHitv = (HPIconTextView) bindings[2];
    this.tvHeader = (TextView) bindings[3];
    this.tvHint = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier value, including the starting -1, with a single set bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static CreditOtpLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditOtpLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CreditOtpLimitBinding>inflateInternal(inflater, app.R.layout.credit_otp_limit, root, attachToRoot, component);
  }

  @NonNull
  public static CreditOtpLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditOtpLimitBinding bind(@NonNull View view) {
    return (CreditOtpLimitBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.credit_otp_limit);
  }
}
