/*
 * Exposes the eight id'd views of hp_current_location_check as typed fields: a Toolbar, a back
 * button, a title, an icon, heading and subheading texts, and two buttons. The public constructor
 * maps them into a 9-slot array through mapBindings, and the private constructor casts each slot.
 * There are no variables, so a binding pass only clears the dirty flag that invalidateAll sets.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for hp_current_location_check: no variables; the current-location question that HpCurrentLocationCheckActivity reads.
 */
public class HpCurrentLocationCheckBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the order the ids are listed in here: 1 for toolbarCl through 8 for
    // secondaryButton, with 0 reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.toolbarCl, 1);
    sViewsWithIds.put(app.R.id.backButton, 2);
    sViewsWithIds.put(app.R.id.titleText, 3);
    sViewsWithIds.put(app.R.id.iconImage, 4);
    sViewsWithIds.put(app.R.id.headingText, 5);
    sViewsWithIds.put(app.R.id.subHeadingText, 6);
    sViewsWithIds.put(app.R.id.primaryButton, 7);
    sViewsWithIds.put(app.R.id.secondaryButton, 8);
  }

  @NonNull
  public final Toolbar toolbarCl;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final HPTextView headingText;
  @NonNull
  public final HPTextView subHeadingText;
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final Button secondaryButton;

  /**
   * Non-zero at start so the binding counts as pending until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public HpCurrentLocationCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HpCurrentLocationCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // A cast that does not match the layout's view class throws ClassCastException during
    // construction.
    this.toolbarCl = (Toolbar) bindings[1];
    this.backButton = (ImageView) bindings[2];
    this.titleText = (TextView) bindings[3];
    this.iconImage = (ImageView) bindings[4];
    this.headingText = (HPTextView) bindings[5];
    this.subHeadingText = (HPTextView) bindings[6];
    this.primaryButton = (Button) bindings[7];
    this.secondaryButton = (Button) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root after its tag is cleared, so bind on that view returns this
    // instance.
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first pass.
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
    // Accepts any id without storing it; the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (0 was passed to super), so this never has work to do.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass writes no view; clearing the flag is all it does.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpCurrentLocationCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpCurrentLocationCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates hp_current_location_check through the data binding library, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<HpCurrentLocationCheckBinding>inflateInternal(inflater, app.R.layout.hp_current_location_check, root, attachToRoot, component);
  }

  @NonNull
  public static HpCurrentLocationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpCurrentLocationCheckBinding bind(@NonNull View view) {
    // The view must be an hp_current_location_check root, or the cast fails.
    return (HpCurrentLocationCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_current_location_check);
  }
}
