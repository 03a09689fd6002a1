/*
 * Wraps the ask-permission layout in 14 slots. Index 0 (the root) and indices 1 to 7 go to the
 * superclass constructor in its own parameter order. Indices 8 to 13 are kept as public fields. No
 * data variables are declared, so the dirty flag only tracks whether a rebind is queued. The
 * inflate and bind helpers resolve through the ask-permission layout id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.ViewIds;

import androidx.annotation.NonNull;
public class ViewHpAskPermissionBinding extends ProductCardBinding  {

    /**
     * Null because mapBindings is given no included sub-layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids from ViewIds fill indices 1 to 7 for the superclass, and ids from app.R.id fill 8 to
        // 13 for this class. Any new id needs an index below the count of 14 given to mapBindings.
        sViewsWithIds.put(ViewIds.subtitleText, 1);
        sViewsWithIds.put(ViewIds.productImage, 2);
        sViewsWithIds.put(ViewIds.badgeImage, 3);
        sViewsWithIds.put(ViewIds.ratingText, 4);
        sViewsWithIds.put(ViewIds.cardContainer, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
        sViewsWithIds.put(ViewIds.priceText, 7);
        sViewsWithIds.put(app.R.id.cancelHtv, 8);
        sViewsWithIds.put(app.R.id.headerHtv, 9);
        sViewsWithIds.put(app.R.id.iconHiv, 10);
        sViewsWithIds.put(app.R.id.imageView, 11);
        sViewsWithIds.put(app.R.id.okHtv, 12);
        sViewsWithIds.put(app.R.id.titleHtv, 13);
    }


  @NonNull
  public final HPTextView cancelHtv;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final ConstraintLayout imageView;
  @NonNull
  public final HPTextView okHtv;
  @NonNull
  public final HPTextView titleHtv;
    /**
     * Starts at -1 so a rebind counts as pending before the first pass. invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    private  long mDirtyFlags = -1L;
    public ViewHpAskPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // This must be built inline because this(...) has to come first in a constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        // Requested after the flag is raised, so a pending rebind is already visible when it gets
        // queued.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, in line with the 0 field count passed to the
        // superclass.
        return false;
    }


    private ViewHpAskPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 is the third view argument, cast to ConstraintLayout. Indices 1, 4,
        // 6 and 7 are all HPTextView, so mixing up their order still compiles but binds the wrong
        // views.
        super(bindingComponent, root, 0
            , (HPTextView) bindings[6]
            , (HPImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[5]
            , (HPTextView) bindings[1]
            , (HPImageView) bindings[3]
            , (HPTextView) bindings[7]
            , (HPTextView) bindings[4]
            );
        this.cancelHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8];
        this.headerHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9];
        this.iconHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10];
        // Declared as a ConstraintLayout, so the view carrying the imageView id must be a
        // ConstraintLayout, or this cast throws ClassCastException.
        this.imageView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.okHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
        this.titleHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13];
        // contentCl holds slot 0, the root, so this clears the root's layout tag after mapping.
        this.contentCl.setTag(null);
        // Records this binding on the root once the cleared tag is out of the way. invalidateAll
        // then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

  @NonNull
  public static ViewHpAskPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpAskPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the ask-permission layout into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewHpAskPermissionBinding>inflateInternal(inflater, app.R.layout.view_hp_ask_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpAskPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpAskPermissionBinding bind(@NonNull View view) {
    // Binds an already inflated view under the ask-permission layout id, using the default
    // component.
    return (ViewHpAskPermissionBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_ask_permission);
  }
}
