/*
 * Binds the T2 notify pop-up by extending AnimatedCardBinding. The parent's constructor takes
 * thirteen views from slots 1 to 12 plus the root in slot 0, and this class keeps four more: two
 * background views, a close icon and a header image. mapBindings fills a seventeen-slot array from
 * sViewsWithIds before any field is assigned. There are no variables, so invalidateAll only sets
 * the dirty flag and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
/**
 * It binds no data. Its only state is the four extra view fields and the dirty flag.
 */
public class ViewHpNotifyT2PopUpBinding extends AnimatedCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 use ViewIds for the parent's views. Slots 13 to 16 use app.R.id for this
        // class's fields.
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.card, 2);
        sViewsWithIds.put(ViewIds.badge, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
        sViewsWithIds.put(ViewIds.layoutHeader, 5);
        sViewsWithIds.put(ViewIds.icon, 6);
        sViewsWithIds.put(ViewIds.subtitle, 7);
        sViewsWithIds.put(ViewIds.caption, 8);
        // The cardTitle id fills slot 9, which the constructor passes as title1Htv.
        sViewsWithIds.put(ViewIds.cardTitle, 9);
        sViewsWithIds.put(ViewIds.price, 10);
        // The animation in slot 11 is cast to LottieAnimationView for the parent, while
        // backgroundLav in slot 14 is read as ZLottieAnimationView.
        sViewsWithIds.put(ViewIds.animation, 11);
        sViewsWithIds.put(ViewIds.image, 12);
        sViewsWithIds.put(app.R.id.backgroundHiv, 13);
        sViewsWithIds.put(app.R.id.backgroundLav, 14);
        sViewsWithIds.put(app.R.id.closeHiv, 15);
        sViewsWithIds.put(app.R.id.headerHiv, 16);
    }


  @NonNull
  public final HPImageView backgroundHiv;
  @NonNull
  public final ZLottieAnimationView backgroundLav;
  @NonNull
  public final HPImageView closeHiv;
  @NonNull
  public final HPImageView headerHiv;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ViewHpNotifyT2PopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots hold the root plus the sixteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ViewHpNotifyT2PopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own order, not slot order: 3, 11, 10, 12, 2, 1, 9, 6, 4,
        // 5, 7, 8, then the root from slot 0. Changing an index here moves a view into a different
        // parent field.
        super(bindingComponent, root, 0
                , (HPImageView) bindings[3]
                , (LottieAnimationView) bindings[11]
                , (HPTextView) bindings[10]
                , (HPImageView) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (HPTextView) bindings[9]
                , (HPImageView) bindings[6]
                , (NestedScrollView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (HPTextView) bindings[7]
                , (HPTextView) bindings[8]
                , (ConstraintLayout) bindings[0]
        );
        // Slots 13 to 16 go to this class's own fields.
        this.backgroundHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13];
        this.backgroundLav = (com.zomato.ui.atomiclib.animation.ZLottieAnimationView) bindings[14];
        this.closeHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[15];
        this.headerHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[16];
        // Clears the tag on the parent's wrapperCl field before the root is tagged with this
        // binding.
        this.wrapperCl.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, which requestRebind schedules for a later frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x1 over the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // executePendingBindings calls executeBindings only when this reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written. The pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

  @NonNull
  public static ViewHpNotifyT2PopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpNotifyT2PopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates view_hp_notify_t2_pop_up and returns the binding built for it, cast to this type.
    return ViewDataBinding.<ViewHpNotifyT2PopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_notify_t2_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpNotifyT2PopUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The root comes back detached, and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpNotifyT2PopUpBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewHpNotifyT2PopUpBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_notify_t2_pop_up);
  }
}
