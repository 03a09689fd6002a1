/*
 * Wraps an inflated notify pop-up and keeps direct references to its nine id-bearing views: three
 * layout containers, four texts, an icon and a cancel image. The static inflate and bind methods
 * resolve the layout through LayoutIds.viewHpNotifyPopUp. The constructor then reads the views
 * from the array that mapBindings fills from sViewsWithIds. No variables exist, so the dirty-flag
 * cycle only sets and clears one bit.
 */
package app.ui.binding;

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
import app.melneren.LayoutIds;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_notify_pop_up: no variables; the notify pop-up's icon, texts, call to action and cancel button.
 */
public class ViewHpNotifyPopUpBinding2 extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the alphabetical order of the ids, from 1 to 9, and the constructor reads the
    // same slots back.
    sViewsWithIds.put(ViewIds.bottomCtaHtv, 1);
    sViewsWithIds.put(ViewIds.btnCancel, 2);
    sViewsWithIds.put(ViewIds.containerCl, 3);
    sViewsWithIds.put(ViewIds.descriptionCl, 4);
    sViewsWithIds.put(ViewIds.descriptionSubtitleHtv, 5);
    sViewsWithIds.put(ViewIds.descriptionTitleHtv, 6);
    sViewsWithIds.put(ViewIds.ivIcon, 7);
    sViewsWithIds.put(ViewIds.titleHtv, 8);
    sViewsWithIds.put(ViewIds.wrapperCl, 9);
  }

  @NonNull
  public final HPTextView bottomCtaHtv;
  @NonNull
  public final HPImageView btnCancel;
  @NonNull
  public final ConstraintLayout containerCl;
  @NonNull
  public final ConstraintLayout descriptionCl;
  @NonNull
  public final HPTextView descriptionSubtitleHtv;
  @NonNull
  public final HPTextView descriptionTitleHtv;
  @NonNull
  public final HPImageView ivIcon;
  @NonNull
  public final HPTextView titleHtv;
  @NonNull
  public final ConstraintLayout wrapperCl;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ViewHpNotifyPopUpBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots hold the root in slot 0 and the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewHpNotifyPopUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast assumes the view with that id has that type. Any mismatch throws
    // ClassCastException while the binding is built.
    this.bottomCtaHtv = (HPTextView) bindings[1];
    this.btnCancel = (HPImageView) bindings[2];
    this.containerCl = (ConstraintLayout) bindings[3];
    this.descriptionCl = (ConstraintLayout) bindings[4];
    this.descriptionSubtitleHtv = (HPTextView) bindings[5];
    this.descriptionTitleHtv = (HPTextView) bindings[6];
    this.ivIcon = (HPImageView) bindings[7];
    this.titleHtv = (HPTextView) bindings[8];
    // wrapperCl comes from its own id in slot 9 and is a different slot from the root in slot 0.
    this.wrapperCl = (ConstraintLayout) bindings[9];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so that bind or DataBindingUtil.getBinding on the root
    // returns this instance.
    setRootTag(root);
    // Leaves one pass pending, which requestRebind schedules for a later frame.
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
      // executePendingBindings skips executeBindings while this is false.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so every id is accepted and nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expression writes to the views. Clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ViewHpNotifyPopUpBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpNotifyPopUpBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout named by LayoutIds.viewHpNotifyPopUp, which is also the id that bind
    // checks against.
    return ViewDataBinding.<ViewHpNotifyPopUpBinding2>inflateInternal(inflater, LayoutIds.viewHpNotifyPopUp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpNotifyPopUpBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpNotifyPopUpBinding2 bind(@NonNull View view) {
    // Wraps a view already inflated from the same layout id instead of inflating a new one.
    return (ViewHpNotifyPopUpBinding2) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.viewHpNotifyPopUp);
  }
}
