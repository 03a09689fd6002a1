/*
 * Builds the delivery products pop-up binding: a header with icon, title, image, close and action
 * controls, a scroll view, and twelve fixed product rows included inside a linear container. The
 * static include table tells the library's tree walk to create a child binding for each included
 * row and store it in slots 2 to 13. The id table places the other views in slots 14 to 24. The
 * constructor hands nine views to the superclass, keeps the rest as fields and registers every row
 * binding as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to all twelve rows, so the pop-up and its rows rebind together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPButton;
/**
 * Binding for the delivery products pop-up. It holds twelve included product rows placed inside
 * itemsContainer, which is slot 1.
 */
public class ViewGarreLiaProductsPopupBinding extends DeliveryDetailBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes are attached to the view in slot 1, the items container. Each string names an
    // included layout, and the two parallel int arrays give that include's slot and layout id,
    // position by position.
    sIncludes = new IncludedLayouts(21);
    sIncludes.setIncludes(1, 
      new String[] {"view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product", "view_delivery_product"},
      new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
      new int[] {app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct,
              app.melneren.LayoutIds.viewDeliveryProduct});
  }
  static {
    // Slots 14 to 24 start after the last include slot (13). Ids from the ViewIds table and from
    // the app's R class share one numbering.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.layout, 14);
    sViewsWithIds.put(ViewIds.icon, 15);
    sViewsWithIds.put(ViewIds.titleText, 16);
    sViewsWithIds.put(ViewIds.imageView, 17);
    sViewsWithIds.put(ViewIds.barrier, 18);
    sViewsWithIds.put(ViewIds.separator, 19);
    sViewsWithIds.put(ViewIds.scrollView, 20);
    sViewsWithIds.put(app.R.id.actionButton, 21);
    sViewsWithIds.put(app.R.id.closeHiv, 22);
    sViewsWithIds.put(app.R.id.headerIconHiv, 23);
    sViewsWithIds.put(app.R.id.productsContainer, 24);
  }
  // views
  @NonNull
  private final ViewDeliveryProductBinding2 productItem1;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem2;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem11;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem12;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem3;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem4;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem5;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem6;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem7;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem8;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem9;
  @NonNull
  private final ViewDeliveryProductBinding2 productItem10;

  public ViewGarreLiaProductsPopupBinding(@NonNull DataBindingComponent bindingComponent,
          @NonNull View root) {
    // 25 is one past the highest slot, 24, in the id table; the walk fills slots 0 to 24, with 0
    // being the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ViewGarreLiaProductsPopupBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass arguments follow its parameter order, not slot order. For example, the image view
    // from slot 17 comes first, the items container from slot 1 second, and the root from slot 0
    // last.
    super(bindingComponent, root, 0
        , (HPImageView) bindings[17]
        , (LinearLayout) bindings[1]
        , (NestedScrollView) bindings[20]
        , (ConstraintLayout) bindings[14]
        , (HPTextView) bindings[16]
        , (HPImageView) bindings[15]
        , (View) bindings[19]
        , (Barrier) bindings[18]
        , (ConstraintLayout) bindings[0]
        );
        // These four fields are declared in this class and assigned after super. As final fields,
        // each must be set exactly once on this path.
        this.actionButton = (com.elsavo.app.hpuikit.atom.HPButton) bindings[21];
        this.closeHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[22];
        this.headerIconHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[23];
        this.productsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
    // Clears the items container's layout tag, as is done for the root further down.
    this.itemsContainer.setTag(null);
    // Row n comes from slot n + 1, so row 1 is slot 2 and row 12 is slot 13. The fields are
    // assigned out of numeric order, but every pairing follows that rule.
    this.productItem1 = (ViewDeliveryProductBinding2) bindings[2];
    // Registers the row as contained, so a rebind that the row requests is routed to this binding
    // instead of being scheduled on its own.
    setContainedBinding(this.productItem1);
    this.productItem2 = (ViewDeliveryProductBinding2) bindings[3];
    setContainedBinding(this.productItem2);
    this.productItem11 = (ViewDeliveryProductBinding2) bindings[12];
    setContainedBinding(this.productItem11);
    this.productItem12 = (ViewDeliveryProductBinding2) bindings[13];
    setContainedBinding(this.productItem12);
    this.productItem3 = (ViewDeliveryProductBinding2) bindings[4];
    setContainedBinding(this.productItem3);
    this.productItem4 = (ViewDeliveryProductBinding2) bindings[5];
    setContainedBinding(this.productItem4);
    this.productItem5 = (ViewDeliveryProductBinding2) bindings[6];
    setContainedBinding(this.productItem5);
    this.productItem6 = (ViewDeliveryProductBinding2) bindings[7];
    setContainedBinding(this.productItem6);
    this.productItem7 = (ViewDeliveryProductBinding2) bindings[8];
    setContainedBinding(this.productItem7);
    this.productItem8 = (ViewDeliveryProductBinding2) bindings[9];
    setContainedBinding(this.productItem8);
    this.productItem9 = (ViewDeliveryProductBinding2) bindings[10];
    setContainedBinding(this.productItem9);
    this.productItem10 = (ViewDeliveryProductBinding2) bindings[11];
    setContainedBinding(this.productItem10);
    // Clears the layout tag on the root view field before setRootTag stores this binding on the
    // root.
    this.root.setTag(null);
    setRootTag(root);
    // Marks this binding and all twelve rows dirty, then requests one rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 alone signals a pending pass for the pop-up; the rows keep their own flags.
      dirtyFlags = 0x1L;
    }
    // Each row is invalidated too, so the next pass rebuilds the rows even if only the pop-up was
    // dirty.
    productItem1.invalidateAll();
    productItem2.invalidateAll();
    productItem3.invalidateAll();
    productItem4.invalidateAll();
    productItem5.invalidateAll();
    productItem6.invalidateAll();
    productItem7.invalidateAll();
    productItem8.invalidateAll();
    productItem9.invalidateAll();
    productItem10.invalidateAll();
    productItem11.invalidateAll();
    productItem12.invalidateAll();
    // A single request schedules the pass in which executeBindings runs for the pop-up and its
    // rows.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The pop-up's own flag is checked first, under the lock; the row checks run outside it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Rows are checked from 1 to 12, and the first pending row returns true. The result is false
    // only when the pop-up and all twelve rows are clean.
    if (productItem1.hasPendingBindings()) {
      return true;
    }
    if (productItem2.hasPendingBindings()) {
      return true;
    }
    if (productItem3.hasPendingBindings()) {
      return true;
    }
    if (productItem4.hasPendingBindings()) {
      return true;
    }
    if (productItem5.hasPendingBindings()) {
      return true;
    }
    if (productItem6.hasPendingBindings()) {
      return true;
    }
    if (productItem7.hasPendingBindings()) {
      return true;
    }
    if (productItem8.hasPendingBindings()) {
      return true;
    }
    if (productItem9.hasPendingBindings()) {
      return true;
    }
    if (productItem10.hasPendingBindings()) {
      return true;
    }
    if (productItem11.hasPendingBindings()) {
      return true;
    }
    if (productItem12.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables: any id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each row receives the same owner as the pop-up. A row added later needs its own line here
    // and in the other forwarding methods.
    super.setLifecycleOwner(lifecycleOwner);
    productItem1.setLifecycleOwner(lifecycleOwner);
    productItem2.setLifecycleOwner(lifecycleOwner);
    productItem3.setLifecycleOwner(lifecycleOwner);
    productItem4.setLifecycleOwner(lifecycleOwner);
    productItem5.setLifecycleOwner(lifecycleOwner);
    productItem6.setLifecycleOwner(lifecycleOwner);
    productItem7.setLifecycleOwner(lifecycleOwner);
    productItem8.setLifecycleOwner(lifecycleOwner);
    productItem9.setLifecycleOwner(lifecycleOwner);
    productItem10.setLifecycleOwner(lifecycleOwner);
    productItem11.setLifecycleOwner(lifecycleOwner);
    productItem12.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pop-up has nothing of its own to bind, so it only clears its flag and then lets each
      // row run its pending bindings, in order.
      this.dirtyFlags = 0;
    }
    // executeBindingsOn lets each contained row run its own pass as part of this one.
    executeBindingsOn(productItem1);
    executeBindingsOn(productItem2);
    executeBindingsOn(productItem3);
    executeBindingsOn(productItem4);
    executeBindingsOn(productItem5);
    executeBindingsOn(productItem6);
    executeBindingsOn(productItem7);
    executeBindingsOn(productItem8);
    executeBindingsOn(productItem9);
    executeBindingsOn(productItem10);
    executeBindingsOn(productItem11);
    executeBindingsOn(productItem12);
  }
  // dirty flag

  @NonNull
  public final HPButton actionButton;
  @NonNull
  public final HPImageView closeHiv;
  @NonNull
  public final HPImageView headerIconHiv;
  @NonNull
  public final ConstraintLayout productsContainer;
  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass; invalidateAll
   * narrows it to bit 0.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ViewGarreLiaProductsPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGarreLiaProductsPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the pop-up layout by its R id; bind uses the same id.
    return ViewDataBinding.<ViewGarreLiaProductsPopupBinding>inflateInternal(inflater, app.R.layout.view_hp_delivery_products_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGarreLiaProductsPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent and no attach; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGarreLiaProductsPopupBinding bind(@NonNull View view) {
    // Casts the library's result, so the view must be the root of the pop-up layout.
    return (ViewGarreLiaProductsPopupBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_delivery_products_pop_up);
  }
}
