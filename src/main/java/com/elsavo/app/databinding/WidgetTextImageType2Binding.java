/*
 * Data-binding class for the widget_text_image_type2 layout, which has no variables; it exposes
 * fifteen id-bearing views as fields. mapBindings fills an array whose slots come from
 * sViewsWithIds, with slot 0 being the root, and the private constructor copies those slots into
 * fields. The dirty-flag methods only track whether the first rebind has run, because there are no
 * expressions to evaluate.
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
import android.widget.LinearLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
/**
 * Binding for widget_text_image_type2: no variables; the views that HpTextImageType2WidgetView reads.
 */
public class WidgetTextImageType2Binding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to a slot from 1 to 15, leaving slot 0 for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.imageOverlay, 1);
    sViewsWithIds.put(app.R.id.imageOverlayIcon, 2);
    sViewsWithIds.put(app.R.id.imageView, 3);
    sViewsWithIds.put(app.R.id.textContainer, 4);
    sViewsWithIds.put(app.R.id.cardContainer, 5);
    sViewsWithIds.put(app.R.id.headingTagView, 6);
    sViewsWithIds.put(app.R.id.headingText, 7);
    sViewsWithIds.put(app.R.id.primaryCtaContainer, 8);
    sViewsWithIds.put(app.R.id.primaryCtaSpacer, 9);
    sViewsWithIds.put(app.R.id.primaryCtaView, 10);
    sViewsWithIds.put(app.R.id.rightCta1Icon, 11);
    sViewsWithIds.put(app.R.id.rightCta1Image, 12);
    sViewsWithIds.put(app.R.id.rightCta2Image, 13);
    sViewsWithIds.put(app.R.id.subHeading2Text, 14);
    sViewsWithIds.put(app.R.id.subHeadingText, 15);
  }

  @NonNull
  public final HPRoundedImageView imageOverlay;
  @NonNull
  public final HPIconTextView imageOverlayIcon;
  @NonNull
  public final HPRoundedImageView imageView;
  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final LinearLayout cardContainer;
  @NonNull
  public final HPIconTextView headingTagView;
  @NonNull
  public final HPTextView headingText;
  @NonNull
  public final LinearLayout primaryCtaContainer;
  @NonNull
  public final View primaryCtaSpacer;
  @NonNull
  public final HPIconTextView primaryCtaView;
  @NonNull
  public final HPIconTextView rightCta1Icon;
  @NonNull
  public final HPImageView rightCta1Image;
  @NonNull
  public final HPImageView rightCta2Image;
  @NonNull
  public final StaticTextView subHeading2Text;
  @NonNull
  public final HPTextView subHeadingText;

  /**
   * Any non-zero value means a rebind is pending; the value is set to 0x1 by invalidateAll and
   * cleared by executeBindings.
   */
  private long mDirtyFlags = -1L;

  public WidgetTextImageType2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the 15 mapped ids plus the root slot, and the count must change whenever sViewsWithIds
    // does.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private WidgetTextImageType2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
        // Fields are assigned slots 5 to 15 first and then 1 to 4. The order has no effect,
        // because each final field reads its own fixed slot once.
        this.cardContainer = (android.widget.LinearLayout) bindings[5];
        this.headingTagView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6];
        this.headingText = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7];
        this.primaryCtaContainer = (android.widget.LinearLayout) bindings[8];
        this.primaryCtaSpacer = (android.view.View) bindings[9];
        this.primaryCtaView = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10];
        this.rightCta1Icon = (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11];
        this.rightCta1Image = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[12];
        this.rightCta2Image = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13];
        this.subHeading2Text = (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[14];
        this.subHeadingText = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15];
    this.imageOverlay = (HPRoundedImageView) bindings[1];
    this.imageOverlayIcon = (HPIconTextView) bindings[2];
    this.imageView = (HPRoundedImageView) bindings[3];
    this.textContainer = (LinearLayout) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs once.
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
    // Reports every variable id as accepted while storing nothing, since the layout has no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The only work of a rebind is clearing the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static WidgetTextImageType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetTextImageType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Builds the binding through ViewDataBinding's inflation path using the
    // widget_text_image_type2 layout id; the component may be null.
    return ViewDataBinding.<WidgetTextImageType2Binding>inflateInternal(inflater, app.R.layout.widget_text_image_type2, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetTextImageType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTextImageType2Binding bind(@NonNull View view) {
    // Looks up the binding class by layout id and casts the result, so the view must be a root
    // inflated from widget_text_image_type2.
    return (WidgetTextImageType2Binding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.widget_text_image_type2);
  }
}
