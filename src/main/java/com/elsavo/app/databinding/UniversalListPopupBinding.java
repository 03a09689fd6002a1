/*
 * Wraps the inflated universal_list_popup layout and exposes eleven id'd views as final fields,
 * from the outside-tap area and close icon to the list, media view and primary button. The
 * data-binding library walks the tree once in mapBindings, filling a twelve-slot array with the
 * root at slot 0 and each id at the slot the static table gives it. The private constructor casts
 * those slots into fields. With nothing bound and no observed fields, rebinding only moves the
 * dirty flag from set to cleared.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for universal_list_popup: no variables; the views that UniversalListPopupBottomSheet reads.
 */
public class UniversalListPopupBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots are numbered 1 to 11 in the order listed, and the constructor reads the same numbers,
    // e.g. rvItems at 8, so the array size is 11 + 1 = 12.
    sViewsWithIds.put(app.R.id.btnPrimaryCta, 1);
    sViewsWithIds.put(app.R.id.clContainer, 2);
    sViewsWithIds.put(app.R.id.cvBackground, 3);
    sViewsWithIds.put(app.R.id.itemsContainer, 4);
    sViewsWithIds.put(app.R.id.ivBackground, 5);
    sViewsWithIds.put(app.R.id.ivClose, 6);
    sViewsWithIds.put(app.R.id.mvForeground, 7);
    sViewsWithIds.put(app.R.id.rvItems, 8);
    sViewsWithIds.put(app.R.id.tvHeading, 9);
    sViewsWithIds.put(app.R.id.tvSubHeading, 10);
    sViewsWithIds.put(app.R.id.viewOutside, 11);
  }

  @NonNull
  public final MaterialButton btnPrimaryCta;
  @NonNull
  public final ConstraintLayout clContainer;
  @NonNull
  public final CardView cvBackground;
  @NonNull
  public final LinearLayout itemsContainer;
  @NonNull
  public final ImageView ivBackground;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final HPMediaView mvForeground;
  @NonNull
  public final RecyclerView rvItems;
  @NonNull
  public final HPIconTextView tvHeading;
  @NonNull
  public final HPIconTextView tvSubHeading;
  @NonNull
  public final View viewOutside;

  private long mDirtyFlags = -1L;

  public UniversalListPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UniversalListPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields: no property change on any object can mark this binding dirty.
    super(bindingComponent, root, 0);
    this.btnPrimaryCta = (MaterialButton) bindings[1];
    this.clContainer = (ConstraintLayout) bindings[2];
    this.cvBackground = (CardView) bindings[3];
    this.itemsContainer = (LinearLayout) bindings[4];
    this.ivBackground = (ImageView) bindings[5];
    this.ivClose = (ImageView) bindings[6];
    this.mvForeground = (HPMediaView) bindings[7];
    this.rvItems = (RecyclerView) bindings[8];
    this.tvHeading = (HPIconTextView) bindings[9];
    this.tvSubHeading = (HPIconTextView) bindings[10];
    // viewOutside is typed as plain View, so any view class at that id fits the cast.
    this.viewOutside = (View) bindings[11];
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root so the library can return it for that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 here and 0 in executeBindings is the whole pending-state cycle.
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
    // Returns true for any id; nothing is stored.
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
  public static UniversalListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Both three-argument forms end in inflateInternal with the layout id; this one supplies the
    // default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UniversalListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UniversalListPopupBinding>inflateInternal(inflater, app.R.layout.universal_list_popup, root, attachToRoot, component);
  }

  @NonNull
  public static UniversalListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalListPopupBinding bind(@NonNull View view) {
    // Casts the base result, which is typed as ViewDataBinding.
    return (UniversalListPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.universal_list_popup);
  }
}
