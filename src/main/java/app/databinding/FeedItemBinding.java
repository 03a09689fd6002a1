/*
 * Abstract data-binding class for a feed item card. The constructor receives the inflated views
 * from a generated subclass and publishes them as public final fields, and the static inflate
 * methods load the feed item layout through ViewDataBinding. After inflation, callers reach the
 * card, images, icon texts, lists, shimmer layouts and media view through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class FeedItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView backgroundMcv;

    @NonNull
    public final HPIconTextView knowMoreCta;

    @NonNull
    public final LinearLayout offerCtaLl;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final HPImageView thumbnail;

  @NonNull
  public final HPIconTextView titleIcon;

  @NonNull
  public final HPIconTextView actionIconOne;

  @NonNull
  public final HPIconTextView actionIconTwo;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final HPIconTextView ratingIcon;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final HPImageView badgeImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final HPIconTextView footerIcon;

  @NonNull
  public final HPImageView logoImage;

  @NonNull
  public final HPMediaView mediaView;

  /**
   * Argument order matters because many parameters share a type: three HPIconTextView views follow
   * thumbnail in a row, and two ShimmerFrameLayout views are passed. Swapping any of them compiles
   * but binds the wrong views.
   */
  protected FeedItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, MaterialCardView cardView, HPImageView thumbnail,
      HPIconTextView titleIcon, HPIconTextView actionIconOne, HPIconTextView actionIconTwo,
      LinearLayout tagsContainer, HPIconTextView ratingIcon, RecyclerView itemsList,
      HPImageView badgeImage, ShimmerFrameLayout shimmerLayout, HPIconTextView footerIcon,
      View bottomDivider, HPImageView contentImage, HPMediaView mediaView,
      ConstraintLayout footerLayout
            , MaterialCardView backgroundMcv
            , HPIconTextView knowMoreCta
            , LinearLayout offerCtaLl
            , ShimmerFrameLayout shimmerSfl) {
    super(_bindingComponent, _root, _localFieldCount);
        // The four views added at the end of the parameter list are assigned first. Assignment
        // order has no effect, since each final field is set exactly once.
        this.backgroundMcv = backgroundMcv;
        this.knowMoreCta = knowMoreCta;
        this.offerCtaLl = offerCtaLl;
        this.shimmerSfl = shimmerSfl;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.titleIcon = titleIcon;
    this.actionIconOne = actionIconOne;
    this.actionIconTwo = actionIconTwo;
    this.tagsContainer = tagsContainer;
    this.ratingIcon = ratingIcon;
    this.itemsList = itemsList;
    this.badgeImage = badgeImage;
    this.shimmerLayout = shimmerLayout;
    this.footerIcon = footerIcon;
    // logoImage takes the contentImage argument, which comes right after bottomDivider, not the
    // badgeImage argument.
    this.logoImage = contentImage;
    this.mediaView = mediaView;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers do not need the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedItemBinding>inflateInternal(inflater, resources.LayoutIds.feedItemLayout, root, attachToRoot, component);
  }
}
