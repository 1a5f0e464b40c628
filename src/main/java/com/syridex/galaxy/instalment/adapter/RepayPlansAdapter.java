/*
 * Shows each DetailBean of a repayment plan as one row. The period is shown as 第n期, the date as
 * given, and the amount in fen is turned into yuan by formatCentsAsYuan. The list is kept exactly
 * as passed and the adapter sends no change notices, so a new plan needs a new adapter or an
 * outside notify call.
 */
package com.syridex.galaxy.instalment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.galaxy.instalment.bean.StagesPlan;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

/**
 * One row per month of a repayment plan: the month, its due date and its amount (in fen).
 */
public class RepayPlansAdapter extends RecyclerView.Adapter<RepayPlansAdapter.Holder> {
    private List<StagesPlan.DetailBean> details;

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvPeriod;
        TextView tvDate;
        TextView tvAmount;

        Holder(View itemView) {
            super(itemView);
            tvPeriod = (TextView) itemView.findViewById(R.id.tv_plan_period);
            tvDate = (TextView) itemView.findViewById(R.id.tv_plan_date);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_plan_amount);
        }
    }

    /**
     * A null list is allowed: getItemCount then returns 0, so onBindViewHolder never reads the
     * list.
     */
    public RepayPlansAdapter(List<StagesPlan.DetailBean> details) {
        this.details = details;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repay_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StagesPlan.DetailBean detail = details.get(position);
        // period counts from 1, so the first month reads 第1期.
        holder.tvPeriod.setText("第" + detail.getPeriod() + "期");
        holder.tvDate.setText(detail.getDate());
        holder.tvAmount.setText(DataFormatUtil.formatCentsAsYuan(detail.getAmount()));
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }
}
