/*
 * Binds a shimmer placeholder layout with a ConstraintLayout root. The first nine mapped views go
 * up to ShimmerPlaceholderBinding, and seven more are exposed as public final fields of this
 * class. The static inflate builds the binding from app.R.layout.adapter_shimmer using the default
 * binding component. Both the inflate path and direct construction go through mapBindings over 17
 * slots, then the root is tagged and invalidated. A locked dirty flag is the only mutable state,
 * and a pass just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.ViewIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public class ShimmerGridBinding extends ShimmerPlaceholderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Sixteen ids fill slots 1 to 16. Slots 1 to 9 feed the base class and slots 10 to 16 feed the
     * public fields below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.shimmerLayout, 1);
        sViewsWithIds.put(ViewIds.placeholderOne, 2);
        sViewsWithIds.put(ViewIds.placeholderTwo, 3);
        sViewsWithIds.put(ViewIds.placeholderThree, 4);
        sViewsWithIds.put(ViewIds.placeholderFour, 5);
        sViewsWithIds.put(ViewIds.placeholderFive, 6);
        sViewsWithIds.put(ViewIds.placeholderSix, 7);
        sViewsWithIds.put(ViewIds.placeholderSeven, 8);
        sViewsWithIds.put(ViewIds.placeholderEight, 9);
        sViewsWithIds.put(app.R.id.backButton, 10);
        sViewsWithIds.put(app.R.id.contentCl, 11);
        sViewsWithIds.put(app.R.id.footerText, 12);
        sViewsWithIds.put(app.R.id.mediaHmv, 13);
        sViewsWithIds.put(app.R.id.productsRv, 14);
        sViewsWithIds.put(app.R.id.seeAllTv, 15);
        sViewsWithIds.put(app.R.id.shimmerSfl, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

  /**
   * Taken from slot 10. Like the other public fields, it is final and set once in the constructor.
   */
  @NonNull
  public final HPIconTextView backButton;
  @NonNull
  public final ConstraintLayout contentCl;
  @NonNull
  public final HPIconTextView footerText;
  @NonNull
  public final HPMediaView mediaHmv;
  @NonNull
  public final RecyclerView productsRv;
  @NonNull
  public final HPTextView seeAllTv;
  /**
   * Slot 16, separate from the ShimmerFrameLayout in slot 1 that the base class receives.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSfl;

    /**
     * Begins at -1 and is set to 1 by the constructor. Only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public ShimmerGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 17-slot array with the root at index 0. An id that is not found in the tree
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ShimmerGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The shimmer layout and the eight placeholder views in slots 1 to 9 are passed in slot
        // order.
        super(bindingComponent, root, 0
                // views
                , (ShimmerFrameLayout) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9]
        );
        // The public fields are assigned after super returns, since a field of this class cannot
        // be set before the base constructor completes.
        this.backButton = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10];
        this.contentCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.footerText = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12];
        this.mediaHmv = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[13];
        this.productsRv = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.seeAllTv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15];
        this.shimmerSfl = (com.facebook.shimmer.ShimmerFrameLayout) bindings[16];
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        this.mRootView = root_;
        // Clears the root's mapping tag, then setRootTag records this binding on root.
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag and writes no values to the seventeen views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Inflates adapter_shimmer through inflateInternal with the default component. The third
     * argument decides whether the new view is added to root, which may be null.
     */
    @NonNull
    public static ShimmerGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShimmerGridBinding>inflateInternal(inflater, app.R.layout.adapter_shimmer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
