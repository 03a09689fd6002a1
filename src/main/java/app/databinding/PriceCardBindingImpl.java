/*
 * Concrete binding for the price card layout. It maps nine views, the root at index 0 and the rest
 * by view ID, and hands the card, divider and text views to the TextPairBinding constructor. It
 * has no variables or observed fields, so its binding cycle only sets one dirty bit and clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public class PriceCardBindingImpl extends TextPairBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 8 come from these IDs, and mapBindings places each view it finds at its slot. The
    // last three use app.R.id IDs rather than resources.ViewIds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(resources.ViewIds.priceCard, 1);
    sViewsWithIds.put(resources.ViewIds.priceTitleText, 2);
    sViewsWithIds.put(resources.ViewIds.priceLabelText, 3);
    sViewsWithIds.put(resources.ViewIds.priceValueText, 4);
    sViewsWithIds.put(resources.ViewIds.priceDivider, 5);
    sViewsWithIds.put(app.R.id.tvEmail, 6);
    sViewsWithIds.put(app.R.id.tvHeader, 7);
    sViewsWithIds.put(app.R.id.tvPhone, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public PriceCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 is one more than the highest slot, 8, so every mapped view has a place in the
    // array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PriceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the superclass parameter order, not slot order. For example, the divider at
    // slot 5 is the second argument and the label text at slot 3 is the third.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (View) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (HPTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag after mapping, then calling setRootTag, marks root as belonging to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
