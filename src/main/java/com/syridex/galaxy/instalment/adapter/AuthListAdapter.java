/*
 * Turns a list of Authentication items into a fixed list of rows: the header first, one row per
 * item, then the footer last. Each row's itemType is the view type RecyclerView asks for.
 * onCreateViewHolder picks a layout from that type. onBindViewHolder fills in names and status
 * colours and wires taps to the two listeners. Both listeners are read when a tap happens, so they
 * can be set before or after the list is shown.
 */
package com.syridex.galaxy.instalment.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.galaxy.instalment.bean.Authentication;
import com.syridex.galaxy.instalment.bean.BaseAuthStatus;
import com.msxiaodai.galaxywallet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan authentication grid: a header row, the two basic steps (phone operator and personal
 * info) half a row wide, every other step as a cell, and a footer with the apply button.
 */
public class AuthListAdapter extends RecyclerView.Adapter<AuthListAdapter.Holder> {
    /**
     * Row kinds, also used as view types. Rows run header, then entries, then footer, so three
     * authentications give five rows at positions 0 to 4.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HALF = 1;
    public static final int TYPE_CELL = 2;
    public static final int TYPE_FOOTER = 3;

    public interface AuthItemClickListener {
        void handleAuthentication(Authentication authentication);
    }

    /** One row of the grid; auth is null for the header and the footer. */
    public static class AuthItem {
        public int itemType;
        public Authentication auth;

        AuthItem(int itemType, Authentication auth) {
            this.itemType = itemType;
            this.auth = auth;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private LayoutInflater inflater;
    /**
     * Filled only by the constructor and never changed afterwards, so getItemCount stays fixed for
     * the adapter's life.
     */
    private List<AuthItem> items = new ArrayList<>();
    private AuthItemClickListener authItemClickListener;
    private View.OnClickListener onActionClickListener;

    /**
     * With a null list the adapter still holds two rows, the header and the footer.
     */
    public AuthListAdapter(Context context, List<Authentication> authList) {
        inflater = LayoutInflater.from(context);
        items.add(new AuthItem(TYPE_HEADER, null));
        if (authList != null) {
            for (Authentication auth : authList) {
                // Only the phone and personal types become TYPE_HALF; every other authType,
                // including values not named here, becomes TYPE_CELL.
                boolean basic = auth.authType == Authentication.TYPE_PHONE || auth.authType == Authentication.TYPE_PERSONAL;
                items.add(new AuthItem(basic ? TYPE_HALF : TYPE_CELL, auth));
            }
        }
        items.add(new AuthItem(TYPE_FOOTER, null));
    }

    /**
     * A position outside 0 to getItemCount()-1 throws IndexOutOfBoundsException from the list.
     */
    public AuthItem getItemAt(int position) {
        return items.get(position);
    }

    public void setAuthItemClickListener(AuthItemClickListener listener) {
        authItemClickListener = listener;
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        onActionClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_HALF, TYPE_CELL and any other value all share item_auth_cell, so half rows differ
        // from cells only by their view type.
        int layout = viewType == TYPE_HEADER ? R.layout.item_auth_header
                : viewType == TYPE_FOOTER ? R.layout.item_auth_footer : R.layout.item_auth_cell;
        return new Holder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AuthItem item = items.get(position);
        // The footer binds only its apply button and the header binds nothing; every other row
        // must carry a non-null auth, since its name and status are read below.
        if (item.itemType == TYPE_FOOTER) {
            holder.itemView.findViewById(R.id.tv_action_apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onClick(view);
                    }
                }
            });
        } else if (item.itemType != TYPE_HEADER) {
            ((TextView) holder.itemView.findViewById(R.id.tv_auth_name)).setText(item.auth.name);
            TextView status = (TextView) holder.itemView.findViewById(R.id.tv_auth_status);
            status.setText(statusText(item.auth.authStatus));
            // Text and colour come from different checks: the label comes from authStatus, while
            // the green colour appears only when isAuth() is true.
            status.setTextColor(ContextCompat.getColor(inflater.getContext(), item.auth.isAuth() ? R.color.green : R.color.gray));
            // item is final, so the tap reports the Authentication bound at this moment; a later
            // rebind of the same holder replaces this listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (authItemClickListener != null) {
                        authItemClickListener.handleAuthentication(item.auth);
                    }
                }
            });
        }
    }

    /**
     * Three known statuses get their own label; any other code, including unknown ones, falls
     * through to the default label.
     */
    private static String statusText(int authStatus) {
        switch (authStatus) {
            case BaseAuthStatus.STATUS_SUBMITED:
                return "已认证";
            case BaseAuthStatus.STATUS_EXPIRE:
                return "已过期";
            case BaseAuthStatus.STATUS_AUTHING:
                return "认证中";
            default:
                return "未认证";
        }
    }
}
