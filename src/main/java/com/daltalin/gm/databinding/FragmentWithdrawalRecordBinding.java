/*
 * Abstract data-binding class for the withdrawal record layout. It exposes the layout's views as
 * final fields, holds two bindable variables (view model and fragment) whose setters the concrete
 * subclass supplies, and offers static factories. The non-deprecated inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which resolve
 * R.layout.fragment_withdrawal_record through ViewDataBinding. Callers set the variables after
 * creating the binding so the subclass can use them in its bindings and click handling.
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.R;
import com.daltalin.gm.fragment.WithdrawalRecordFragment;
import com.daltalin.gm.viewmodel.WithdrawRecordViewModel;
import com.daltalin.gm.widget.WithdrawalRecycerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawalRecordBinding extends ViewDataBinding {
  @NonNull
  public final WithdrawalRecycerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imgNoRecord;

  @NonNull
  public final TextView emptyText;

  /**
   * Stored for the layout's expressions; the subclass setter writes it, and protected access lets
   * the subclass read it.
   */
  @Bindable
  protected WithdrawRecordViewModel viewModel;

  @Bindable
  protected WithdrawalRecordFragment fragment;

  /**
   * Receives views already located by the subclass from the mapped binding array, so each field is
   * set once and never reassigned.
   */
  protected FragmentWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WithdrawalRecycerView recycler, SmartRefreshLayout refreshLayout, TextView titleText,
      ImageView imgNoRecord, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.imgNoRecord = imgNoRecord;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable WithdrawRecordViewModel viewModel);

  public abstract void setFragment(@Nullable WithdrawalRecordFragment fragment);

  @NonNull
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWithdrawalRecordBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentWithdrawalRecordBinding>inflateInternal(inflater, R.layout.fragment_withdrawal_record, null, false, component);
  }

  public static FragmentWithdrawalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding for the given layout id, so the cast to this type
    // is needed.
    return (FragmentWithdrawalRecordBinding)bind(component, view, R.layout.fragment_withdrawal_record);
  }
}
