package com.evdara.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityHyperpureHomeBindingImpl;

/**
 * The app module's mapper: the bindings of the layouts that com.evdara.app's own screens set.
 * It also binds view_hp_toolbar (HPToolbarView), while com.elsavo.app's mapper waits, and the
 * layouts of two home widgets: the reward step (adapter_item_hp_reward_v2) and the generic banner
 * (adapter_item_hp_generic_banner_type1).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYELSAVOHOME = 1;

  private static final int LAYOUT_VIEWHPTOOLBAR = 2;

  private static final int LAYOUT_ADAPTERITEMHPREWARDV2 = 3;

  private static final int LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE1 = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elsavo_home, LAYOUT_ACTIVITYELSAVOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_toolbar, LAYOUT_VIEWHPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_hp_reward_v2, LAYOUT_ADAPTERITEMHPREWARDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_hp_generic_banner_type1, LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ACTIVITYELSAVOHOME) {
        if ("layout/activity_elsavo_home_0".equals(tag)) {
          return new ActivityHyperpureHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_elsavo_home is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_VIEWHPTOOLBAR) {
        if ("layout/view_hp_toolbar_0".equals(tag)) {
          return new app.databinding.OrderSummaryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_toolbar is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_ADAPTERITEMHPREWARDV2) {
        if ("layout/adapter_item_hp_reward_v2_0".equals(tag)) {
          return new app.databinding.IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_reward_v2 is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE1) {
        if ("layout/adapter_item_hp_generic_banner_type1_0".equals(tag)) {
          return new app.databinding.MediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type1 is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/view_hp_toolbar_0".equals(tag)) {
      return R.layout.view_hp_toolbar;
    }
    if ("layout/adapter_item_hp_reward_v2_0".equals(tag)) {
      return R.layout.adapter_item_hp_reward_v2;
    }
    if ("layout/adapter_item_hp_generic_banner_type1_0".equals(tag)) {
      return R.layout.adapter_item_hp_generic_banner_type1;
    }
    return "layout/activity_elsavo_home_0".equals(tag) ? R.layout.activity_elsavo_home : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
