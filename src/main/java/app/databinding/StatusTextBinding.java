/*
 * Shows a City's name in a text view. setViewModel stores the object, sets bit 0 of the dirty
 * flags and requests a rebind. executeBindings then copies and clears the flags under the lock,
 * reads the name when either bit is set and writes it to titleText. setVariable sends the
 * BR.viewModel id to setViewModel and returns false for any other id.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.BR;
import app.model2.City;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class StatusTextBinding extends LabelBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout textContainer;
    /**
     * Bit 0 (value 1) marks a new view model, and bit 1 (value 2) marks a full invalidation. The
     * starting value of -1 sets both bits.
     */
    private long dirtyFlags = -1;
    static {
        includes = null;
        // There are no includes and no id map. The two slots, the root at 0 and the text view at
        // 1, are filled through their tags by mapBindings.
        viewIdMap = null;
    }

    public StatusTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // The flags are copied into a local and cleared in one locked step. A setViewModel call
        // during this pass therefore sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dataHolder is the superclass field written by setViewModel.
        City viewModel = this.dataHolder;

        java.lang.String viewModelName = null;

        // The mask 0x3 covers both bits. Example: after setViewModel the flags are 1, and 1 & 3 =
        // 1, so the name is read; after invalidateAll the flags are 2, and 2 & 3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves viewModelName null, and that null is what gets written to
            // the text.
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 falls inside the 0x3 mask, so a full invalidation rewrites the text on the
            // next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((City) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable City ViewModel) {
        // The field is written before the flag is set, so the scheduled pass reads the new object.
        this.dataHolder = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the viewModel property
        // changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private StatusTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.textContainer = (ConstraintLayout) bindings[0];
        this.textContainer.setTag(null);
        // The tag on the text view is cleared once mapping has used it, the same as for the root
        // container.
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, which writes the name, or null if no view model
        // is set yet.
        invalidateAll();
    }

}
