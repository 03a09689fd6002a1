/*
 * Wraps the delivery slots pop-up layout, mapping 22 view ids plus the root into a 23-slot array.
 * Sixteen of those views, including the root, go to the superclass constructor in its parameter
 * order. The seven that are unique to this layout are kept as public fields here. No data
 * variables exist, so the dirty flag only tracks whether a rebind is queued. The inflate and bind
 * helpers all resolve to the same layout id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStickyNestedScrollView;

import app.melneren.ViewIds;

import androidx.annotation.NonNull;
public class ViewGarreLiaSlotsPopUpBinding extends ProductListBinding  {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 15 feed the superclass and 16 to 22 feed the fields below. Two different
        // ids share the name progressBar. ViewIds.progressBar takes index 15 and reaches the
        // superclass as a ProgressBar. app.R.id.progressBar takes index 22 and is kept here as a
        // plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 1);
        sViewsWithIds.put(ViewIds.listLayout, 2);
        sViewsWithIds.put(ViewIds.containerLayout, 3);
        sViewsWithIds.put(ViewIds.subtitleText, 4);
        sViewsWithIds.put(ViewIds.dividerView, 5);
        sViewsWithIds.put(ViewIds.badgeImage, 6);
        sViewsWithIds.put(ViewIds.footerText, 7);
        sViewsWithIds.put(ViewIds.actionText, 8);
        sViewsWithIds.put(ViewIds.secondaryText, 9);
        sViewsWithIds.put(ViewIds.recyclerView, 10);
        sViewsWithIds.put(ViewIds.emptyView, 11);
        sViewsWithIds.put(ViewIds.cardContainer, 12);
        sViewsWithIds.put(ViewIds.titleText, 13);
        sViewsWithIds.put(ViewIds.priceText, 14);
        sViewsWithIds.put(ViewIds.progressBar, 15);
        sViewsWithIds.put(app.R.id.cancelHtv, 16);
        sViewsWithIds.put(app.R.id.headerCl, 17);
        sViewsWithIds.put(app.R.id.headerHtv, 18);
        sViewsWithIds.put(app.R.id.iconHiv, 19);
        sViewsWithIds.put(app.R.id.okHtv, 20);
        sViewsWithIds.put(app.R.id.parentLayout, 21);
        sViewsWithIds.put(app.R.id.progressBar, 22);
    }


  @NonNull
  public final HPTextView cancelHtv;
  @NonNull
  public final ConstraintLayout headerCl;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final HPTextView okHtv;
  @NonNull
  public final ConstraintLayout parentLayout;
  @NonNull
  public final View progressBar;
    /**
     * Starts at -1 so a rebind counts as pending before the first pass. invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    private  long mDirtyFlags = -1L;
    public ViewGarreLiaSlotsPopUpBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 23 must be one more than the highest index in the table (22), or that view
        // has no slot to go into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expressions are bound to these
            // views.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the flag is set, so hasPendingBindings is already true when the rebind is
        // queued.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id gets true back and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, which matches the 0 field count given to the
        // superclass.
        return false;
    }


    private ViewGarreLiaSlotsPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not index order. The first is index
        // 13 (titleText) and the last is index 0, the RelativeLayout root. Several arguments are
        // HPTextView, for example indices 4 and 7. Swapping two of them would still compile and
        // run, but it would wire the wrong views.
        super(bindingComponent, root, 0
            , (HPTextView) bindings[13]
            , (CardView) bindings[12]
            , (RecyclerView) bindings[10]
            , (HPTextView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (HPTextView) bindings[4]
            , (View) bindings[11]
            , (HPImageView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (HPStickyNestedScrollView) bindings[1]
            , (HPTextView) bindings[14]
            , (ProgressBar) bindings[15]
            , (View) bindings[5]
            , (HPTextView) bindings[8]
            , (HPTextView) bindings[9]
            , (RelativeLayout) bindings[0]
            );
        this.cancelHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16];
        this.headerCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.headerHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[18];
        this.iconHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[19];
        this.okHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[20];
        this.parentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        // Cast only to View, so any widget type with that id is accepted.
        this.progressBar = (android.view.View) bindings[22];
        // contentContainer holds slot 0, the root, so this clears the root's layout tag before
        // setRootTag records the binding.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @NonNull
  public static ViewGarreLiaSlotsPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGarreLiaSlotsPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the slots pop-up layout into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewGarreLiaSlotsPopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_delivery_slots_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGarreLiaSlotsPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Nothing is attached, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGarreLiaSlotsPopUpBinding bind(@NonNull View view) {
    // Casts the binding that the default component produces for this view under the slots pop-up
    // layout id.
    return (ViewGarreLiaSlotsPopUpBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_delivery_slots_pop_up);
  }
}
