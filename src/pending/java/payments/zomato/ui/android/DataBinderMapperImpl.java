/*
 * Maps data-binding layouts to binding classes for the androidx data binding library.
 * getDataBinder turns a layout resource id into an internal index through layoutIds, checks the
 * root view's tag, and builds the matching binding. getLayoutId goes the other way, from a tag to
 * a layout id, and convertBrIdToString names binding variable ids. collectDependencies adds the
 * base adapters mapper so that its bindings are also consulted.
 */
package payments.zomato.ui.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.RenameditemHeaderLayoutRenamedBindingImpl;

import resources.LayoutResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an unknown id, so the internal indices start at 1.
   */
  private static final int LAYOUT_RENAMEDITEM_HEADER_LAYOUT_RENAMED = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutResources.renameditem_header_layout_renamed, LAYOUT_RENAMEDITEM_HEADER_LAYOUT_RENAMED);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brIdStrings.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the header layout id yields 1; any other id yields 0, and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RENAMEDITEM_HEADER_LAYOUT_RENAMED: {
          // The tag must match this string exactly; any other tag throws IllegalArgumentException
          // naming the tag received.
          if ("layout/renameditem_header_layout_renamed_0".equals(tag)) {
            return new RenameditemHeaderLayoutRenamedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for renameditem_header_layout_renamed is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This switch has no cases, so after the tag check the method returns null for every layout
    // id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag, the same value that layoutIds gives for an unknown
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  private static class BrIdNames {
    /**
     * Index 0 holds "_all". Ids outside 0 to 13 return null from SparseArray.get.
     */
    static final SparseArray<String> brIdStrings = new SparseArray<String>(14);
    static {
      brIdStrings.put(0, "_all");
      brIdStrings.put(1, "actionText");
      brIdStrings.put(2, "actionTextVisibility");
      brIdStrings.put(3, "bottomMargin");
      brIdStrings.put(4, "countryId");
      brIdStrings.put(5, "imageUrl");
      brIdStrings.put(6, "onActionClickListener");
      brIdStrings.put(7, "showImageView");
      brIdStrings.put(8, "showSeparator");
      brIdStrings.put(9, "sidePadding");
      brIdStrings.put(10, "subTitle");
      brIdStrings.put(11, "subTitleVisibility");
      brIdStrings.put(12, "title");
      brIdStrings.put(13, "viewmodel");
    }
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);
    static {
      layoutIdsByTag.put("layout/renameditem_header_layout_renamed_0", LayoutResources.renameditem_header_layout_renamed);
    }
  }
}
