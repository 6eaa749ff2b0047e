/*
 * Maps this module's data-binding layouts to their binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a small local code through layoutCodes. The
 * view's tag string is then checked against the expected tag before the matching binding is
 * constructed. getLayoutId does the reverse lookup from tag to resource id, and
 * collectDependencies supplies three other mappers so layouts from those libraries resolve too.
 */
package com.example.library_mvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.ActivityReplaceFragmentBindingImpl;
import com.example.library_mvvm.databinding.TitleBarBindingImpl;
import com.example.library_mvvm.databinding.TitleBarTransparentBlackBindingImpl;
import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBindingImpl;
import com.example.library_mvvm.databinding.TitleBarWhiteBindingImpl;
import com.example.library_mvvm.databinding.ToolTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout has no binding here.
   */
  private static final int LAYOUT_ACTIVITYREPLACEFRAGMENT = 1;

  private static final int LAYOUT_TITLEBAR = 2;

  private static final int LAYOUT_TITLEBARTRANSPARENTBLACK = 3;

  private static final int LAYOUT_TITLEBARTRANSPARENTWHITE = 4;

  private static final int LAYOUT_TITLEBARWHITE = 5;

  private static final int LAYOUT_TOOLTITLEBAR = 6;

  /**
   * Maps each R.layout id to its local code; it is filled once in the static block and only read
   * afterwards.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(6);

  static {
    layoutCodes.put(R.layout.activity_replace_fragment, LAYOUT_ACTIVITYREPLACEFRAGMENT);
    layoutCodes.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    layoutCodes.put(R.layout.title_bar_transparent_black, LAYOUT_TITLEBARTRANSPARENTBLACK);
    layoutCodes.put(R.layout.title_bar_transparent_white, LAYOUT_TITLEBARTRANSPARENTWHITE);
    layoutCodes.put(R.layout.title_bar_white, LAYOUT_TITLEBARWHITE);
    layoutCodes.put(R.layout.tool_title_bar, LAYOUT_TOOLTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.title_bar gives 2 and reaches the LAYOUT_TITLEBAR case, while an unknown
    // layout id gives 0, skips the block and returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREPLACEFRAGMENT: {
          // The tag must equal this exact string, including the _0 suffix; any other tag throws
          // IllegalArgumentException naming the value received.
          if ("layout/activity_replace_fragment_0".equals(tag)) {
            return new ActivityReplaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARTRANSPARENTBLACK: {
          if ("layout/title_bar_transparent_black_0".equals(tag)) {
            return new TitleBarTransparentBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_transparent_black is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARTRANSPARENTWHITE: {
          if ("layout/title_bar_transparent_white_0".equals(tag)) {
            return new TitleBarTransparentWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_transparent_white is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARWHITE: {
          if ("layout/title_bar_white_0".equals(tag)) {
            return new TitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_white is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLTITLEBAR: {
          if ("layout/tool_title_bar_0".equals(tag)) {
            return new ToolTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a null or empty array this returns null; otherwise it checks only the first view's tag,
    // and after that check it returns null for every layout.
    if(views == null || views.length == 0) {
      return null;
    }
      int localizedLayoutId = layoutCodes.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the same "not found" value layoutCodes uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/title_bar_0" returns R.layout.title_bar, unboxed from the map's Integer.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the only entry in brIdNames.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, which let the runtime resolve layouts
    // belonging to those libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built only when convertBrIdToString first
   * touches it.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to layout id. Its keys must stay identical to the tags checked
   * in getDataBinder, or getLayoutId and binding creation would disagree.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);

    static {
      layoutIdsByTag.put("layout/activity_replace_fragment_0", R.layout.activity_replace_fragment);
      layoutIdsByTag.put("layout/title_bar_0", R.layout.title_bar);
      layoutIdsByTag.put("layout/title_bar_transparent_black_0", R.layout.title_bar_transparent_black);
      layoutIdsByTag.put("layout/title_bar_transparent_white_0", R.layout.title_bar_transparent_white);
      layoutIdsByTag.put("layout/title_bar_white_0", R.layout.title_bar_white);
      layoutIdsByTag.put("layout/tool_title_bar_0", R.layout.tool_title_bar);
    }
  }
}
