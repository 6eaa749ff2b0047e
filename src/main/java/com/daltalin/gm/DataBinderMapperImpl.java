/*
 * Resolves the game module's five data-binding layouts in the same way: resource id to local
 * index, a root tag check, then construction of the binding class. Unlike the withdraw mapper, it
 * knows real variable names, so convertBrIdToString answers for ids 1 to 4 as well as 0. Its
 * dependency list is the withdraw mapper's five entries plus the withdraw mapper itself.
 */
package com.daltalin.gm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.databinding.ActivityWebGmBindingImpl;
import com.daltalin.gm.databinding.DialogAdTransitionAutoWithdrawBindingImpl;
import com.daltalin.gm.databinding.DialogWithdrawAutoSmallBindingImpl;
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBindingImpl;
import com.daltalin.gm.databinding.SplashViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the tagged root views of the game module's data-binding layouts to their binding classes,
 * and lists the mappers of the modules it depends on (withdraw and common own the included
 * withdraw_success_small_layout, layout_base_titlebar and layout_default_page).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run from 1 to 5; 0 is left out because the SparseIntArray answers 0 for any id it does
   * not hold.
   */
  private static final int LAYOUT_ACTIVITYWEBGM = 1;

  private static final int LAYOUT_DIALOGADTRANSITIONAUTOWITHDRAW = 2;

  private static final int LAYOUT_DIALOGWITHDRAWAUTOSMALL = 3;

  private static final int LAYOUT_FRAGMENTWITHDRAWALRECORD = 4;

  private static final int LAYOUT_SPLASHVIEWLAYOUT = 5;

  /**
   * Capacity 5 matches the five puts, and each entry pairs with a case below and a tag in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_gm, LAYOUT_ACTIVITYWEBGM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_transition_auto_withdraw, LAYOUT_DIALOGADTRANSITIONAUTOWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_auto_small, LAYOUT_DIALOGWITHDRAWAUTOSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_record, LAYOUT_FRAGMENTWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_view_layout, LAYOUT_SPLASHVIEWLAYOUT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the lookup gives 0, so null is returned and the layout is left to
    // the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.fragment_withdrawal_record gives 4. With tag
    // "layout/fragment_withdrawal_record_0" a FragmentWithdrawalRecordBindingImpl comes back; any
    // other non-null tag throws IllegalArgumentException, and a null tag throws RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All five cases either return or throw, so control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBGM: {
          if ("layout/activity_web_gm_0".equals(tag)) {
            return new ActivityWebGmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_gm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADTRANSITIONAUTOWITHDRAW: {
          if ("layout/dialog_ad_transition_auto_withdraw_0".equals(tag)) {
            return new DialogAdTransitionAutoWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_transition_auto_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWAUTOSMALL: {
          if ("layout/dialog_withdraw_auto_small_0".equals(tag)) {
            return new DialogWithdrawAutoSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_auto_small is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWALRECORD: {
          if ("layout/fragment_withdrawal_record_0".equals(tag)) {
            return new FragmentWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHVIEWLAYOUT: {
          if ("layout/splash_view_layout_0".equals(tag)) {
            return new SplashViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_view_layout is invalid. Received: " + tag);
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
      // Only views[0] is inspected, and only to require that it carries a tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // As in the withdraw mapper, a null tag and a tag missing from the map both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 give names, and any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list and its six mappers are built anew on each call. Five of these classes appear again
    // in the withdraw mapper's own list, so they are reachable by two paths.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids to variable names; must match com.daltalin.gm.BR. 0, "_all", stands for every
   * variable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "errorText");
      sKeys.put(2, "fragment");
      sKeys.put(3, "transparentBg");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Its keys are the exact tag strings checked in getDataBinder, and the class is loaded only when
   * getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_web_gm_0", R.layout.activity_web_gm);
      sKeys.put("layout/dialog_ad_transition_auto_withdraw_0", R.layout.dialog_ad_transition_auto_withdraw);
      sKeys.put("layout/dialog_withdraw_auto_small_0", R.layout.dialog_withdraw_auto_small);
      sKeys.put("layout/fragment_withdrawal_record_0", R.layout.fragment_withdrawal_record);
      sKeys.put("layout/splash_view_layout_0", R.layout.splash_view_layout);
    }
  }
}
