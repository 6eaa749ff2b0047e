/*
 * Resolves the withdraw module's eight data-binding layouts for the data-binding runtime. A layout
 * resource id is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the single tag that layout owns, and the binding class is
 * built only on a match. getLayoutId goes the other way, from a tag string back to the resource
 * id, and convertBrIdToString turns variable ids into names. The lookup tables are static, are
 * filled once when their class loads, and are only read after that; collectDependencies hands the
 * merging mapper five further mappers so that their modules' layouts are found too.
 */
package com.common.withdraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogMakePaymentBindingImpl;
import com.common.withdraw.databinding.DialogTxGuideAdBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessBigBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawVerifyBindingImpl;
import com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the tagged root views of the withdraw module's data-binding layouts to their binding
 * classes, and lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not this module's layout", so no layout may use 0.
   */
  private static final int LAYOUT_DIALOGMAKEPAYMENT = 1;

  private static final int LAYOUT_DIALOGTXGUIDEAD = 2;

  private static final int LAYOUT_DIALOGWITHDRAWBINDPAY = 3;

  private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPECOMMON = 4;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESSBIG = 5;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESSNEW = 6;

  private static final int LAYOUT_DIALOGWITHDRAWVERIFY = 7;

  private static final int LAYOUT_WITHDRAWSUCCESSSMALLLAYOUT = 8;

  /**
   * Maps resource id to local index, and capacity 8 matches the eight puts below. A layout added
   * here also needs a case in getDataBinder and a tag in InnerLayoutIdLookup, or the layout never
   * yields a binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_payment, LAYOUT_DIALOGMAKEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tx_guide_ad, LAYOUT_DIALOGTXGUIDEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_bind_pay, LAYOUT_DIALOGWITHDRAWBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_select_pay_type_common, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success_big, LAYOUT_DIALOGWITHDRAWSUCCESSBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success_new, LAYOUT_DIALOGWITHDRAWSUCCESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_verify, LAYOUT_DIALOGWITHDRAWVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_success_small_layout, LAYOUT_WITHDRAWSUCCESSSMALLLAYOUT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the lookup gives 0, so null is returned and the layout is left to
    // the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.dialog_withdraw_verify gives 7, so the tag must be
    // "layout/dialog_withdraw_verify_0" and a DialogWithdrawVerifyBindingImpl is returned. The
    // same layout id with any other non-null tag throws IllegalArgumentException instead of
    // returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a layout this mapper owns is treated as misuse and throws, so it never falls
      // through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so the final null is reached only for layout ids
      // outside this module.
      switch(localizedLayoutId) {
        // Each case accepts one string, compared in full with equals; a tag that differs only in
        // its suffix is rejected.
        case  LAYOUT_DIALOGMAKEPAYMENT: {
          if ("layout/dialog_make_payment_0".equals(tag)) {
            return new DialogMakePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTXGUIDEAD: {
          if ("layout/dialog_tx_guide_ad_0".equals(tag)) {
            return new DialogTxGuideAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tx_guide_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWBINDPAY: {
          if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
            return new DialogWithdrawBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSELECTPAYTYPECOMMON: {
          if ("layout/dialog_withdraw_select_pay_type_common_0".equals(tag)) {
            return new DialogWithdrawSelectPayTypeCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESSBIG: {
          if ("layout/dialog_withdraw_success_big_0".equals(tag)) {
            return new DialogWithdrawSuccessBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success_big is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESSNEW: {
          if ("layout/dialog_withdraw_success_new_0".equals(tag)) {
            return new DialogWithdrawSuccessNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWVERIFY: {
          if ("layout/dialog_withdraw_verify_0".equals(tag)) {
            return new DialogWithdrawVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWSUCCESSSMALLLAYOUT: {
          if ("layout/withdraw_success_small_layout_0".equals(tag)) {
            return new WithdrawSuccessSmallLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_success_small_layout is invalid. Received: " + tag);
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
    // Only the tag of views[0] is read; the other views in the array are never looked at.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag and an unknown tag both give 0, the same "no layout" value that callers already
    // handle.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_make_payment_0" yields R.layout.dialog_make_payment, while
    // "layout/dialog_make_payment_1" is not a key and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so every id except 0 gives null
    // here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of new mapper instances is built on each call, and capacity 5 equals the number
    // of adds. The game module's mapper lists this one, but this list does not list it back, so
    // walking dependencies from here never reaches the game module's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * None of these layouts declares a variable, so only 0, "_all", is known.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag string to layout resource id for getLayoutId. Its keys are the same strings
   * getDataBinder compares, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * As a field of a nested class, this map is only built when getLayoutId first reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_make_payment_0", R.layout.dialog_make_payment);
      sKeys.put("layout/dialog_tx_guide_ad_0", R.layout.dialog_tx_guide_ad);
      sKeys.put("layout/dialog_withdraw_bind_pay_0", R.layout.dialog_withdraw_bind_pay);
      sKeys.put("layout/dialog_withdraw_select_pay_type_common_0", R.layout.dialog_withdraw_select_pay_type_common);
      sKeys.put("layout/dialog_withdraw_success_big_0", R.layout.dialog_withdraw_success_big);
      sKeys.put("layout/dialog_withdraw_success_new_0", R.layout.dialog_withdraw_success_new);
      sKeys.put("layout/dialog_withdraw_verify_0", R.layout.dialog_withdraw_verify);
      sKeys.put("layout/withdraw_success_small_layout_0", R.layout.withdraw_success_small_layout);
    }
  }
}
