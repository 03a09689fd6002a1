/*
 * Holds final references to the views of the home order summary layout and inflates that layout
 * through ViewDataBinding. A subclass resolves every view and passes it to the constructor in one
 * long positional list. The constructor copies those views into two sets of fields, one set marked
 * @NonNull and one without annotations. The class keeps no state other than these view references
 * and what ViewDataBinding itself holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class HomeOrderSummaryBinding extends ViewDataBinding {

    @NonNull
    public final View viewLine;

    @NonNull
    public final HPImageView deleteHiv;

    @NonNull
    public final HPIconTextView deliveryHitv;

    @NonNull
    public final HPTextView newPriceHtv;

    @NonNull
    public final HorizontalScrollView offerHsv;

    @NonNull
    public final HPTextView oldPriceHtv;

    @NonNull
    public final HPTextView priceLabelHtv;

    @NonNull
    public final HPTextView quantityHtv;

    @NonNull
    public final HPTextView quantityLabelHtv;

    @NonNull
    public final Group quantityViewGp;

    /**
     * titleHtv and titleText are distinct fields with distinct arguments, so changing the text of
     * one leaves the other as it was.
     */
    @NonNull
    public final HPTextView titleHtv;

    @NonNull
    public final ConstraintLayout bulkInfoCl;

    @NonNull
    public final ConstraintLayout contentCl;
  public final ConstraintLayout rootLayout;

  public final HPIconTextView tagIcon;

  public final LinearLayout bodyLayout;

  public final ConstraintLayout headerLayout;

  /**
   * This is the binding of a nested layout, not a View, so its own views are reached through its
   * fields.
   */
  public final ShimmerPlaceholderBinding defaultShimmer;

  public final HPImageView thumbnailImage;

  public final HPIconTextView actionIcon;

  public final HPTextView titleText;

  public final HPTextView subtitleText;

  public final HorizontalScrollView scrollView;

  public final LinearLayout detailsLayout;

  public final HPTextView priceText;

  public final HPTextView discountText;

  public final HPImageView badgeImage;

  public final HPTextView statusText;

  public final HPTextView timeText;

  public final Group groupItems;

  public final HPStepperView stepper;

  public final HPTextView summaryText;

  public final View divider;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order, ending with
   * bulkInfoCl through viewLine after divider. Swapping two views of the same type, such as
   * priceText and discountText, still compiles but wires each field to the wrong widget.
   */
  protected HomeOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier actionsBarrier, ConstraintLayout rootLayout, HPIconTextView tagIcon,
      LinearLayout bodyLayout, ConstraintLayout headerLayout,
      ShimmerPlaceholderBinding defaultShimmer, HPImageView thumbnailImage,
      HPIconTextView actionIcon, HPTextView titleText, HPTextView subtitleText,
      HorizontalScrollView scrollView, LinearLayout detailsLayout, HPTextView priceText,
      HPTextView discountText, HPImageView badgeImage, HPTextView statusText, HPTextView timeText,
      Barrier ratingBarrier, Group groupItems, Space reserveSpacer, Space reviewSpacer,
      HPStepperView stepper, HPTextView summaryText, HPTextView trailingText, View divider
            , ConstraintLayout bulkInfoCl
            , ConstraintLayout contentCl
            , HPImageView deleteHiv
            , HPIconTextView deliveryHitv
            , HPTextView newPriceHtv
            , HorizontalScrollView offerHsv
            , HPTextView oldPriceHtv
            , HPTextView priceLabelHtv
            , HPTextView quantityHtv
            , HPTextView quantityLabelHtv
            , Group quantityViewGp
            , HPTextView titleHtv
            , View viewLine) {
    // The root view and the count of observed local fields go to ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
        // Every final field must be assigned exactly once here or the class does not compile.
        // Because of that, the order of these assignments does not affect the result.
        this.viewLine = viewLine;
        this.deleteHiv = deleteHiv;
        this.deliveryHitv = deliveryHitv;
        this.newPriceHtv = newPriceHtv;
        this.offerHsv = offerHsv;
        this.oldPriceHtv = oldPriceHtv;
        this.priceLabelHtv = priceLabelHtv;
        this.quantityHtv = quantityHtv;
        this.quantityLabelHtv = quantityLabelHtv;
        this.quantityViewGp = quantityViewGp;
        this.titleHtv = titleHtv;
        this.bulkInfoCl = bulkInfoCl;
        this.contentCl = contentCl;
    this.rootLayout = rootLayout;
    this.tagIcon = tagIcon;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.defaultShimmer = defaultShimmer;
    this.thumbnailImage = thumbnailImage;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.detailsLayout = detailsLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.badgeImage = badgeImage;
    this.statusText = statusText;
    this.timeText = timeText;
    this.groupItems = groupItems;
    this.stepper = stepper;
    this.summaryText = summaryText;
    this.divider = divider;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates, so this is the form callers
   * normally use.
   */
  public static HomeOrderSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOrderSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.homeOrderSummary under root, attaching it when attachToRoot is true, and
    // returns the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.homeOrderSummary, root, attachToRoot, component);
  }
}
