/*
 * Shows loan orders in a RecyclerView from a list that starts empty. The list changes only through
 * addOrders, insertOrders and clearOrders, and each one sends the matching change notice. The list
 * type set at construction decides what the state line shows. A tap reports the row's current
 * adapter position together with the order bound to it.
 */
package com.syridex.galaxy.instalment.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.galaxy.instalment.bean.LoanNote;
import com.syridex.galaxy.instalment.listener.RecyclerItemClickListener;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.msxiaodai.galaxywallet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loan orders, one row each with the order's theme colour on its left edge. The list type picks
 * the last line of a row: the next due date (TYPE_REPAY), the overdue days (TYPE_OVERDUE) or the
 * order's status (TYPE_NOTE, "my loans").
 */
public class LoanListAdapter extends RecyclerView.Adapter<LoanListAdapter.Holder> {
    /**
     * These are list types, not view types: every row uses item_loan_order and getItemViewType is
     * not overridden.
     */
    public static final int TYPE_REPAY = 1;
    public static final int TYPE_OVERDUE = 2;
    public static final int TYPE_NOTE = 3;

    private Context context;
    private int listType;
    private List<LoanNote.OrderBean> orders = new ArrayList<>();
    private RecyclerItemClickListener<LoanNote.OrderBean> listener;

    static class Holder extends RecyclerView.ViewHolder {
        View vTheme;
        TextView tvAmount;
        TextView tvDate;
        TextView tvState;

        Holder(View itemView) {
            super(itemView);
            vTheme = itemView.findViewById(R.id.v_order_theme);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_order_amount);
            tvDate = (TextView) itemView.findViewById(R.id.tv_order_date);
            tvState = (TextView) itemView.findViewById(R.id.tv_order_state);
        }
    }

    public LoanListAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    public void setOnItemClickListener(RecyclerItemClickListener<LoanNote.OrderBean> listener) {
        this.listener = listener;
    }

    /**
     * start is read before addAll so the notice covers only the new rows. For example, 10 orders
     * plus 5 gives a range of 5 starting at position 10, which is positions 10 to 14.
     */
    public void addOrders(List<LoanNote.OrderBean> list) {
        int start = orders.size();
        orders.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * position must lie in 0..size. Inserting 3 at 0 into 10 orders places them at 0 to 2 and
     * shifts the old ones to 3 to 12.
     */
    public void insertOrders(List<LoanNote.OrderBean> list, int position) {
        orders.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * Sends a full change notice, since every row is gone and there is no range to report.
     */
    public void clearOrders() {
        orders.clear();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_loan_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final LoanNote.OrderBean order = orders.get(position);
        // getOrderThemeColor gives a colour resource id, which ContextCompat resolves to an actual
        // colour value.
        holder.vTheme.setBackgroundColor(ContextCompat.getColor(context, order.getOrderThemeColor()));
        holder.tvAmount.setText(DataFormatUtil.formatAmount(order.getLoanAmountFee()) + "元 / " + order.getMonth() + "期");
        holder.tvDate.setText("借款时间 " + order.getBorrowTime());
        // TYPE_NOTE and any other list type fall through to the last branch and show the order's
        // status text.
        if (listType == TYPE_OVERDUE) {
            holder.tvState.setText("已逾期" + order.getOverdueDays() + "天");
        } else if (listType == TYPE_REPAY) {
            holder.tvState.setText("还款日 " + order.getRepaymentTime() + "  共应还"
                    + DataFormatUtil.formatAmount(order.getTotalRepayment()) + "元");
        } else {
            holder.tvState.setText(order.getStatus());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so it accounts for rows inserted
                    // above since binding; it is RecyclerView.NO_POSITION while the row is being
                    // removed.
                    listener.onItemClick(holder.getAdapterPosition(), order);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
