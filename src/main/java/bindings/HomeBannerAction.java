/*
 * Binds the rating layout's five views to public fields and offers static inflate and bind entry
 * points for it. The inflate overloads lead into the one that passes the rating layout id to
 * inflateInternal, and they use the default component when none is given. bind passes that same id
 * along with a view that is already inflated. The private constructor takes the views that
 * mapBindings found by id, clears the root's tag, tags the root and marks everything dirty for a
 * first rebind.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.melneren.LayoutIds;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for view_hp_rating: no variables; the row of rating cells and the caption with its animation.
 */
public class HomeBannerAction extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow this order, and the private constructor reads the array by these same
    // indexes.
    sViewsWithIds.put(ViewIds.clRating, 1);
    sViewsWithIds.put(ViewIds.ratingCl, 2);
    sViewsWithIds.put(ViewIds.ratingContainer, 3);
    sViewsWithIds.put(ViewIds.ratingMedia, 4);
    sViewsWithIds.put(ViewIds.ratingTv, 5);
  }

  @NonNull
  public final ConstraintLayout clRating;
  @NonNull
  public final ConstraintLayout ratingCl;
  @NonNull
  public final LinearLayout ratingContainer;
  @NonNull
  public final HPMediaView ratingMedia;
  @NonNull
  public final HPTextView ratingTv;

  private long mDirtyFlags = -1L;

  public HomeBannerAction(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at index 0 and the five ids above at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeBannerAction(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.clRating = (ConstraintLayout) bindings[1];
    this.ratingCl = (ConstraintLayout) bindings[2];
    this.ratingContainer = (LinearLayout) bindings[3];
    this.ratingMedia = (HPMediaView) bindings[4];
    this.ratingTv = (HPTextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks the binding as pending; requestRebind schedules executeBindings,
      // which sets the flag back to zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HomeBannerAction inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBannerAction inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBannerAction>inflateInternal(inflater, LayoutIds.viewHpRating, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBannerAction inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerAction bind(@NonNull View view) {
    // Binds a view that is already inflated, passing the rating layout id so the lookup binds it
    // as that layout.
    return (HomeBannerAction) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.viewHpRating);
  }
}
