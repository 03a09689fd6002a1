/*
 * Binds the full-screen pop-up layout by extending ProductThumbBinding. The parent's constructor
 * takes the root plus four views from this layout, and this class adds three more of its own: a
 * close view, an icon and a call-to-action text. mapBindings fills an eight-slot array from
 * sViewsWithIds. Slots 0 to 4 go to the parent and slots 5 to 7 go to this class's fields. There
 * are no variables, so invalidateAll only sets the dirty flag, executeBindings only clears it, and
 * the static inflate and bind methods resolve the layout by its resource id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
/**
 * Binds the full-screen pop-up layout (HPFullScreenPopup). The static block runs at class load, before any constructor
 * reads sViewsWithIds.
 */
public class ViewHpFullScreenPopUpBinding extends ProductThumbBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Non-zero while a rebind is pending

  @NonNull
  public final View close;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final HPIconTextView popUpCta;
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.mainLayout, 1);
        ViewHpFullScreenPopUpBinding.sViewsWithIds.put(ViewIds.contentLayout, 2);
        ViewHpFullScreenPopUpBinding.sViewsWithIds.put(ViewIds.secondaryImageView, 3);
        ViewHpFullScreenPopUpBinding.sViewsWithIds.put(ViewIds.imageView, 4);
        ViewHpFullScreenPopUpBinding.sViewsWithIds.put(app.R.id.close, 5);
        ViewHpFullScreenPopUpBinding.sViewsWithIds.put(app.R.id.iconHiv, 6);
        ViewHpFullScreenPopUpBinding.sViewsWithIds.put(app.R.id.popUpCta, 7);
    }
    
    public ViewHpFullScreenPopUpBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots hold the root in slot 0 and the seven mapped ids in slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    /**
     * The parent receives views in its own parameter order, not slot order: slots 2, 1, 4 and 3,
     * then the root from slot 0 as the last argument.
     */
    private ViewHpFullScreenPopUpBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 (mainLayout) fills productLayout and slot 2 fills actionButton. Slot 3
        // (secondaryImageView) must be an HPRoundedImageView, or the cast throws.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (HPImageView) bindings[4], (HPRoundedImageView) bindings[3], (ConstraintLayout) bindings[0]);
        // close is held as a plain View, so a view of any type with that id passes this cast.
        this.close = (android.view.View) bindings[5];
        this.iconHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6];
        this.popUpCta = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7];
        // Clears the tag on the parent's wrapperCl field before setRootTag tags the root with this
        // binding.
        this.wrapperCl.setTag((Object) null);
        this.setRootTag(root);
        // Marks one pass as pending. requestRebind schedules it for a later frame.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x1, replacing the initial -1.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // executePendingBindings runs executeBindings only while this is true.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout has no variables, so every id is accepted and nothing is kept.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression writes to the views. Resetting the flag is all a pass does, so
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

  @NonNull
  public static ViewHpFullScreenPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpFullScreenPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates view_hp_full_screen_pop_up and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ViewHpFullScreenPopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_full_screen_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpFullScreenPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The root comes back detached, and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpFullScreenPopUpBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewHpFullScreenPopUpBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_full_screen_pop_up);
  }
}
