/*
 * Binds the ask-permission dialog layout by locating its views once and handing them out as
 * fields. The constructor has mapBindings fill an 11-slot array, with the root at slot 0 and the
 * ids of the static sViewsWithIds table at slots 1 to 10. Slots 1 to 5 go to HeaderBinding and
 * slots 6 to 10 to this class. Nothing is bound, so the dirty flag only tracks whether an
 * executeBindings pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
/**
 * Binds dialog_hp_ask_permission: a LinearLayout root, the five views that the kit's HeaderBinding
 * holds and the five that the app's AskPermissionDialog reads. No data variables are bound.
 */
public class DialogHpAskPermissionBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    // Non-zero while a rebind is pending

  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final HPTextView titleHtv;
  @NonNull
  public final ConstraintLayout titleView;
  @NonNull
  public final ConstraintLayout valueView;
    private long mDirtyFlags = -1L;

    public DialogHpAskPermissionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 is the slot count: the root plus the ten ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogHpAskPermissionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go in as 4, 1, 2, 5, 3, which the static table makes mainTitleText, ctaText,
        // secondaryImageView, noteText and badgeText. Reordering them would hand HeaderBinding the
        // wrong views.
        super(bindingComponent, root, 0, (HPTextView) bindings[4], (HPTextView) bindings[1], (HPImageView) bindings[2], (HPTextView) bindings[5], (HPTextView) bindings[3]);
        this.headerHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6];
        this.iconHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7];
        this.titleHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8];
        this.titleView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.valueView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's own tag is cleared first, then setRootTag records this binding on the root so
        // the library can find the binding from that view.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a pass as due. requestRebind then schedules executeBindings, which resets
            // the flag to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from the field initializer and from invalidateAll, and zero only after
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as accepted and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        DialogHpAskPermissionBinding.sViewsWithIds.put(ViewIds.ctaText, 1);
        DialogHpAskPermissionBinding.sViewsWithIds.put(ViewIds.secondaryImageView, 2);
        DialogHpAskPermissionBinding.sViewsWithIds.put(ViewIds.badgeText, 3);
        DialogHpAskPermissionBinding.sViewsWithIds.put(ViewIds.mainTitleText, 4);
        DialogHpAskPermissionBinding.sViewsWithIds.put(ViewIds.noteText, 5);
        // Slots 6 to 10 use ids from app.R and slots 1 to 5 use ids from ViewIds. Each slot number
        // must match the bindings index that the constructors read.
        DialogHpAskPermissionBinding.sViewsWithIds.put(app.R.id.headerHtv, 6);
        DialogHpAskPermissionBinding.sViewsWithIds.put(app.R.id.iconHiv, 7);
        DialogHpAskPermissionBinding.sViewsWithIds.put(app.R.id.titleHtv, 8);
        DialogHpAskPermissionBinding.sViewsWithIds.put(app.R.id.titleView, 9);
        DialogHpAskPermissionBinding.sViewsWithIds.put(app.R.id.valueView, 10);
    }

  @NonNull
  public static DialogHpAskPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHpAskPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHpAskPermissionBinding>inflateInternal(inflater, app.R.layout.dialog_hp_ask_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHpAskPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHpAskPermissionBinding bind(@NonNull View view) {
    return (DialogHpAskPermissionBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.dialog_hp_ask_permission);
  }
}
