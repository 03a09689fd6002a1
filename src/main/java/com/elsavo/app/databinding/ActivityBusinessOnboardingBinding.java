/*
 * Binds the business selection layout through the data binding library. The static id table tells
 * mapBindings which slot each view with an id lands in, and the constructor copies those slots
 * into typed fields. The layout has no variables or observable fields, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a flag. Instances come
 * from inflate, which lets the library inflate the layout and create the binding.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

/**
 * Binding for activity_business_onboarding: no variables; the business selection screen that
 * HPBusinessOnboardingActivity reads.
 */
public class ActivityBusinessOnboardingBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 0 is the root, so the views with ids take slots 1 to 9; mapBindings is told 10 slots
    // to match, and both the table and that count must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.toolbarCl, 1);
    sViewsWithIds.put(app.R.id.backButton, 2);
    sViewsWithIds.put(app.R.id.headerImage, 3);
    sViewsWithIds.put(app.R.id.titleText, 4);
    sViewsWithIds.put(app.R.id.recyclerView, 5);
    sViewsWithIds.put(app.R.id.tncCb, 6);
    sViewsWithIds.put(app.R.id.tncText, 7);
    sViewsWithIds.put(app.R.id.tncGroup, 8);
    sViewsWithIds.put(app.R.id.ctaButton, 9);
  }

  @NonNull
  public final ConstraintLayout toolbarCl;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView headerImage;
  @NonNull
  public final StaticTextView titleText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CheckBox tncCb;
  @NonNull
  public final StaticTextView tncText;
  @NonNull
  public final Group tncGroup;
  @NonNull
  public final Button ctaButton;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityBusinessOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityBusinessOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields. This layout has none, so onFieldChange never
    // has work.
    super(bindingComponent, root, 0);
    this.toolbarCl = (ConstraintLayout) bindings[1];
    this.backButton = (ImageView) bindings[2];
    this.headerImage = (ImageView) bindings[3];
    this.titleText = (StaticTextView) bindings[4];
    this.recyclerView = (RecyclerView) bindings[5];
    this.tncCb = (CheckBox) bindings[6];
    this.tncText = (StaticTextView) bindings[7];
    this.tncGroup = (Group) bindings[8];
    this.ctaButton = (Button) bindings[9];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because executeBindings has nothing to update; requestRebind schedules
      // that pass instead of running it now.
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
    // The layout declares no variables, so any id is accepted and ignored.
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
  public static ActivityBusinessOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityBusinessOnboardingBinding>inflateInternal(inflater,
        app.R.layout.activity_business_onboarding, null, false, DataBindingUtil.getDefaultComponent());
  }
}
