/*
 * Binds the horizontal_product layout through the data-binding base class, giving typed final
 * fields for fifteen views. mapBindings fills a 16-slot array, with the root in slot 0 and the ids
 * in the static map in slots 1 to 15. The private constructor copies each slot into its field,
 * clears the root's layout tag, stores itself on the root and schedules a rebind. The layout has
 * no expressions, so each pass only resets the dirty flags.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
/**
 * Binding for horizontal_product: no variables; the views that HPHorizontalProductWidgetView reads.
 */
public class HorizontalProductBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // A field's slot is fixed by the number its id is put at here, not by the order of the field
    // declarations; for example, productHiv maps to 11, so it is read from bindings[11].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.addToCartView, 1);
    sViewsWithIds.put(app.R.id.minQtyView, 2);
    sViewsWithIds.put(app.R.id.offerTagView, 3);
    sViewsWithIds.put(app.R.id.similarProductView, 4);
    sViewsWithIds.put(app.R.id.adTextView, 5);
    sViewsWithIds.put(app.R.id.compareAtPriceView, 6);
    sViewsWithIds.put(app.R.id.customiseView, 7);
    sViewsWithIds.put(app.R.id.firstOfferView, 8);
    sViewsWithIds.put(app.R.id.modeIconView, 9);
    sViewsWithIds.put(app.R.id.priceView, 10);
    sViewsWithIds.put(app.R.id.productHiv, 11);
    sViewsWithIds.put(app.R.id.productNameView, 12);
    sViewsWithIds.put(app.R.id.quantityView, 13);
    sViewsWithIds.put(app.R.id.secondOfferView, 14);
    sViewsWithIds.put(app.R.id.topNudgeView, 15);
  }

  /**
   * These fields are declared in a different order from their slot numbers, so match them to slots
   * through the static map only.
   */
  @NonNull
  public final HPAddToCartViewV2 addToCartView;
  @NonNull
  public final HPTextView minQtyView;
  @NonNull
  public final HPIconTextView offerTagView;
  @NonNull
  public final HPIconTextView similarProductView;

  @NonNull
  public final HPTextView adTextView;
  @NonNull
  public final HPTextView compareAtPriceView;
  @NonNull
  public final HPIconTextView customiseView;
  @NonNull
  public final HPIconTextView firstOfferView;
  @NonNull
  public final HPImageView modeIconView;
  @NonNull
  public final HPTextView priceView;
  @NonNull
  public final HPImageView productHiv;
  @NonNull
  public final HPTextView productNameView;
  @NonNull
  public final HPIconTextView quantityView;
  @NonNull
  public final HPIconTextView secondOfferView;
  @NonNull
  public final HPIconTextView topNudgeView;

  /**
   * All bits start set, so the binding is pending until the first executeBindings clears them.
   */
  private long mDirtyFlags = -1L;

  public HorizontalProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 16 slots are the root in slot 0 plus the 15 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HorizontalProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable field slots are allocated, so onFieldChange has nothing to handle and returns
    // false.
    super(bindingComponent, root, 0);
        // The order of the assignments does not matter, only that each final field is assigned
        // exactly once and reads the slot its id was mapped to: slots 5 to 15 here, then slots 1
        // to 4 below.
        this.adTextView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5];
        this.compareAtPriceView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6];
        this.customiseView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7];
        this.firstOfferView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8];
        this.modeIconView = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9];
        this.priceView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10];
        this.productHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11];
        this.productNameView = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
        this.quantityView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13];
        this.secondOfferView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14];
        this.topNudgeView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15];
    // Slots 1 to 4 complete the set; together with the eleven above, every slot from 1 to 15 is
    // read once.
    this.addToCartView = (HPAddToCartViewV2) bindings[1];
    this.minQtyView = (HPTextView) bindings[2];
    this.offerTagView = (HPIconTextView) bindings[3];
    this.similarProductView = (HPIconTextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // The layout tag on the root was cleared just above; the binding now stores itself on the root
    // so that it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; hasPendingBindings tests for any nonzero value, and
      // executeBindings resets it to 0.
      mDirtyFlags = 0x1L;
    }
    // Defers the pass to a later frame instead of running executeBindings at once.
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
    // Accepts any id and stores nothing, because no variable exists to receive it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is the whole pass, since no view depends on an
      // expression.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HorizontalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HorizontalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates horizontal_product and asks the data-binding mapper to construct
    // this class for the tree.
    return ViewDataBinding.<HorizontalProductBinding>inflateInternal(inflater, app.R.layout.horizontal_product, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalProductBinding bind(@NonNull View view) {
    // The layout id selects this class, so the view must be the root of a horizontal_product tree
    // for the cast to hold.
    return (HorizontalProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.horizontal_product);
  }
}
