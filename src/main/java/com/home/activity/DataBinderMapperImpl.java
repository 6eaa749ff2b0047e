/*
 * Resolves this module's layouts to their binding classes for the data binding runtime. A layout
 * resource id is first turned into a local index 1–5 through layoutIds, then the root view's tag
 * is checked against the expected "layout/<name>_0" string before the matching *BindingImpl is
 * constructed. getLayoutId does the reverse lookup from tag to layout id through LayoutTags, and
 * convertBrIdToString turns a variable id into its name through BrNames. collectDependencies lists
 * the mappers of other modules so layouts not found here can be resolved through them.
 */
package com.home.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.home.activity.databinding.ActivityTestBindingImpl;
import com.home.activity.databinding.DialogPreventAddictionBindingImpl;
import com.home.activity.databinding.DialogRealNameAuthBindingImpl;
import com.home.activity.databinding.DialogRealNameAuthCloseBindingImpl;
import com.home.activity.databinding.HomeSplashActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index starting at 1; SparseIntArray.get returns 0 for
   * unknown keys, which is why 0 means the layout is not one of this module's.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_test, 1);
    layoutIds.put(R.layout.dialog_prevent_addiction, 2);
    layoutIds.put(R.layout.dialog_real_name_auth, 3);
    layoutIds.put(R.layout.dialog_real_name_auth_close, 4);
    layoutIds.put(R.layout.home_splash_activity, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id absent from layoutIds gives 0, the if is skipped, and the method
    // returns null instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root fails here with a RuntimeException, before any tag
      // comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag "layout/activity_test_0" is accepted; any other tag means the view was
          // inflated from a different layout and gets an IllegalArgumentException.
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_prevent_addiction_0".equals(tag)) {
            return new DialogPreventAddictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prevent_addiction is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_real_name_auth_0".equals(tag)) {
            return new DialogRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_real_name_auth_close_0".equals(tag)) {
            return new DialogRealNameAuthCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth_close is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/home_splash_activity_0".equals(tag)) {
            return new HomeSplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_splash_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Null tags and tags missing from LayoutTags both yield 0, the same value used for an unknown
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0–10 have no entry, so SparseArray.get returns null.
    String tmpVal = BrNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 8 matches the eight mappers added below, and the list is returned in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.daltalin.gm.DataBinderMapperImpl());
    result.add(new com.daltalin.tool_gm.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTags {
    static final HashMap<String, Integer> tags = new HashMap<String, Integer>(5);

    static {
      tags.put("layout/activity_test_0", R.layout.activity_test);
      tags.put("layout/dialog_prevent_addiction_0", R.layout.dialog_prevent_addiction);
      tags.put("layout/dialog_real_name_auth_0", R.layout.dialog_real_name_auth);
      tags.put("layout/dialog_real_name_auth_close_0", R.layout.dialog_real_name_auth_close);
      tags.put("layout/home_splash_activity_0", R.layout.home_splash_activity);
    }
  }

  private static class BrNames {
    static final SparseArray<String> names = new SparseArray<String>(11);

    static {
      // Indexes 3 and 9 are the values BrIds uses for controller and tipBean, so the two tables
      // must stay in step.
      names.put(0, "_all");
      names.put(1, "callback");
      names.put(2, "click");
      names.put(3, "controller");
      names.put(4, "errorDes");
      names.put(5, "errorDescription");
      names.put(6, "isTransparent");
      names.put(7, "mIsTransparent");
      names.put(8, "resource");
      names.put(9, "tipBean");
      names.put(10, "vm");
    }
  }
}
