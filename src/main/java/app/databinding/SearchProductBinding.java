/*
 * Gives typed access to the five views of a search product row and builds itself from the
 * search_product layout, either by inflating it or by binding an existing view. The public
 * constructor has mapBindings collect the root and the ids in sViewsWithIds into a six-slot array.
 * The private constructor casts each slot into its field, then tags the root and schedules a first
 * bind. That bind only clears the dirty flag, as the binding has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for search_product: no variables; the views that SearchProductWidget reads.
 */
public class SearchProductBinding extends ViewDataBinding {
  /**
   * Null means no included layouts, so no nested bindings are built.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers 1 to 5 must match the indexes read in the private constructor; slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.actionIcon, 1);
    sViewsWithIds.put(app.R.id.cardRoot, 2);
    sViewsWithIds.put(app.R.id.iconView, 3);
    sViewsWithIds.put(app.R.id.imageView, 4);
    sViewsWithIds.put(app.R.id.tvProduct, 5);
  }

  @NonNull
  public final HPIconTextView actionIcon;
  @NonNull
  public final ConstraintLayout cardRoot;
  @NonNull
  public final HPIconTextView iconView;
  @NonNull
  public final HPImageView imageView;
  @NonNull
  public final HPTextView tvProduct;

  /**
   * Starts with all bits set, so a binding counts as pending from creation.
   */
  private long mDirtyFlags = -1L;

  public SearchProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots: the root and the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast fails with ClassCastException if the layout's view under that id has another type;
    // an id absent from the layout leaves its field null.
    this.actionIcon = (HPIconTextView) bindings[1];
    this.cardRoot = (ConstraintLayout) bindings[2];
    this.iconView = (HPIconTextView) bindings[3];
    this.imageView = (HPImageView) bindings[4];
    this.tvProduct = (HPTextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, setting the dirty flag and scheduling the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Ignores the id and value and returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here, inflating search_product through the given component.
    return ViewDataBinding.<SearchProductBinding>inflateInternal(inflater, app.R.layout.search_product, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductBinding bind(@NonNull View view) {
    // Binds a view already inflated from search_product; the cast assumes the library maps that
    // layout to this class.
    return (SearchProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.search_product);
  }
}
