/*
 * Screen that lists withdrawal records with pull-to-refresh and load-more paging. initView reads a
 * type from the host activity's intent, binds itself and the view model into the layout, sets the
 * title and issues the first request. Refresh and load-more change the view model's page and
 * request again. initData observes the view model's record data and pushes each non-empty list
 * into the recycler, and closePage ends the host activity when the binding's back click calls it.
 */
package com.daltalin.gm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment;
import com.daltalin.gm.R;
import com.daltalin.gm.bean.WithdrawRecordBean;
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBinding;
import com.daltalin.gm.viewmodel.WithdrawRecordViewModel;
import com.daltalin.gm.widget.WithdrawalRecycerView;

import java.util.ArrayList;

import unnamed.ResUtils;

/**
 * 提现记录
 */
public class WithdrawalRecordFragment extends BaseVmDbFragment<WithdrawRecordViewModel, FragmentWithdrawalRecordBinding> implements WithdrawalRecycerView.ItemClickListener {
    /**
     * Cached in initView and used by initImmersionBar and closePage.
     */
    private Activity activity;
    /**
     * Record type sent with each request; 1 also picks the title's first string.
     */
    int type;

    @Override
    public int layoutId() {
        return R.layout.fragment_withdrawal_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        activity = getActivity();
        try {
            // A missing extra gives null and parseInt throws, as does non-numeric text or a null
            // activity; every such exception falls back to type 1.
            type = Integer.parseInt(activity.getIntent().getStringExtra("type"));
        } catch (Exception e) {
            type = 1;
        }
        // The fragment must be set on the binding for the back image's click to reach closePage.
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setFragment(WithdrawalRecordFragment.this);
        initImmersionBar();
        // The first request uses whatever page the view model already holds.
        mViewModel.requestWithdrawRecord(type);
        // A type of 1 uses the chouma string and any other value uses hongbao, followed by tixian
        // and a fixed suffix.
        getMDatabind().titleText.setText((type ==1? ResUtils.getString(R.string.chouma):ResUtils.getString(R.string.hongbao))+ ResUtils.getString(R.string.tixian)+ "记录");
        getMDatabind().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        getMDatabind().recycler.setOnClickItemListener(this);
    }

    /**
     * true restarts paging at page 1; false advances one page, for example from 3 to 4, before
     * requesting.
     */
    private void loadData(boolean isLoaded) {
        if (isLoaded) {
            mViewModel.setPage(1);
        } else {
            mViewModel.setPage(1+mViewModel.getPage());
        }
        mViewModel.requestWithdrawRecord(type);

    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor("#000000")
                .navigationBarColor("#000000")
                .autoDarkModeEnable(true, 0.5f)
                .init();

    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.getWithdrawRecord().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                updateList((WithdrawRecordBean) o);
            }

            public void updateList(WithdrawRecordBean bean) {
                // Both indicators are finished straight away so a response, even an empty one,
                // never leaves the spinners running.
                getMDatabind().refreshLayout.finishRefresh(0, true, null);
                getMDatabind().refreshLayout.finishLoadMore(0);
                // Only a non-empty list replaces the recycler's data and shows it; a null or empty
                // result leaves the current views and visibility unchanged.
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    getMDatabind().recycler.setDateLists((ArrayList) bean.getList());
                    getMDatabind().refreshLayout.setVisibility(View.VISIBLE);
                    getMDatabind().imgNoRecord.setVisibility(View.INVISIBLE);
                    getMDatabind().emptyText.setVisibility(View.INVISIBLE);
                }
                //结束刷新是的动画
                getMDatabind().refreshLayout.finishRefresh(1500, true, null);
            }
        });
    }

    @Override
    public void createObserver() {
        super.createObserver();
    }

    public void closePage() {
        // The activity is null until initView has run, so an earlier call does nothing.
        if (activity == null) return;
        activity.finish();
    }

}
