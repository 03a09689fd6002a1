/*
 * Data binding class for the credit_activation layout that declares no variables, so it only maps
 * views and tracks a dirty flag. The public constructor has mapBindings walk the tree once,
 * filling an array whose slots follow sViewsWithIds, and the private constructor casts each slot
 * into a final field. The flag is set by invalidateAll, which also schedules a rebind, and cleared
 * by executeBindings; hasPendingBindings reports it.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.utility.Pinview;

/**
 * Binding for credit_activation: no variables; the OTP step that CreditActivationFragment reads, and
 * the OTP screen HPValidateOTPFragment (its titles, password button and consent check boxes too).
 */
public class CreditActivationBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backIcon, 1);
    sViewsWithIds.put(app.R.id.errorText, 2);
    sViewsWithIds.put(app.R.id.otpSentLayout, 3);
    sViewsWithIds.put(app.R.id.otpSentText, 4);
    sViewsWithIds.put(app.R.id.pinView, 5);
    sViewsWithIds.put(app.R.id.resendOtp, 6);
    sViewsWithIds.put(app.R.id.timerText, 7);
    sViewsWithIds.put(app.R.id.verifyOtpButton, 8);
    sViewsWithIds.put(app.R.id.ackTitle, 9);
    sViewsWithIds.put(app.R.id.ackDesc, 10);
    sViewsWithIds.put(app.R.id.btnPassword, 11);
    sViewsWithIds.put(app.R.id.firstCheckBox, 12);
    sViewsWithIds.put(app.R.id.tfCheckBox1, 13);
    sViewsWithIds.put(app.R.id.secondCheckbox, 14);
    sViewsWithIds.put(app.R.id.tfCheckBox2, 15);
  }

  @NonNull
  public final HPImageView backIcon;
  @NonNull
  public final HPTextView errorText;
  @NonNull
  public final LinearLayout otpSentLayout;
  @NonNull
  public final TextView otpSentText;
  @NonNull
  public final Pinview pinView;
  @NonNull
  public final HPTextView resendOtp;
  @NonNull
  public final HPTextView timerText;
  @NonNull
  public final HPButton verifyOtpButton;
  @NonNull
  public final HPTextView ackTitle;
  @NonNull
  public final HPTextView ackDesc;
  @NonNull
  public final HPTextView btnPassword;
  @NonNull
  public final CheckBox firstCheckBox;
  @NonNull
  public final HPTextView tfCheckBox1;
  @NonNull
  public final CheckBox secondCheckbox;
  @NonNull
  public final HPTextView tfCheckBox2;

  /**
   * Starts at -1, every bit set, so hasPendingBindings is true from creation until executeBindings
   * first runs.
   */
  private long mDirtyFlags = -1L;

  public CreditActivationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is one root slot plus the fifteen ids in sViewsWithIds, the largest of which is 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CreditActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last argument 0 tells the base class there are no observable fields to watch, which
    // matches onFieldChange returning false.
    super(bindingComponent, root, 0);
    this.backIcon = (HPImageView) bindings[1];
    this.errorText = (HPTextView) bindings[2];
    this.otpSentLayout = (LinearLayout) bindings[3];
    this.otpSentText = (TextView) bindings[4];
    this.pinView = (Pinview) bindings[5];
    this.resendOtp = (HPTextView) bindings[6];
    this.timerText = (HPTextView) bindings[7];
    this.verifyOtpButton = (HPButton) bindings[8];
    this.ackTitle = (HPTextView) bindings[9];
    this.ackDesc = (HPTextView) bindings[10];
    this.btnPassword = (HPTextView) bindings[11];
    this.firstCheckBox = (CheckBox) bindings[12];
    this.tfCheckBox1 = (HPTextView) bindings[13];
    this.secondCheckbox = (CheckBox) bindings[14];
    this.tfCheckBox2 = (HPTextView) bindings[15];
    ((View) bindings[0]).setTag(null);
    // Registers this binding as the root's tag after the line above cleared the layout's own tag,
    // so DataBindingUtil.getBinding can later return this object for the same root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, since there are no variables whose changes need their own bits.
      mDirtyFlags = 0x1L;
    }
    // requestRebind asks the base class to run executeBindings later rather than in this call.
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
    // Accepts any id and stores nothing, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push into views, so running bindings only clears the pending state.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static CreditActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates credit_activation through DataBindingUtil and returns the binding
    // created for its root.
    return ViewDataBinding.<CreditActivationBinding>inflateInternal(inflater, app.R.layout.credit_activation, root, attachToRoot, component);
  }

  @NonNull
  public static CreditActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditActivationBinding bind(@NonNull View view) {
    // Expects the root view of credit_activation; the base class result is cast to this class.
    return (CreditActivationBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.credit_activation);
  }
}
