/*
 * Holds the settings a BaseNitroOverlay reads to choose and style its state: the overlay type,
 * size type, progress-bar type, colors, shimmer layout and templates, and the no-content data. The
 * overlay type number picks the state: 1 is no content, 2 is progress bar, 3 is shimmer and 4 is
 * custom, and the default 0 makes the overlay hide itself. The object also serves as a recycler
 * item with a fixed content key and id.
 */
package com.zomato.android.zcommons.overlay;

import com.zomato.android.zcommons.ColorRes;
import com.zomato.android.zcommons.nocontentview.NoContentViewData;
import com.zomato.android.zcommons.recyclerview.BetterAdapter;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.utils.AppearanceProvider;

import java.util.List;

public class NitroOverlayData extends CustomRecyclerViewData implements BetterAdapter.AdapterItem {

  @Deprecated protected ClickListener refreshClickListener;

  /**
   * 2 makes the overlay wrap its content.
   */
  protected int sizeType = 2;
  protected int progressBarType = 0;
  protected int overlayType = 0;
  /**
   * Chosen from the dark-mode setting when the object is created, so a later theme change does not
   * update an existing instance.
   */
  protected int backgroundColor =
          AppearanceProvider.INSTANCE.isDarkMode()
                  ? ResourceUtils.getColor(ColorRes.overlay_background_dark)
                  : ResourceUtils.getColor(ColorRes.overlay_background_light);
  /**
   * Defaults to 0, which the overlay treats as "no resource", so backgroundColor is used instead.
   */
  protected int backgroundColorRes;

  /**
   * 0 means "not set" for the shimmer color, child color and template resource, and the overlay
   * skips each of them in that case.
   */
  protected int shimmerColor = 0;
  protected int shimmerChildColor = 0;
  /**
   * Also serves as the layout id for the custom overlay type.
   */
  protected int shimmerLayout = 0;
  protected int shimmerTemplateRes = 0;

  private List<String> shimmerTemplates = null;
  private boolean shimmerEnabled = false;
  protected NoContentViewData noContentViewData = new NoContentViewData(1);

  public NitroOverlayData(int type) {
    super(type);
  }

  public NitroOverlayData() {
    super(1015);
  }

  @Deprecated
  public void setRefreshClickListener(ClickListener clickListener) {
    this.refreshClickListener = clickListener;
  }

  public void setNoContentViewType(int buttonType) {
    // Changes the current NoContentViewData object in place, so a replacement passed to
    // setNoContentViewData must be set before calling this.
    this.noContentViewData.setPosition(buttonType);
  }

  public void setNoContentViewData(NoContentViewData noContentViewData) {
    this.noContentViewData = noContentViewData;
  }

  public void setOverlayType(int overlayType) {
    this.overlayType = overlayType;
  }

  public void setProgressBarType(int progressBarType) {
    this.progressBarType = progressBarType;
  }

  public void setShimmerLayout(int shimmerLayout) {
    this.shimmerLayout = shimmerLayout;
  }

  public void setSizeType(int sizeType) {
    this.sizeType = sizeType;
  }

  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  @Deprecated
  public ClickListener getRefreshViewClickListener() {
    return refreshClickListener;
  }

  public NoContentViewData getNoContentViewData() {
    return noContentViewData;
  }

  public int getOverlayType() {
    return overlayType;
  }

  public int getProgressBarType() {
    return progressBarType;
  }

  @Override
  public String getContentKey() {
    // The key and id are constants, so every instance reports the same values to the adapter.
    return "NITRO_OVERLAY_DATA";
  }

  @Override
  public String getId() {
    return "NITRO_OVERLAYDATA_BETTER_ADAPTER_ID";
  }

  public int getShimmerChildColor() {
    return shimmerChildColor;
  }

  public int getShimmerColor() {
    return shimmerColor;
  }

  public int getShimmerLayout() {
    return shimmerLayout;
  }

  public List<String> getShimmerTemplates() {
    return shimmerTemplates;
  }

  public int getShimmerTemplateRes() {
    return shimmerTemplateRes;
  }

  public int getSizeType() {
    return sizeType;
  }

  public boolean isShimmerEnabled() {
    return shimmerEnabled;
  }

  public boolean isNoContentType() {
    return overlayType == 1;
  }
  public boolean isProgressBarType() {
    return overlayType == 2;
  }

  boolean isShimmerType() {
    return overlayType == 3;
  }

  boolean isCustomType() {
    return overlayType == 4;
  }
}
