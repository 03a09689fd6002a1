/*
 * Binds a card item layout with no variables. mapBindings collects the root and five id-mapped
 * views into a six-slot array, and the private constructor casts them to their widget types and
 * passes them to CardBinding. It then clears the root's tag, registers this binding on the root
 * view and marks everything dirty, so a first rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.ViewIds;

public class CardItemBinding4 extends CardBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.o1, 1);
    sViewsWithIds.put(ViewIds.p1, 2);
    sViewsWithIds.put(ViewIds.Rj, 3);
    // Indices 4 and 5 come from app resources rather than ViewIds, and they fill the last two
    // constructor arguments.
    sViewsWithIds.put(app.R.id.cardLayout, 4);
    sViewsWithIds.put(app.R.id.textTv, 5);
  }

  private long mDirtyFlags = -1L;

  public CardItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (HPImageView) bindings[2], (ConstraintLayout) bindings[0], (HPTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
        );
    // rootLayout is not declared in this class, so it refers to an inherited field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The same instance lock guards every read and write of mDirtyFlags in this class.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
