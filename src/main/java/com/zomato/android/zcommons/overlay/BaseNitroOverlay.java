/*
 * Shows one of several full-area overlay states over the content beneath it: a progress bar, a
 * no-content view, a shimmer placeholder or a custom layout, or hides itself when the data's
 * overlay type is 0. A caller hands in a NitroOverlayData through setItem or setItemAnimated, and
 * applyData picks the state from the overlay type. The first time a stub-backed view is needed,
 * its ViewStub is inflated, and the inflate listener stores the view and calls refreshViews.
 * refreshViews copies the size and progress-bar types from the data, updates every child's
 * visibility and then resizes the overlay once it has been laid out. Most paths read the data
 * field, so they need setItem to have been called first.
 */
package com.zomato.android.zcommons.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.zomato.android.zcommons.DimenRes;
import com.zomato.android.zcommons.IdRes;
import com.zomato.android.zcommons.LayoutRes;
import com.zomato.android.zcommons.StyleableRes;
import com.zomato.android.zcommons.ThemeColorRes;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.nocontentview.NoContentViewData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.AtomicConstants;
import com.zomato.ui.atomiclib.atom.AnimatedShimmerFrameLayout;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.utils.rv.Bindable;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.ColorResources;

import java.util.List;

public class BaseNitroOverlay<T extends NitroOverlayData>
    extends FrameLayout
    implements Bindable<T> {
  /**
   * 0 gives the large progress bar and 1 gives the small one; any other value also gives the large
   * size in updateLayoutHeight.
   */
  private int progressBarType = 0;
  /**
   * Chooses the height rule in updateLayoutHeight. It comes from the XML attribute (2 by default),
   * then from setSizeType, and each refreshViews replaces it with the data's value.
   */
  private int sizeType;
  private int progressBarMargin = AtomicLibInit.getDimensionPixelSize(AtomicConstants.progress_bar_margin);

  private ViewStub noContentStub;

  private ViewStub shimmerStub;

  private ShimmerView shimmerView;

  private ViewStub customStub;

  private FrameLayout customContainer;

  private ClickListener refreshListener;

  private int backgroundColor;

  private ProgressBar progressBar;

  private OverlayClickListener clickListener;

  // Layout height calculations
  private int screenHeight = ViewUtils2.getScreenHeight(getContext());

  /**
   * Reused by each updateLayoutHeight call rather than allocated per layout pass.
   */
  private Rect globalVisibleRect = new Rect();

  /**
   * Static, so once one overlay computes the size-type-4 height, every instance shares it.
   * MIN_VALUE means it has not been computed yet.
   */
  private static int cachedDefaultHeight = Integer.MIN_VALUE;

  private T data;

  protected NoContentView noContentView;

  /**
   * Replaced by setNoContentViewData whenever a no-content state is shown.
   */
  protected NoContentViewData noContentViewData = new NoContentViewData(1);

  public BaseNitroOverlay(Context context) {
    this(context, null);
  }

  public BaseNitroOverlay(Context context, int sizeType) {
    this(context);
    setSizeType(sizeType);
  }

  /**
   * Used in place of a null refresh listener. It passes the current data to the
   * OverlayClickListener and does nothing when no such listener is set.
   */
  private ClickListener defaultRefreshClickListener = new ClickListener() {
    @Override
    public void onClick(View v) {
      if (clickListener == null) {
        return;
      }
      clickListener.onOverlayClick(data);
    }
  };

  @Override
  public void setItem(T data) {
    this.data = data;
    applyData();
  }

  /**
   * The animators are started here rather than by the caller. Only the out animator's end hides
   * the view.
   */
  public void setItemAnimated(T data, Animator inAnimator, Animator outAnimator) {
    this.data = data;
    applyDataAnimated(inAnimator, outAnimator);
  }

  public BaseNitroOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);

    readStyleAttributes(context, attrs);
    initViews(context);
  }

  public BaseNitroOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    readStyleAttributes(context, attrs);
    initViews(context);
  }

  public BaseNitroOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    readStyleAttributes(context, attrs);
    initViews(context);
  }

  /**
   * A valid color resource wins over the data's plain color. The resource lookup gives null when
   * there is no usable resource.
   */
  private int getBackgroundColor() {
    Integer colorFromRes = getBackgroundColorFromDimen();
    // Requires data to be set. For example, if backgroundColorRes is 0, the lookup returns null
    // and the data's plain backgroundColor is used.
    return colorFromRes != null ? colorFromRes : data.getBackgroundColor();
  }

  private Integer getBackgroundColorFromDimen() {
    // MIN_VALUE, 0 and -1 all count as "no resource". Any other id is resolved, and if the lookup
    // throws, the error is logged and null is returned.
    if (data.backgroundColorRes != Integer.MIN_VALUE && data.backgroundColorRes != 0
        && data.backgroundColorRes != -1) {
      try {
        return getContext().getColor(data.backgroundColorRes);
      } catch (Throwable t) {
        AtomicLibInit.logException(t);
      }
    }

    return null;
  }

  // region Main Code
  private void readStyleAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.BaseNitroOverlay);
    // When the attribute is absent, size type 2 (wrap content) is used.
    sizeType = a.getInt(StyleableRes.BaseNitroOverlay_overlaySizeType, 2);
    backgroundColor = a.getInt(
        StyleableRes.BaseNitroOverlay_overlayBackgroundColor,
        ViewUtils2.getColorFromAttr(getContext(), ThemeColorRes.colorBackground));
    // Must come after all reads, because the TypedArray is returned to a shared pool.
    a.recycle();
  }

  private void showNoContentView() {
    // A ViewStub can be inflated only once, so the null check guards against a second inflate.
    // Later calls only refresh.
    if (noContentView == null) {
      noContentStub.setOnInflateListener(
          new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) { noContentView = (NoContentView) inflated;
              refreshViews();
            }
          });
      noContentStub.inflate();
    } else {
      refreshViews();
    }
  }

  private void showShimmerView() {
    if (shimmerView == null) {
      shimmerStub.setOnInflateListener(new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
          shimmerView = (ShimmerView) inflated;
          refreshViews();
        }
      });

      shimmerStub.inflate();
    } else {
      refreshViews();
    }
  }

  private void showCustomView() {
    if (customContainer == null) {
      customStub.setOnInflateListener(this::onCustomViewInflated);

      customStub.inflate();
    } else {
      refreshViews();
    }
  }

  private void initViews(Context context) {
    // Attaches the layout's children (progress bar and stubs) directly to this FrameLayout, which
    // is why the findViewById calls below succeed.
    LayoutInflater.from(context).inflate(LayoutRes.layout_nitro_overlay, this, true);

    // Consumes clicks so they don't reach the views below the overlay
    setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

          }
        });

    progressBar = findViewById(IdRes.progress_bar);
    noContentStub = findViewById(IdRes.no_content_view_stub);
    shimmerStub = findViewById(IdRes.shimmer_view_stub);
    customStub = findViewById(IdRes.custom_view_stub);

    // Uses the style attribute color until setItem replaces it with the data's color.
    setBackgroundColor(backgroundColor);

    scheduleLayoutUpdate();
    applyRefreshListener();
  }

  private void onCustomViewInflated(ViewStub stub, View view) {
    customContainer = (FrameLayout) view;
    refreshViews();
  }

  private void applyData() {
    // Overlay type 0, or no data at all, hides the overlay and pauses any shimmers in the custom
    // container.
    if (data == null || data.getOverlayType() == 0) {
      hideCustomContainer();
      setVisibility(View.GONE);
      return;
    }

    setVisibility(View.VISIBLE);
    setBackgroundColor(getBackgroundColor());

    // Stub-backed states may need an inflate first, and their inflate listener calls refreshViews.
    // The progress-bar state is always in the layout, so it refreshes directly.
    if (data.isNoContentType()) {
      showNoContentView();
    } else if (data.isCustomType()) {
      showCustomView();
    } else if (data.isShimmerType()) {
      showShimmerView();
    } else {
      refreshViews();
    }
  }

  private void applyDataAnimated(Animator inAnimator, Animator outAnimator) {
    // When hiding, visibility turns GONE only when the out animation ends, so the content fades
    // out while still visible. A cancelled animation leaves the overlay shown, and each listener
    // removes itself so repeated calls do not stack listeners.
    if (data == null || data.getOverlayType() == 0) {
      outAnimator.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
              super.onAnimationCancel(animator);
              outAnimator.removeListener(this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);

              setVisibility(View.GONE);
              outAnimator.removeListener(this);
            }
          });

      outAnimator.start();
      return;
    }

    setVisibility(View.VISIBLE);
    // The in animation starts before any stub is inflated, so the overlay animates in while its
    // content is being set up.
    inAnimator.start();

    setBackgroundColor(getBackgroundColor());

    if (data.isNoContentType()) {
      showNoContentView();
    } else if (data.isCustomType()) {
      showCustomView();
    } else if (data.isShimmerType()) {
      showShimmerView();
    } else {
      refreshViews();
    }
  }

  private void hideCustomContainer() {
    if (customContainer != null) {
      ViewUtils2.pauseShimmers(customContainer);
    }
  }

  /**
   * Every child gets updated, so whichever views are not selected by the overlay type are hidden
   * or have their shimmer stopped or paused.
   */
  private void updateAllViews() {
    updateProgressBar();
    updateShimmer();
    updateNoContentView();
    updateCustomView();
  }

  private void updateNoContentView() {
    boolean isNoContent = data.isNoContentType();
    if (noContentView != null) {
      if (isNoContent) {
        // applyNoContentViewData, called next, sets the background again from the theme's
        // colorBackground, so that later color is the one left showing.
        noContentView.setBackgroundColor(data.getBackgroundColor());

        setNoContentViewData(data.getNoContentViewData());
        // The data's listener is normally null, in which case defaultRefreshClickListener is
        // installed.
        setCustomRefreshViewClickListener(data.getRefreshViewClickListener());
        onNoContentShown();
      }

      noContentView.setVisibility(isNoContent ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Hook for subclasses, called each time the no-content state is applied to an inflated view.
   */
  protected void onNoContentShown() {}

  private void updateProgressBar() {
    boolean isProgress = data.isProgressBarType();
    if (progressBar != null) {
      progressBar.setVisibility(isProgress ? View.VISIBLE : View.GONE);
    }
  }

  private void updateShimmer() {
    boolean isShimmer = data.isShimmerType();
    if (shimmerView != null) {
      shimmerView.setVisibility(isShimmer ? View.VISIBLE : View.GONE);
      if (isShimmer) {
        // The theme highlight color takes priority when shimmerEnabled is true. Otherwise a
        // nonzero shimmerColor is applied, and with neither set, the ShimmerView keeps its current
        // color.
        if (data.isShimmerEnabled()) {
          shimmerView.setShimmerColor(ResourceUtils.getColor(getContext(), ColorResources.shimmer_highlight_color));
        } else if (data.getShimmerColor() != 0) {
          shimmerView.setShimmerColor(data.getShimmerColor());
        }

        shimmerView.setBackgroundColor(getBackgroundColor());
        shimmerView.setShimmerLayout(data.getShimmerLayout());
        shimmerView.playChildAnimation(com.zomato.android.zcommons.utils.ShimmerUtils.getChildAnimation(),
            IdRes.shimmer_animated_child);

        int shimmerTemplateId = data.getShimmerTemplateRes();

        // A template array resource takes priority over the list of template strings. Both are
        // written into the child with id k0.
        if (shimmerTemplateId != 0) {
          shimmerView.setChildTextArrayRes(shimmerTemplateId, IdRes.k0);
        } else {
          List<String> shimmerTemplates = data.getShimmerTemplates();

          if (shimmerTemplates != null) {
            shimmerView.setChildTextPhrases(shimmerTemplates, IdRes.k0);
          }
        }

        // 0 means "not set", so the child color is then left as it is.
        if (data.getShimmerChildColor() != 0) {
          applyShimmerChildColor(shimmerView, data.getShimmerChildColor());
        }
        shimmerView.startShimmer();
      } else {
        shimmerView.stopShimmer();
      }
    }
  }

  private void updateCustomView() {
    boolean isCustom = data.isCustomType();
    if (customContainer != null) {
      customContainer.setVisibility(isCustom ? View.VISIBLE : View.GONE);
      // The custom layout id comes from the data's shimmerLayout value.
      if (isCustom) {
        int layoutId = data.getShimmerLayout();

        Object id = customContainer.getTag();
        // The container's tag remembers which layout is already inside it. Showing the same layout
        // again resumes its shimmers instead of inflating it a second time.
        if (id instanceof Integer && (Integer) id == layoutId) {
          ViewUtils2.resumeShimmers(customContainer);
          return;
        }

        // The view is inflated with attachToRoot false so it gets the container's layout params
        // but is not added yet. It is added only after the old content has been removed.
        View customView = LayoutInflater.from(getContext())
                .inflate(
                        layoutId,
                        customContainer,
                        false
                );
        if (customView instanceof AnimatedShimmerFrameLayout) {
          ViewUtils2.setUpAnimatedShimmer((AnimatedShimmerFrameLayout) customView, DimenRes.animated_shimmer_size
          );
        } else if (customView instanceof ViewGroup) {
          ViewUtils2.setUpShimmerChildren((ViewGroup) customView);
        }

        customContainer.removeAllViews();
        customContainer.addView(customView);
        // Recording the id here is what lets the reuse check above skip the next inflate.
        customContainer.setTag(layoutId);
      } else {
        ViewUtils2.pauseShimmers(customContainer);
      }
    }
  }

  private void setNoContentViewData(NoContentViewData data) {
    this.noContentViewData = data;

    applyNoContentViewData();
  }

  private void refreshViews() {
    // These values from the data replace any size or progress-bar type set earlier through
    // setSizeType or setProgressBarType.
    sizeType = this.data.getSizeType();
    progressBarType = this.data.getProgressBarType();
    updateAllViews();
    scheduleLayoutUpdate();
  }

  /**
   * Applying NoContentViewData
   */
  private void applyNoContentViewData() {
    if (noContentView != null) {
      // Size type 2 is the wrap-content case, so the no-content view switches to a wrap-content
      // layout to match.
      if (sizeType == 2) {
        noContentView.applyWrapContentLayout();
      }
      noContentView.setBackgroundColor(
          com.zomato.sushilib.utils.theme.ThemeColors.getColorFromAttr(
              noContentView.getContext(), ThemeColorRes.colorBackground));
      noContentView.setItem(this.noContentViewData);
    }
  }

  /**
   * Applying click listener of refresh to no content view
   */
  private void applyRefreshListener() {
    if (refreshListener != null && noContentView != null) {
      noContentView.setOnRefreshClickListener(refreshListener);
    }
  }

  /**
   * Applying shimmer child color, it's recursive
   */
  private void applyShimmerChildColor(ViewGroup viewGroup, int color) {
    // Walks the tree depth first. A ShimmerChildView is recolored and its own children are not
    // visited, while other ViewGroups are searched further down.
    if (viewGroup == null) {
      return;
    }

    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View view = viewGroup.getChildAt(i);

      if (view == null) {
        continue;
      }

      if (view instanceof ShimmerChildView) {
        view.setBackgroundColor(color);
      } else if (view instanceof ViewGroup) {
        applyShimmerChildColor((ViewGroup) view, color);
      }
    }
  }

  private void scheduleLayoutUpdate() {
    // Before the first layout, the visible rect and the layout params are not final, so the resize
    // waits for the next global layout.
    if (ViewCompat.isLaidOut(this)) {
      updateLayoutHeight();
    } else {
      this.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              // Removed first so the listener runs only once per schedule.
              getViewTreeObserver().removeOnGlobalLayoutListener(this);

              // A zero size, as when the overlay is GONE, skips the resize.
              if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                updateLayoutHeight();
              }
            }
          });
    }
  }

  private void updateLayoutHeight() {
    this.getGlobalVisibleRect(globalVisibleRect);
    // The height from the view's top edge down to the bottom of the screen. For example, with
    // screenHeight 2000 and top 300, visibleHeight is 1700.
    int visibleHeight = screenHeight - globalVisibleRect.top;
    ViewGroup.LayoutParams params = this.getLayoutParams();
    if (params != null) {
      // 1 fills down to the screen bottom, 2 and 3 wrap content, 4 uses twice the offset
      // dimension, 5 uses the full screen height, 6 adds one offset to visibleHeight, and other
      // values leave the height unchanged. For example, with visibleHeight 1700 and an offset of
      // 100, case 6 gives 1800 and case 4 gives 200.
      switch (sizeType) {
        case 1:
          {
            params.height = visibleHeight;
            break;
          }
        case 2:
        case 3:
          {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            params.height = -2;
            break;
          }
        case 4:
          {
            if (cachedDefaultHeight == Integer.MIN_VALUE) {
              cachedDefaultHeight =
                      getContext().getResources().getDimensionPixelOffset(AtomicConstants.overlay_height_offset) * 2;
            }

            params.height = cachedDefaultHeight;
            break;
          }
        case 5:
          {
            params.height = screenHeight;
            break;
          }
        case 6:
          {
            params.height =
                    visibleHeight
                            + getContext().getResources().getDimensionPixelOffset(AtomicConstants.overlay_height_offset);
            break;
          }
        default:
          {
            break;
          }
      }
    }

    setLayoutParams(params);

    // The large size is the fallback for progressBarType values other than 0 and 1.
    int width = AtomicLibInit.getDimensionPixelSize(DimenRes.progress_bar_size_large);
    if (progressBarType == 1) {
      width = AtomicLibInit.getDimensionPixelSize(DimenRes.progress_bar_size_small);
    } else if (progressBarType == 0) {
      width = AtomicLibInit.getDimensionPixelSize(DimenRes.progress_bar_size_large);
    }

    // The progress bar is a square of that width, centred, with equal top and bottom margins.
    FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
    params1.width = width;
    params1.height = width;
    params1.gravity = Gravity.CENTER;
    params1.bottomMargin = params1.topMargin = progressBarMargin;
    progressBar.setLayoutParams(params1);
  }

  // endregion

  // region Getters

  public T getData() {
    return data;
  }

  @Deprecated
  public NoContentView getNoContentView() {
    return noContentView;
  }

  public int getOverlayType() {
    return data.getOverlayType();
  }

  public int getProgressBarType() {
    return progressBarType;
  }

  public ClickListener getRefreshViewClickListener() {
    return refreshListener;
  }

  public int getSizeType() {
    return sizeType;
  }

  // endregion

  // region Setters

  /**
   * Set click listener for refresh view in NoContentView
   */
  @Deprecated
  public void setCustomRefreshViewClickListener(ClickListener listener) {
    // A null listener is replaced by defaultRefreshClickListener, so the refresh button then
    // reports through OverlayClickListener.
    this.refreshListener = listener == null ? defaultRefreshClickListener : listener;
    applyRefreshListener();
  }

  /**
   * change the text color of message in no content view
   */
  public void setMessageColor(int messageColor) {
    noContentView.setMessageTextColor(messageColor);
  }

  /**
   * set common click listener for refresh view
   */
  public void setOverlayClickInterface(OverlayClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Changes the type on the shared data object itself, so the new type also stays on that data.
   * With no data set, the call does nothing.
   */
  public void setOverlayType(int overlayType) {
    if (data != null) {
      data.setOverlayType(overlayType);
      applyData();
    }
  }

  /**
   * Set the type of progress bar to be displayed
   */
  public void setProgressBarType(int progressBarType) {
    // Takes effect on the next resize, and the next refreshViews replaces it with the data's
    // value.
    this.progressBarType = progressBarType;
    scheduleLayoutUpdate();
  }

  /**
   * Set button color in no content view
   */
  public void setRefreshButtonColor(int refreshButtonColor) {
    noContentView.setRefreshButtonTextColor(refreshButtonColor);
  }

  /**
   * set the size type of the overlay
   */
  public void setSizeType(int sizeType) {
    // Like setProgressBarType, this is replaced with the data's size type on the next
    // refreshViews.
    this.sizeType = sizeType;
    scheduleLayoutUpdate();
  }

  // endregion

  // region Click Interface

  public interface OverlayClickListener<P extends NitroOverlayData> {
    void onOverlayClick(P nitroOverlayData);
  }

  // endregion
}
