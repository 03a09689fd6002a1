/*
 * Data binding for activity_scratch_card_detailed_v2: a static table gives each view id a slot,
 * mapBindings walks the view tree once to fill an array of slots, and the private constructor
 * casts each slot into its field. The layout has no variables or observed fields, so every binding
 * hook does nothing: nothing is ever pending, and setVariable accepts no id.
 */
package com.zomato.android.zcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.zcommons.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

/**
 * Binding of activity_scratch_card_detailed_v2, the animated scratch card page: its background
 * image, the card (its snippet under the scratch layer of its cover) and the close button. It binds
 * no variables.
 */
public class ActivityScratchCardDetailedV2Binding extends ViewDataBinding {
  /**
   * Maps each view id to a slot number; each number must match the index the constructor casts
   * from, and slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_bg_image, 1);
    sViewsWithIds.put(R.id.animated_card_container, 2);
    sViewsWithIds.put(R.id.card_view, 3);
    sViewsWithIds.put(R.id.rounded_layout, 4);
    sViewsWithIds.put(R.id.snippet_container, 5);
    sViewsWithIds.put(R.id.scratch_layout, 6);
    sViewsWithIds.put(R.id.overlay_image, 7);
    sViewsWithIds.put(R.id.scratch_view, 8);
    sViewsWithIds.put(R.id.close_button_top, 9);
  }

  @NonNull
  public final ImageView cardBgImage;
  @NonNull
  public final FrameLayout animatedCardContainer;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final FrameLayout roundedLayout;
  @NonNull
  public final FrameLayout snippetContainer;
  @NonNull
  public final FrameLayout scratchLayout;
  @NonNull
  public final ImageView overlayImage;
  @NonNull
  public final ZScratchViewV2 scratchView;
  @NonNull
  public final ZIconFontTextView closeButtonTop;

  public ActivityScratchCardDetailedV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root at 0 plus the nine ids. The null means the layout has no
    // included layouts to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityScratchCardDetailedV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of local observable fields, since none are declared.
    super(bindingComponent, root, 0);
    this.cardBgImage = (ImageView) bindings[1];
    this.animatedCardContainer = (FrameLayout) bindings[2];
    this.cardView = (CardView) bindings[3];
    this.roundedLayout = (FrameLayout) bindings[4];
    this.snippetContainer = (FrameLayout) bindings[5];
    this.scratchLayout = (FrameLayout) bindings[6];
    this.overlayImage = (ImageView) bindings[7];
    this.scratchView = (ZScratchViewV2) bindings[8];
    this.closeButtonTop = (ZIconFontTextView) bindings[9];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id, telling the caller the variable was not taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
