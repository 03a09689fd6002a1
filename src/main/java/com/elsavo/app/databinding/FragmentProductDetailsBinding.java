/*
 * Exposes twenty views of the second product details layout as final fields, with no variables or
 * expressions. The static table gives each view id a slot from 1 to 20, and mapBindings fills a
 * 21-slot array with the root in slot 0. The private constructor casts each slot into its field.
 * Construction then stores the binding on the root and marks it dirty, so one executeBindings pass
 * is scheduled, and that pass only clears the flag.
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

/**
 * Binding for fragment_product_details, HPProductDetailsV2Fragment's page: no variables; the toolbar with back, search and cart, the media pager with its tag and thumbnails, the section list and the bottom bar with price, stepper and CTA.
 */
public class FragmentProductDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table. The slot numbers must match the bindings indexes read in the private
   * constructor: appBarLayout is put at 1 and read as bindings[1].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 20 without gaps because slot 0 is the root, which is why mapBindings is
    // asked for 21 entries.
    sViewsWithIds.put(app.R.id.appBarLayout, 1);
    sViewsWithIds.put(app.R.id.toolbarCl, 2);
    sViewsWithIds.put(app.R.id.backHiv, 3);
    sViewsWithIds.put(app.R.id.searchCv, 4);
    sViewsWithIds.put(app.R.id.searchIconTv, 5);
    sViewsWithIds.put(app.R.id.cartCv, 6);
    sViewsWithIds.put(app.R.id.cartIconHpiv, 7);
    sViewsWithIds.put(app.R.id.cartCountCv, 8);
    sViewsWithIds.put(app.R.id.cartCountTv, 9);
    sViewsWithIds.put(app.R.id.mediaVp, 10);
    sViewsWithIds.put(app.R.id.tagTv, 11);
    sViewsWithIds.put(app.R.id.widgetsRv, 12);
    sViewsWithIds.put(app.R.id.listRv, 13);
    sViewsWithIds.put(app.R.id.bottomBarCl, 14);
    sViewsWithIds.put(app.R.id.bottomInfoView, 15);
    sViewsWithIds.put(app.R.id.priceTv, 16);
    sViewsWithIds.put(app.R.id.comparePriceTv, 17);
    sViewsWithIds.put(app.R.id.minQtyTv, 18);
    sViewsWithIds.put(app.R.id.addToCartView, 19);
    sViewsWithIds.put(app.R.id.bottomCtaTv, 20);
  }

  /**
   * Each field is set once from its slot and cast to its declared type, so the layout's view under
   * the same id must be of that class or a subclass.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarCl;

  @NonNull
  public final android.widget.ImageView backHiv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView searchCv;

  @NonNull
  public final android.widget.TextView searchIconTv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cartCv;

  @NonNull
  public final android.widget.ImageView cartIconHpiv;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cartCountCv;

  @NonNull
  public final android.widget.TextView cartCountTv;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mediaVp;

  @NonNull
  public final android.widget.TextView tagTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView widgetsRv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listRv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomBarCl;

  @NonNull
  public final android.widget.TextView bottomInfoView;

  @NonNull
  public final android.widget.TextView priceTv;

  @NonNull
  public final android.widget.TextView comparePriceTv;

  @NonNull
  public final android.widget.TextView minQtyTv;

  @NonNull
  public final com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2 addToCartView;

  @NonNull
  public final android.widget.TextView bottomCtaTv;

  /**
   * -1L sets every bit, so hasPendingBindings is true from construction until executeBindings
   * writes 0. invalidateAll sets only bit 0x1.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings gathers the root and each listed id into 21 slots for the private constructor.
   */
  public FragmentProductDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.toolbarCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.backHiv = (android.widget.ImageView) bindings[3];
    this.searchCv = (com.google.android.material.card.MaterialCardView) bindings[4];
    this.searchIconTv = (android.widget.TextView) bindings[5];
    this.cartCv = (com.google.android.material.card.MaterialCardView) bindings[6];
    this.cartIconHpiv = (android.widget.ImageView) bindings[7];
    this.cartCountCv = (com.google.android.material.card.MaterialCardView) bindings[8];
    this.cartCountTv = (android.widget.TextView) bindings[9];
    this.mediaVp = (androidx.viewpager2.widget.ViewPager2) bindings[10];
    this.tagTv = (android.widget.TextView) bindings[11];
    this.widgetsRv = (androidx.recyclerview.widget.RecyclerView) bindings[12];
    this.listRv = (androidx.recyclerview.widget.RecyclerView) bindings[13];
    this.bottomBarCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
    this.bottomInfoView = (android.widget.TextView) bindings[15];
    this.priceTv = (android.widget.TextView) bindings[16];
    this.comparePriceTv = (android.widget.TextView) bindings[17];
    this.minQtyTv = (android.widget.TextView) bindings[18];
    this.addToCartView = (com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2) bindings[19];
    this.bottomCtaTv = (android.widget.TextView) bindings[20];
    ((View) bindings[0]).setTag(null);
    // The root's tag is cleared just above. The binding is then stored on the root, so
    // DataBindingUtil.getBinding on that view returns this instance.
    setRootTag(root);
    // Schedules one pass whose only effect is clearing the flag, after which hasPendingBindings
    // returns false.
    invalidateAll();
  }

  /**
   * The flag is written under the lock before requestRebind, so the scheduled pass finds work
   * pending.
   */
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

  /**
   * Returns true for every id while storing nothing and requesting no rebind.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flags, under the same lock that invalidateAll uses. No view is touched.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_product_details through the data binding library and
    // returns the binding built for it.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, app.R.layout.fragment_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so no container layout params are applied and the caller
    // attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout by handing it to the library's binder with
    // this layout id and casting the result.
    return (FragmentProductDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_product_details);
  }
}
