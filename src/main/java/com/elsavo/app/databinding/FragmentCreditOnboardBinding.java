/*
 * Gives the credit onboarding screen typed fields for its app bar, two back icons, a collapsed
 * header, nine icon text views, eight media views, a proceed button and three text views. Every
 * creation path, through inflate or bind, reaches the constructor with a twenty-six-slot array
 * from mapBindings. The constructor casts slots 1 to 25 into fields and leaves the root in slot 0
 * without a field. The slots follow the alphabetical order of the ids. No variables exist, so the
 * rebind cycle only sets and clears a single dirty bit.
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
import android.widget.TextView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_credit_onboard: no variables; the credit offer page that CreditOnboardFragment reads.
 */
public class FragmentCreditOnboardBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 1 because mapBindings puts the root in slot 0.
    sViewsWithIds.put(app.R.id.appBarLayout, 1);
    sViewsWithIds.put(app.R.id.backHiv, 2);
    sViewsWithIds.put(app.R.id.backIcon, 3);
    sViewsWithIds.put(app.R.id.collapsedHeader, 4);
    sViewsWithIds.put(app.R.id.hitvCreditTag, 5);
    sViewsWithIds.put(app.R.id.hitvDemoHeading, 6);
    sViewsWithIds.put(app.R.id.hitvDemoSubHeading, 7);
    sViewsWithIds.put(app.R.id.hitvTAndC, 8);
    // The four usp text views take slots 9 to 12 and their media views slots 18 to 21, so usp n
    // pairs slot 8 + n with slot 17 + n; usp 3, for example, is 11 and 20.
    sViewsWithIds.put(app.R.id.hitvUsp1, 9);
    sViewsWithIds.put(app.R.id.hitvUsp2, 10);
    sViewsWithIds.put(app.R.id.hitvUsp3, 11);
    sViewsWithIds.put(app.R.id.hitvUsp4, 12);
    sViewsWithIds.put(app.R.id.hitvWarning, 13);
    sViewsWithIds.put(app.R.id.hmvCreditIntroBackground, 14);
    sViewsWithIds.put(app.R.id.hmvCreditLimitImage, 15);
    sViewsWithIds.put(app.R.id.hmvDemoHeader, 16);
    sViewsWithIds.put(app.R.id.hmvTAndCIcon, 17);
    sViewsWithIds.put(app.R.id.hmvUsp1, 18);
    sViewsWithIds.put(app.R.id.hmvUsp2, 19);
    sViewsWithIds.put(app.R.id.hmvUsp3, 20);
    sViewsWithIds.put(app.R.id.hmvUsp4, 21);
    sViewsWithIds.put(app.R.id.proceedBtn, 22);
    sViewsWithIds.put(app.R.id.tvCreditLimitHeading, 23);
    sViewsWithIds.put(app.R.id.tvCreditLimitSubHeading, 24);
    // tvUspsTitle at 25 is the top slot, which fixes the array size at 26.
    sViewsWithIds.put(app.R.id.tvUspsTitle, 25);
  }

  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final HPImageView backHiv;
  @NonNull
  public final HPImageView backIcon;
  @NonNull
  public final LinearLayout collapsedHeader;
  @NonNull
  public final HPIconTextView hitvCreditTag;
  @NonNull
  public final HPIconTextView hitvDemoHeading;
  @NonNull
  public final HPIconTextView hitvDemoSubHeading;
  @NonNull
  public final HPIconTextView hitvTAndC;
  @NonNull
  public final HPIconTextView hitvUsp1;
  @NonNull
  public final HPIconTextView hitvUsp2;
  @NonNull
  public final HPIconTextView hitvUsp3;
  @NonNull
  public final HPIconTextView hitvUsp4;
  @NonNull
  public final HPIconTextView hitvWarning;
  @NonNull
  public final HPMediaView hmvCreditIntroBackground;
  @NonNull
  public final HPMediaView hmvCreditLimitImage;
  @NonNull
  public final HPMediaView hmvDemoHeader;
  @NonNull
  public final HPMediaView hmvTAndCIcon;
  @NonNull
  public final HPMediaView hmvUsp1;
  @NonNull
  public final HPMediaView hmvUsp2;
  @NonNull
  public final HPMediaView hmvUsp3;
  @NonNull
  public final HPMediaView hmvUsp4;
  @NonNull
  public final MaterialButton proceedBtn;
  @NonNull
  public final TextView tvCreditLimitHeading;
  @NonNull
  public final TextView tvCreditLimitSubHeading;
  @NonNull
  public final TextView tvUspsTitle;

  /**
   * Nonzero means a rebind is pending; invalidateAll in the constructor sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCreditOnboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is one root slot plus the 25 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FragmentCreditOnboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast assumes the view at that id has the declared class; a different class throws
    // ClassCastException during construction.
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.backHiv = (HPImageView) bindings[2];
    this.backIcon = (HPImageView) bindings[3];
    this.collapsedHeader = (LinearLayout) bindings[4];
    this.hitvCreditTag = (HPIconTextView) bindings[5];
    this.hitvDemoHeading = (HPIconTextView) bindings[6];
    this.hitvDemoSubHeading = (HPIconTextView) bindings[7];
    this.hitvTAndC = (HPIconTextView) bindings[8];
    this.hitvUsp1 = (HPIconTextView) bindings[9];
    this.hitvUsp2 = (HPIconTextView) bindings[10];
    this.hitvUsp3 = (HPIconTextView) bindings[11];
    this.hitvUsp4 = (HPIconTextView) bindings[12];
    this.hitvWarning = (HPIconTextView) bindings[13];
    this.hmvCreditIntroBackground = (HPMediaView) bindings[14];
    this.hmvCreditLimitImage = (HPMediaView) bindings[15];
    this.hmvDemoHeader = (HPMediaView) bindings[16];
    this.hmvTAndCIcon = (HPMediaView) bindings[17];
    this.hmvUsp1 = (HPMediaView) bindings[18];
    this.hmvUsp2 = (HPMediaView) bindings[19];
    this.hmvUsp3 = (HPMediaView) bindings[20];
    this.hmvUsp4 = (HPMediaView) bindings[21];
    // proceedBtn is the only MaterialButton in this binding.
    this.proceedBtn = (MaterialButton) bindings[22];
    this.tvCreditLimitHeading = (TextView) bindings[23];
    this.tvCreditLimitSubHeading = (TextView) bindings[24];
    this.tvUspsTitle = (TextView) bindings[25];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves hasPendingBindings true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit, since no variables need separate tracking.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the lock used by invalidateAll and executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // True for every id; the value is not kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never signals a change, as no observable is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is touched.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentCreditOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreditOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_credit_onboard and builds the binding.
    return ViewDataBinding.<FragmentCreditOnboardBinding>inflateInternal(inflater, app.R.layout.fragment_credit_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditOnboardBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_credit_onboard layout.
    return (FragmentCreditOnboardBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_credit_onboard);
  }
}
