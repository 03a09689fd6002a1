/*
 * Exposes the ten views of the fragment_credit_terms_and_conditions layout: a back icon, a
 * call-to-action button, a heading, a title, and three points that each pair a media view with a
 * text view. The constructor copies the views out of the array filled by mapBindings, clears and
 * resets the root's tag, and requests a first rebind. That rebind only clears the dirty flag,
 * since there are no variables or observable fields. Instances come from the static inflate or
 * bind methods, each keyed to this layout's id.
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
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for fragment_credit_terms_and_conditions: no variables; the terms page that CreditTermsAndConditionsFragment reads.
 */
public class FragmentCreditTermsAndConditionsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backIcon, 1);
    sViewsWithIds.put(app.R.id.ctaButton, 2);
    // The points fill their slots in pairs, an icon followed by its text: 3 and 4, 6 and 7, then 8
    // and 9.
    sViewsWithIds.put(app.R.id.firstPointIcon, 3);
    sViewsWithIds.put(app.R.id.firstPointText, 4);
    sViewsWithIds.put(app.R.id.headingView, 5);
    sViewsWithIds.put(app.R.id.secondPointIcon, 6);
    sViewsWithIds.put(app.R.id.secondPointText, 7);
    sViewsWithIds.put(app.R.id.thirdPointIcon, 8);
    sViewsWithIds.put(app.R.id.thirdPointText, 9);
    // titleView takes the last slot, 10, so mapBindings has to be asked for 11 slots to leave room
    // for the root at slot 0.
    sViewsWithIds.put(app.R.id.titleView, 10);
  }

  @NonNull
  public final HPImageView backIcon;
  @NonNull
  public final HPButton ctaButton;
  @NonNull
  public final HPMediaView firstPointIcon;
  @NonNull
  public final HPTextView firstPointText;
  @NonNull
  public final HPTextView headingView;
  @NonNull
  public final HPMediaView secondPointIcon;
  @NonNull
  public final HPTextView secondPointText;
  @NonNull
  public final HPMediaView thirdPointIcon;
  @NonNull
  public final HPTextView thirdPointText;
  @NonNull
  public final HPTextView titleView;

  /**
   * Holds only the value 0x1 (rebind pending) or 0 (bound). The -1 start is overwritten by the
   * invalidateAll call at the end of construction.
   */
  private long mDirtyFlags = -1L;

  public FragmentCreditTermsAndConditionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 here has to match the slot layout above. Adding a view means adding its id, raising
    // this count and reading the new slot below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentCreditTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.backIcon = (HPImageView) bindings[1];
    this.ctaButton = (HPButton) bindings[2];
    // Each cast must match the class the layout declares at that id. A mismatch throws
    // ClassCastException while the binding is being built.
    this.firstPointIcon = (HPMediaView) bindings[3];
    this.firstPointText = (HPTextView) bindings[4];
    this.headingView = (HPTextView) bindings[5];
    this.secondPointIcon = (HPMediaView) bindings[6];
    this.secondPointText = (HPTextView) bindings[7];
    this.thirdPointIcon = (HPMediaView) bindings[8];
    this.thirdPointText = (HPTextView) bindings[9];
    this.titleView = (HPTextView) bindings[10];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll comes last so that every field is set before a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the flag under the lock keeps it consistent with hasPendingBindings and
      // executeBindings, which read and clear it under the same monitor.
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
    // Every variable id is accepted and discarded, because the layout declares none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no change to any object ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so resetting the flag to 0 is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentCreditTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreditTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal receives the layout id and the component as given. The three-argument
    // overload supplies the default component.
    return ViewDataBinding.<FragmentCreditTermsAndConditionsBinding>inflateInternal(inflater, app.R.layout.fragment_credit_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditTermsAndConditionsBinding bind(@NonNull View view) {
    // The view passed in must be the root of a fragment_credit_terms_and_conditions layout, or the
    // lookup will not yield this type.
    return (FragmentCreditTermsAndConditionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_credit_terms_and_conditions);
  }
}
