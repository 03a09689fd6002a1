/*
 * Holds the views of the hp_login layout in a data-binding class whose layout declares nothing to
 * evaluate. The public constructor has mapBindings walk the inflated tree once and collect the
 * root plus the eight views listed in sViewsWithIds into an array. The private constructor then
 * unpacks that array into typed fields. The dirty-flag methods keep only the "rebind pending"
 * bookkeeping, since executeBindings has nothing to set.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for hp_login: no variables; the v2 sign-in page of HpLoginActivity: the intro pages and the phone number form.
 */
public class HpLoginBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array that mapBindings fills; slot 0 is kept for the root,
    // so these slots run from 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.topContainer, 1);
    sViewsWithIds.put(app.R.id.introVp, 2);
    sViewsWithIds.put(app.R.id.introTl, 3);
    sViewsWithIds.put(app.R.id.bottomContainerLlc, 4);
    sViewsWithIds.put(app.R.id.phoneNoLlc, 5);
    sViewsWithIds.put(app.R.id.phoneNoEt, 6);
    sViewsWithIds.put(app.R.id.errorTv, 7);
    sViewsWithIds.put(app.R.id.continueBtn, 8);
  }

  @NonNull
  public final FrameLayout topContainer;
  @NonNull
  public final ViewPager2 introVp;
  @NonNull
  public final TabLayout introTl;
  @NonNull
  public final LinearLayout bottomContainerLlc;
  @NonNull
  public final LinearLayout phoneNoLlc;
  @NonNull
  public final EditText phoneNoEt;
  @NonNull
  public final HPTextView errorTv;
  @NonNull
  public final HPButton continueBtn;

  /**
   * Starts with every bit set so hasPendingBindings is already true before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public HpLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the array size: eight mapped ids plus the root at slot 0, so adding an id to
    // sViewsWithIds means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HpLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable local fields to track, which matches
    // onFieldChange reporting no change for any field.
    super(bindingComponent, root, 0);
    this.topContainer = (FrameLayout) bindings[1];
    this.introVp = (ViewPager2) bindings[2];
    this.introTl = (TabLayout) bindings[3];
    this.bottomContainerLlc = (LinearLayout) bindings[4];
    this.phoneNoLlc = (LinearLayout) bindings[5];
    // Each cast relies on the slot numbers in sViewsWithIds; for example, phoneNoEt's id was put
    // at 6, so bindings[6] must be the EditText.
    this.phoneNoEt = (EditText) bindings[6];
    this.errorTv = (HPTextView) bindings[7];
    this.continueBtn = (HPButton) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Stores this binding in the root's tag, which lets DataBindingUtil.getBinding recover it from
    // the view.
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
    // Returns true for any id although nothing is stored, as the layout has no variables to hold.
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
  public static HpLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HpLoginBinding>inflateInternal(inflater, app.R.layout.hp_login, root, attachToRoot, component);
  }

  @NonNull
  public static HpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpLoginBinding bind(@NonNull View view) {
    return (HpLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_login);
  }
}
