/*
 * Maps layout resource IDs and view tags to the binding classes for four layouts in this module,
 * and turns numeric binding variable IDs into names. getDataBinder turns the resource ID into a
 * private constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the
 * one expected tag string before it builds the matching binding. getLayoutId goes the other way,
 * from tag to resource ID, using LayoutIdHolder. convertBrIdToString reads InnerBrLookup, and
 * collectDependencies returns mapper instances from four other packages.
 */
package com.zomato.android.zmediakit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.zmediakit.databinding.ActivitySelectAlbumBindingImpl;
import com.zomato.android.zmediakit.databinding.ActivitySelectMediaBindingImpl;
import com.zomato.android.zmediakit.databinding.ItemSelectAlbumBindingImpl;
import com.zomato.android.zmediakit.databinding.ItemSelectMediaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYSELECTALBUM = 1;

  private static final int LAYOUT_ACTIVITYSELECTMEDIA = 2;

  private static final int LAYOUT_ITEMSELECTALBUM = 3;

  private static final int LAYOUT_ITEMSELECTMEDIA = 4;

  /**
   * Capacity 4 matches the four layouts put in below; it is only an initial size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_album, LAYOUT_ACTIVITYSELECTALBUM);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_media, LAYOUT_ACTIVITYSELECTMEDIA);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_album, LAYOUT_ITEMSELECTALBUM);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_media, LAYOUT_ITEMSELECTMEDIA);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New mapper instances are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.item_select_media maps to 4 and reaches the item_select_media case; any
    // resource ID not registered above gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELECTALBUM: {
          // The tag must name variant _0 exactly; any other tag on a known layout throws
          // IllegalArgumentException.
          if("layout/activity_select_album_0".equals(tag)) {
            return new ActivitySelectAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMEDIA: {
          if("layout/activity_select_media_0".equals(tag)) {
            return new ActivitySelectMediaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTALBUM: {
          if("layout/item_select_album_0".equals(tag)) {
            return new ItemSelectAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMEDIA: {
          if("layout/item_select_media_0".equals(tag)) {
            return new ItemSelectMediaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_media is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The holder class is loaded, and its map filled, on first use.
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty view array returns null at once.
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout this only rejects a first view with no tag; every path then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown ID gives null, the default SparseArray.get returns for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * ID 0 is the catch-all _all entry and IDs 1 to 47 follow in case-sensitive alphabetical
     * order, so the 48 entries fill IDs 0 through 47 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionButtonText");
      sKeys.put(2, "albumName");
      sKeys.put(3, "backButtonVisibility");
      sKeys.put(4, "backgroundColor");
      sKeys.put(5, "bottomMargin");
      sKeys.put(6, "cameraTranslationY");
      sKeys.put(7, "constrainedToBottom");
      sKeys.put(8, "controlsShowHideTouchListener");
      sKeys.put(9, "controlsVisibility");
      sKeys.put(10, "dimensionRatio");
      sKeys.put(11, "errorVisibility");
      sKeys.put(12, "fullScreenButtonVisibility");
      sKeys.put(13, "genericErrorString");
      sKeys.put(14, "height");
      sKeys.put(15, "markerData");
      sKeys.put(16, "muteButtonBackground");
      sKeys.put(17, "muteButtonBottomMargin");
      sKeys.put(18, "muteButtonText");
      sKeys.put(19, "muteButtonVisibility");
      sKeys.put(20, "orientationLandscape");
      sKeys.put(21, "parentClipRadius");
      sKeys.put(22, "parentPaddingForStroke");
      sKeys.put(23, "parentStrokeColor");
      sKeys.put(24, "pausePlayRewindForwardTouchListener");
      sKeys.put(25, "permissionsGranted");
      sKeys.put(26, "playPauseButtonText");
      sKeys.put(27, "playPauseButtonVisibility");
      sKeys.put(28, "playVisibility");
      sKeys.put(29, "progressVisibility");
      sKeys.put(30, "retryString");
      sKeys.put(31, "seekbarData");
      sKeys.put(32, "seekbarTimeString");
      sKeys.put(33, "seekbarVisibility");
      sKeys.put(34, "selected");
      sKeys.put(35, "selectedMediaCount");
      sKeys.put(36, "shouldShowCameraInGallery");
      sKeys.put(37, "thumbImage");
      sKeys.put(38, "thumbImageDisplayOption");
      sKeys.put(39, "thumbImageScaleTypeAfterLoading");
      sKeys.put(40, "thumbImageScaleTypeBeforeLoading");
      sKeys.put(41, "thumbImageVisibility");
      sKeys.put(42, "topMargin");
      sKeys.put(43, "totalTimeString");
      sKeys.put(44, "videoClipRadius");
      sKeys.put(45, "viewModel");
      sKeys.put(46, "viewmodel");
      sKeys.put(47, "visiblity");
    }
  }

  private static class LayoutIdHolder {
      /**
       * The keys are the same tag strings that getDataBinder checks, so getLayoutId and
       * getDataBinder accept the same tags.
       */
      static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);
      static {
        layoutIds.put("layout/activity_select_album_0", R.layout.activity_select_album);
        layoutIds.put("layout/activity_select_media_0", R.layout.activity_select_media);
        layoutIds.put("layout/item_select_album_0", R.layout.item_select_album);
        layoutIds.put("layout/item_select_media_0", R.layout.item_select_media);
      }
  }
}
