/*
 * Holds typed references to the views of the hp_cart_v2_tab layout: two parallel sets of tab views
 * (a container view, image, media view, title and subtitle each), plus rootContainer and
 * tabsContainer. The public constructor collects them into a 13-slot array through mapBindings,
 * and the private constructor casts each slot into a final field. No data is bound. The dirty flag
 * only records that a pass was requested, and executeBindings just clears it.
 */
package com.elsavo.app.databinding;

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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding for hp_cart_v2_tab: no variables; the views that HPCartV2TabWidgetView reads.
 */
public class HpCartV2TabBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the twelve ids take slots 1 to 12 in alphabetical order of their names,
    // so tab2Media, for example, is slot 9 and is read from bindings[9].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.rootContainer, 1);
    sViewsWithIds.put(app.R.id.tab1, 2);
    sViewsWithIds.put(app.R.id.tab1Image, 3);
    sViewsWithIds.put(app.R.id.tab1Media, 4);
    sViewsWithIds.put(app.R.id.tab1Subtitle, 5);
    sViewsWithIds.put(app.R.id.tab1Title, 6);
    sViewsWithIds.put(app.R.id.tab2, 7);
    sViewsWithIds.put(app.R.id.tab2Image, 8);
    sViewsWithIds.put(app.R.id.tab2Media, 9);
    sViewsWithIds.put(app.R.id.tab2Subtitle, 10);
    sViewsWithIds.put(app.R.id.tab2Title, 11);
    sViewsWithIds.put(app.R.id.tabsContainer, 12);
  }

  @NonNull
  public final ConstraintLayout rootContainer;
  @NonNull
  public final View tab1;
  @NonNull
  public final HPImageView tab1Image;
  @NonNull
  public final HPMediaView tab1Media;
  @NonNull
  public final HPTextView tab1Subtitle;
  @NonNull
  public final HPTextView tab1Title;
  @NonNull
  public final View tab2;
  @NonNull
  public final HPImageView tab2Image;
  @NonNull
  public final HPMediaView tab2Media;
  @NonNull
  public final HPTextView tab2Subtitle;
  @NonNull
  public final HPTextView tab2Title;
  @NonNull
  public final ConstraintLayout tabsContainer;

  /**
   * Starts non-zero so a fresh binding counts as pending; invalidateAll narrows it to 0x1 and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public HpCartV2TabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private HpCartV2TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view class in the layout; a mismatch throws ClassCastException
    // during construction, and no binding is returned.
    this.rootContainer = (ConstraintLayout) bindings[1];
    this.tab1 = (View) bindings[2];
    this.tab1Image = (HPImageView) bindings[3];
    this.tab1Media = (HPMediaView) bindings[4];
    this.tab1Subtitle = (HPTextView) bindings[5];
    this.tab1Title = (HPTextView) bindings[6];
    this.tab2 = (View) bindings[7];
    this.tab2Image = (HPImageView) bindings[8];
    this.tab2Media = (HPMediaView) bindings[9];
    this.tab2Subtitle = (HPTextView) bindings[10];
    this.tab2Title = (HPTextView) bindings[11];
    this.tabsContainer = (ConstraintLayout) bindings[12];
    ((View) bindings[0]).setTag(null);
    // The root's tag is cleared and then this binding is stored on it, so bind on the same view
    // finds this instance.
    setRootTag(root);
    // Schedules the first pass, which only clears the flag.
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
    // Accepts any id and stores nothing; no view reads a variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registered 0 observed fields, so no change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view is written.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HpCartV2TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HpCartV2TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates hp_cart_v2_tab through the data binding library, adding the root to root only when
    // attachToRoot is true.
    return ViewDataBinding.<HpCartV2TabBinding>inflateInternal(inflater, app.R.layout.hp_cart_v2_tab, root, attachToRoot, component);
  }

  @NonNull
  public static HpCartV2TabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpCartV2TabBinding bind(@NonNull View view) {
    // The view must be the root of an hp_cart_v2_tab inflation, or the cast fails.
    return (HpCartV2TabBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_cart_v2_tab);
  }
}
