/*
 * Wraps the inflated map-location layout so callers reach fifteen id-tagged views as typed fields
 * without any lookups. A static table pairs each view id with a slot in the array that mapBindings
 * fills while walking the view tree, and the private constructor casts each slot into its field.
 * The binding holds no variables, so its only state is a dirty-flag word. Construction marks it
 * dirty and schedules a rebind, and executeBindings just clears it. Callers get instances through
 * the static inflate or bind methods.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for activity_hp_map_location: no variables; the map that HpMapLocationActivity reads.
 */
public class ActivityHpMapLocationBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 15 and slot 0 is left out, because mapBindings puts the root there;
    // the count passed in the constructor must stay one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.toolbarCl, 1);
    sViewsWithIds.put(app.R.id.backButton, 2);
    sViewsWithIds.put(app.R.id.titleTv, 3);
    sViewsWithIds.put(app.R.id.searchLl, 4);
    sViewsWithIds.put(app.R.id.bottomContainer, 5);
    sViewsWithIds.put(app.R.id.tabLl, 6);
    sViewsWithIds.put(app.R.id.serviceabilityTv, 7);
    sViewsWithIds.put(app.R.id.movePinTv, 8);
    sViewsWithIds.put(app.R.id.downHpiv, 9);
    sViewsWithIds.put(app.R.id.currentLocationLl, 10);
    sViewsWithIds.put(app.R.id.bannerView, 11);
    sViewsWithIds.put(app.R.id.bannerTv, 12);
    sViewsWithIds.put(app.R.id.addressTitleTv, 13);
    sViewsWithIds.put(app.R.id.addressSubtitleTv, 14);
    sViewsWithIds.put(app.R.id.confirmButton, 15);
  }

  @NonNull
  public final LinearLayout toolbarCl;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final HPTextView titleTv;
  @NonNull
  public final LinearLayout searchLl;
  @NonNull
  public final LinearLayout bottomContainer;
  @NonNull
  public final LinearLayout tabLl;
  @NonNull
  public final TextView serviceabilityTv;
  @NonNull
  public final TextView movePinTv;
  @NonNull
  public final HPImageView downHpiv;
  @NonNull
  public final LinearLayout currentLocationLl;
  @NonNull
  public final LinearLayout bannerView;
  @NonNull
  public final HPTextView bannerTv;
  @NonNull
  public final TextView addressTitleTv;
  @NonNull
  public final TextView addressSubtitleTv;
  @NonNull
  public final Button confirmButton;

  /**
   * All bits start set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll narrows the word to bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityHpMapLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root at 0 plus the fifteen mapped views. Adding a view to the table means
    // raising this count so that its slot exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityHpMapLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbarCl = (LinearLayout) bindings[1];
    this.backButton = (ImageView) bindings[2];
    this.titleTv = (HPTextView) bindings[3];
    this.searchLl = (LinearLayout) bindings[4];
    this.bottomContainer = (LinearLayout) bindings[5];
    this.tabLl = (LinearLayout) bindings[6];
    this.serviceabilityTv = (TextView) bindings[7];
    this.movePinTv = (TextView) bindings[8];
    this.downHpiv = (HPImageView) bindings[9];
    this.currentLocationLl = (LinearLayout) bindings[10];
    this.bannerView = (LinearLayout) bindings[11];
    this.bannerTv = (HPTextView) bindings[12];
    this.addressTitleTv = (TextView) bindings[13];
    this.addressSubtitleTv = (TextView) bindings[14];
    this.confirmButton = (Button) bindings[15];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the pending flag and requests a rebind, so executeBindings runs once after construction
    // even though there is nothing to bind.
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
    // Every variable id is reported as accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the super constructor got 0, so no change is ever
    // claimed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind; after this hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityHpMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHpMapLocationBinding>inflateInternal(inflater, app.R.layout.activity_hp_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpMapLocationBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return (ActivityHpMapLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_hp_map_location);
  }
}
