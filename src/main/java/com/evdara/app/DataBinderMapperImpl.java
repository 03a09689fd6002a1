/*
 * Binds the root view of each listed layout to its binding class. getDataBinder turns a layout
 * resource id into a private number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against that layout's expected tag, and constructs the matching binding class. getLayoutId goes
 * the other way, from a tag string to a resource id, through TAGS. Layouts with several root views
 * and BR ids are not handled here and give null. The base adapters' mapper is returned as the only
 * dependency.
 */
package com.evdara.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.ActivityHyperpureHomeBindingImpl;

/**
 * The app module's mapper: the bindings of the layouts that com.evdara.app's own screens set, and
 * of the layouts of the app.databinding bindings that com.elsavo.app's mapper does not list (each
 * bound by its written Impl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are private switch keys, one per layout. SparseIntArray.get returns 0 for a missing key,
   * so each key must stay above 0 for the > 0 test in getDataBinder to tell a listed layout from
   * an unlisted one. Each key must also differ from the others, since every key is a case label.
   */
  private static final int LAYOUT_ACTIVITYELSAVOHOME = 1;

  private static final int LAYOUT_CARDACTIONSLAYOUT = 2;

  private static final int LAYOUT_CARDIMAGE = 3;

  private static final int LAYOUT_CARDTEXT = 4;

  private static final int LAYOUT_CHECKOUTSUMMARY = 5;

  private static final int LAYOUT_FEEDITEMLAYOUT = 6;

  private static final int LAYOUT_GRIDITEM = 7;

  private static final int LAYOUT_HOMESECTION2 = 8;

  private static final int LAYOUT_ICON = 9;

  private static final int LAYOUT_ICON4 = 10;

  private static final int LAYOUT_ICONACTION2 = 11;

  private static final int LAYOUT_ICONROW = 12;

  private static final int LAYOUT_ICONTEXTLAYOUT = 13;

  private static final int LAYOUT_IMAGETEXT4 = 14;

  private static final int LAYOUT_IMAGETEXT5 = 15;

  private static final int LAYOUT_IMAGETEXTROW = 16;

  private static final int LAYOUT_ITEMINFO = 17;

  private static final int LAYOUT_LISTONLY = 18;

  /**
   * The numbering follows no order: 28 sits among 1 to 27. A key only needs to be positive and
   * unlike the others, because it is used only as a lookup value and a case label.
   */
  private static final int LAYOUT_LISTACTION = 28;

  private static final int LAYOUT_MEDIACARD = 19;

  private static final int LAYOUT_PAYMENTITEM = 20;

  private static final int LAYOUT_PRODUCTDETAIL2 = 21;

  private static final int LAYOUT_RESTAURANTCARDLAYOUT = 22;

  private static final int LAYOUT_SUMMARYROWLAYOUT = 23;

  private static final int LAYOUT_SWITCHROW = 24;

  private static final int LAYOUT_TOOLBARICON = 25;

  private static final int LAYOUT_WEBPAGE = 26;

  private static final int LAYOUT_ZOOMIMAGE = 27;

  /**
   * Maps a layout resource id to its key above. The capacity of 28 matches the 28 layouts put in
   * the static block; the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  /**
   * Maps each root view's tag, the layout name wrapped as "layout/<name>_0", to the layout's
   * resource id; getLayoutId reads it, and getDataBinder compares against the same strings.
   */
  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(28);

  static {
    // Every layout appears once here, once in TAGS and once as a switch case. A layout added to
    // only one or two of these places is either skipped as unknown or fails with no matching case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elsavo_home, LAYOUT_ACTIVITYELSAVOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_actions_layout, LAYOUT_CARDACTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_image, LAYOUT_CARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_text, LAYOUT_CARDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_summary, LAYOUT_CHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_layout, LAYOUT_FEEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item, LAYOUT_GRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_section_2, LAYOUT_HOMESECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon, LAYOUT_ICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_4, LAYOUT_ICON4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_action_2, LAYOUT_ICONACTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_row, LAYOUT_ICONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_text_layout, LAYOUT_ICONTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text_4, LAYOUT_IMAGETEXT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text_5, LAYOUT_IMAGETEXT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text_row, LAYOUT_IMAGETEXTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_only, LAYOUT_LISTONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_action, LAYOUT_LISTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_card, LAYOUT_MEDIACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_item, LAYOUT_PAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_2, LAYOUT_PRODUCTDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restaurant_card_layout, LAYOUT_RESTAURANTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_row_layout, LAYOUT_SUMMARYROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_row, LAYOUT_SWITCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_icon, LAYOUT_TOOLBARICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_page, LAYOUT_WEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoom_image, LAYOUT_ZOOMIMAGE);
    // The tag strings must match the strings the switch compares against character for character;
    // a mismatch makes getLayoutId answer 0 for that tag.
    TAGS.put("layout/activity_elsavo_home_0", R.layout.activity_elsavo_home);
    TAGS.put("layout/card_actions_layout_0", R.layout.card_actions_layout);
    TAGS.put("layout/card_image_0", R.layout.card_image);
    TAGS.put("layout/card_text_0", R.layout.card_text);
    TAGS.put("layout/checkout_summary_0", R.layout.checkout_summary);
    TAGS.put("layout/feed_item_layout_0", R.layout.feed_item_layout);
    TAGS.put("layout/grid_item_0", R.layout.grid_item);
    TAGS.put("layout/home_section_2_0", R.layout.home_section_2);
    TAGS.put("layout/icon_0", R.layout.icon);
    TAGS.put("layout/icon_4_0", R.layout.icon_4);
    TAGS.put("layout/icon_action_2_0", R.layout.icon_action_2);
    TAGS.put("layout/icon_row_0", R.layout.icon_row);
    TAGS.put("layout/icon_text_layout_0", R.layout.icon_text_layout);
    TAGS.put("layout/image_text_4_0", R.layout.image_text_4);
    TAGS.put("layout/image_text_5_0", R.layout.image_text_5);
    TAGS.put("layout/image_text_row_0", R.layout.image_text_row);
    TAGS.put("layout/item_info_0", R.layout.item_info);
    TAGS.put("layout/list_only_0", R.layout.list_only);
    TAGS.put("layout/list_action_0", R.layout.list_action);
    TAGS.put("layout/media_card_0", R.layout.media_card);
    TAGS.put("layout/payment_item_0", R.layout.payment_item);
    TAGS.put("layout/product_detail_2_0", R.layout.product_detail_2);
    TAGS.put("layout/restaurant_card_layout_0", R.layout.restaurant_card_layout);
    TAGS.put("layout/summary_row_layout_0", R.layout.summary_row_layout);
    TAGS.put("layout/switch_row_0", R.layout.switch_row);
    TAGS.put("layout/toolbar_icon_0", R.layout.toolbar_icon);
    TAGS.put("layout/web_page_0", R.layout.web_page);
    TAGS.put("layout/zoom_image_0", R.layout.zoom_image);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId gives 0 from the lookup, so the method skips the switch and returns
    // null, meaning this mapper does not bind that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what the switch checks, so a root view without one cannot be matched and fails
      // at once.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      // For example, R.layout.activity_elsavo_home looks up key 1 and lands here. Only the exact
      // tag "layout/activity_elsavo_home_0" builds the binding; any other tag throws
      // IllegalArgumentException, which names the tag received.
      case LAYOUT_ACTIVITYELSAVOHOME: {
        if ("layout/activity_elsavo_home_0".equals(tag)) {
          // This layout's binding comes from the binding package imported at the top, while every
          // other case builds a class from app.databinding.
          return new ActivityHyperpureHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_elsavo_home is invalid. Received: " + tag);
      }
      // Binding class names do not follow layout names one for one: card_actions_layout builds
      // CardActionsBindingImpl, and card_image builds CardImageBinding4Impl. Each case names its
      // class by hand, so renaming a class or a layout means editing its case.
      case LAYOUT_CARDACTIONSLAYOUT: {
        if ("layout/card_actions_layout_0".equals(tag)) {
          return new app.databinding.CardActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_actions_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CARDIMAGE: {
        if ("layout/card_image_0".equals(tag)) {
          return new app.databinding.CardImageBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_image is invalid. Received: " + tag);
      }
      case LAYOUT_CARDTEXT: {
        if ("layout/card_text_0".equals(tag)) {
          return new app.databinding.CardTextBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_text is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTSUMMARY: {
        if ("layout/checkout_summary_0".equals(tag)) {
          return new app.databinding.CheckoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_summary is invalid. Received: " + tag);
      }
      case LAYOUT_FEEDITEMLAYOUT: {
        if ("layout/feed_item_layout_0".equals(tag)) {
          return new app.databinding.FeedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_GRIDITEM: {
        if ("layout/grid_item_0".equals(tag)) {
          return new app.databinding.GridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMESECTION2: {
        if ("layout/home_section_2_0".equals(tag)) {
          return new app.databinding.HomeSectionBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_2 is invalid. Received: " + tag);
      }
      case LAYOUT_ICON: {
        if ("layout/icon_0".equals(tag)) {
          return new app.databinding.IconBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon is invalid. Received: " + tag);
      }
      case LAYOUT_ICON4: {
        if ("layout/icon_4_0".equals(tag)) {
          return new app.databinding.IconBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_4 is invalid. Received: " + tag);
      }
      case LAYOUT_ICONACTION2: {
        if ("layout/icon_action_2_0".equals(tag)) {
          return new app.databinding.IconActionBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_action_2 is invalid. Received: " + tag);
      }
      case LAYOUT_ICONROW: {
        if ("layout/icon_row_0".equals(tag)) {
          return new app.databinding.IconRowBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_row is invalid. Received: " + tag);
      }
      case LAYOUT_ICONTEXTLAYOUT: {
        if ("layout/icon_text_layout_0".equals(tag)) {
          return new app.databinding.IconTextBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_text_layout is invalid. Received: " + tag);
      }
      case LAYOUT_IMAGETEXT4: {
        if ("layout/image_text_4_0".equals(tag)) {
          return new app.databinding.ImageTextBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_text_4 is invalid. Received: " + tag);
      }
      case LAYOUT_IMAGETEXT5: {
        if ("layout/image_text_5_0".equals(tag)) {
          return new app.databinding.ImageTextBinding5Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_text_5 is invalid. Received: " + tag);
      }
      case LAYOUT_IMAGETEXTROW: {
        if ("layout/image_text_row_0".equals(tag)) {
          return new app.databinding.ImageTextRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_text_row is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINFO: {
        if ("layout/item_info_0".equals(tag)) {
          return new app.databinding.ItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
      }
      case LAYOUT_LISTONLY: {
        if ("layout/list_only_0".equals(tag)) {
          return new app.databinding.ListOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_only is invalid. Received: " + tag);
      }
      case LAYOUT_LISTACTION: {
        if ("layout/list_action_0".equals(tag)) {
          return new app.databinding.ListActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_action is invalid. Received: " + tag);
      }
      case LAYOUT_MEDIACARD: {
        if ("layout/media_card_0".equals(tag)) {
          return new app.databinding.MediaCardBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_card is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTITEM: {
        if ("layout/payment_item_0".equals(tag)) {
          return new app.databinding.PaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRODUCTDETAIL2: {
        if ("layout/product_detail_2_0".equals(tag)) {
          return new app.databinding.ProductDetailBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_2 is invalid. Received: " + tag);
      }
      case LAYOUT_RESTAURANTCARDLAYOUT: {
        if ("layout/restaurant_card_layout_0".equals(tag)) {
          return new app.databinding.RestaurantCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurant_card_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYROWLAYOUT: {
        if ("layout/summary_row_layout_0".equals(tag)) {
          return new app.databinding.SummaryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_row_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SWITCHROW: {
        if ("layout/switch_row_0".equals(tag)) {
          return new app.databinding.SwitchRowBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_row is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARICON: {
        if ("layout/toolbar_icon_0".equals(tag)) {
          return new app.databinding.ToolbarIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_icon is invalid. Received: " + tag);
      }
      case LAYOUT_WEBPAGE: {
        if ("layout/web_page_0".equals(tag)) {
          return new app.databinding.WebPageBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_page is invalid. Received: " + tag);
      }
      case LAYOUT_ZOOMIMAGE: {
        if ("layout/zoom_image_0".equals(tag)) {
          return new app.databinding.ZoomImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zoom_image is invalid. Received: " + tag);
      }
      }
    }
    // Reached only for layouts missing from the lookup, since every key above has its own case
    // that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A layout with several root views gets null for every layout id, so none of the layouts above
    // can be bound that way.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/grid_item_0" gives
    // R.layout.grid_item.
    Integer id = tag == null ? null : TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id has a name here, so every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There is exactly one dependency, the base adapters' mapper, which is why the list is sized
    // for one entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
