/*
 * Shows a vertical list of withdrawal records from an internal ArrayList that one RecordAdapter
 * reads directly. setDateLists replaces the list contents and notifies the adapter.
 * onBindViewHolder then fills each row's texts and picks the status colour and the refuse-reason
 * visibility from the record's pay status. Every constructor takes an AttributeSet, so the view is
 * built with attrs, as when it is inflated from XML.
 */
package com.daltalin.gm.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.gm.R;
import com.daltalin.gm.bean.RecordItemBean;

import java.util.ArrayList;

import unnamed.DensityUtil;

public class WithdrawalRecycerView extends RecyclerView {
    /**
     * The list object is never replaced, so the adapter keeps reading the same list; it starts
     * empty, so getItemCount returns 0 until data is set.
     */
    ArrayList<RecordItemBean> records = new ArrayList<>();
    public WithdrawalRecycerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRecycler();
    }

    public WithdrawalRecycerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        setLayoutManager(layoutManager);
        setAdapter(new RecordAdapter());
    }

    /**
     * Replaces the contents, not the reference; a null argument makes addAll throw
     * NullPointerException, and an empty one leaves the list empty.
     */
    public void setDateLists(ArrayList<RecordItemBean> data) {

        if (records != null) {
            records.clear();
        }
        records.addAll(data);
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    ItemClickListener clickListener;

    public void setOnClickItemListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public interface ItemClickListener {

    }

    /**
     * Holds one row's five text views, found once per inflated row so binding does not search the
     * view tree again.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView sceneText, leftTimeText;
        private TextView statusText, progressText;

        private TextView refuseReasonText;


        public RecordViewHolder(View itemView) {
            super(itemView);
            sceneText = itemView.findViewById(R.id.oneworld_left_yuanbaostr);
            leftTimeText = itemView.findViewById(R.id.oneworld_left_yuanbaostr2);
            statusText = itemView.findViewById(R.id.oneworld_right_progresst2);
            progressText = itemView.findViewById(R.id.oneworld_right_progress);
            refuseReasonText = itemView.findViewById(R.id.refuse_reason_tv);
        }
    }

    class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {


        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_withdrawal_record, parent, false);
            // Zeroes any padding that the item layout declares.
            view.setPadding(0, 0, 0, 0);
            return new RecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            // Skips positions outside 0..size-1; for example, position 3 with 3 records returns
            // without binding.
            if (position < 0 || records == null || position > records.size() - 1) {
                return;
            }
            final RecordItemBean data = records.get(position);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.sceneText.getLayoutParams();
            // The margin is set on every bind because a recycled holder keeps its last value: row
            // 0 gets 15 dp and every other row 0.
            layoutParams.topMargin = position== 0 ? DensityUtil.dp2px(getContext(),15): 0;
            holder.sceneText.setLayoutParams(layoutParams);
            holder.sceneText.setText(data.getWithdrawScene());
            holder.leftTimeText.setText(data.getCreateTime());
            holder.statusText.setText(data.getStatus());
            // Pay status 2 shows the remark as the refuse reason; any other status hides it, so a
            // recycled row never shows an earlier reason.
            if(data.getPayStatus() == 2){
                holder.refuseReasonText.setVisibility(View.VISIBLE);
                holder.refuseReasonText.setText(data.getRemark());
            } else {
                holder.refuseReasonText.setVisibility(View.GONE);
            }

            // Same pay status as above: 2 gives red, 0 black, and any other value, for example 1,
            // green.
            int status = records.get(position).getPayStatus();
            if (status == 2) {
                holder.statusText.setTextColor(Color.parseColor("#F2101A"));
            } else if (status == 0) {
                holder.statusText.setTextColor(Color.parseColor("#000000"));
            } else {
                holder.statusText.setTextColor(Color.parseColor("#1FD049"));
            }

            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return records == null ? 0 : records.size();
        }
    }
}
