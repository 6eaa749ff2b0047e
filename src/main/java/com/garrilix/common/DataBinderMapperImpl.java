/*
 * Data binding looks up this module's binding classes here. getDataBinder turns a layout resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the "layout/<name>_0" string for that layout, and builds the matching BindingImpl. getLayoutId
 * goes the other way, from a tag string to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names a variable id through InnerBrLookup. The lookup tables and the tag
 * strings in the switch have to list the same layouts: an id in the first table with no switch
 * case gives null, and a mismatched tag string throws.
 */
package com.garrilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.ActivityWbLayoutBindingImpl;
import com.garrilix.common.databinding.FragmentLogOutBindingImpl;
import com.garrilix.common.databinding.LayoutBaseTitlebarBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;
import com.garrilix.common.databinding.VideoTipsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the tagged root views of this module's data-binding layouts to their binding classes,
 * and lists the mappers of the libraries the module depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout of another module.
   */
  private static final int LAYOUT_ACTIVITYWBLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTLOGOUT = 2;

  private static final int LAYOUT_LAYOUTBASETITLEBAR = 3;

  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 4;

  private static final int LAYOUT_VIDEOTIPSVIEW = 5;

  /**
   * Keys are R.layout ids and values the local constants above, one entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wb_layout, LAYOUT_ACTIVITYWBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_titlebar, LAYOUT_LAYOUTBASETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_tips_view, LAYOUT_VIDEOTIPSVIEW);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the lookup gives 0, so null is returned and the layout is left to
    // the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws rather than returning null, so the view
      // is not handed on to the other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWBLAYOUT: {
          // Only the "_0" tag is accepted: a root tagged "layout/activity_wb_layout_0" builds
          // ActivityWbLayoutBindingImpl, and any other tag on this layout throws below.
          if ("layout/activity_wb_layout_0".equals(tag)) {
            return new ActivityWbLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wb_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASETITLEBAR: {
          if ("layout/layout_base_titlebar_0".equals(tag)) {
            return new LayoutBaseTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTPAGE: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOTIPSVIEW: {
          if ("layout/video_tips_view_0".equals(tag)) {
            return new VideoTipsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_tips_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several root views (merge), so after the tag check this returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; a missing tag still throws, as in the
      // single-view case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 5 is not in the table, and SparseArray.get then returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids to variable names; must match com.garrilix.common.BR. 0, "_all", stands for every
   * variable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "errorText");
      sKeys.put(3, "transparentBg");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the tag string, with the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as
     * keys. For example, "layout/video_tips_view_0" gives R.layout.video_tips_view, and
     * getDataBinder maps that id to LAYOUT_VIDEOTIPSVIEW, so the id goes back to the right case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_wb_layout_0", R.layout.activity_wb_layout);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/layout_base_titlebar_0", R.layout.layout_base_titlebar);
      sKeys.put("layout/layout_default_page_0", R.layout.layout_default_page);
      sKeys.put("layout/video_tips_view_0", R.layout.video_tips_view);
    }
  }
}
