/*
 * Feeds a two-level list. Each group holds an organisation total with a name and a count, and its
 * sub items are result entries, each with an org name and one or two outlet counts.
 * SecondaryListAdapter calls the factories and bind methods here with group and child positions
 * into dts. setData replaces dts and passes it to notifyNewData. Group clicks only swap the expand
 * icon; sub-item clicks pass the group, the child and the entry's id to the callback from
 * setSubItemClick.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.ExceedOrgListBean;

import java.util.ArrayList;
import java.util.List;

public class ExcessAdapter extends SecondaryListAdapter<ExcessAdapter.GroupItemViewHolder, ExcessAdapter.SubItemViewHolder> {

    /**
     * Starts as an empty list so binds have a list to read before setData is first called.
     */
    private List<DataTree<ExceedOrgListBean.DataBean.Item0Bean.TotalBean, ExceedOrgListBean.DataBean.Item0Bean.ListBean.ResultBean>> dts = new ArrayList<>();
    private Context context;
    private OnSubItemClick subItemCallback;

    public ExcessAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes a raw List, which must hold DataTree items of the types declared on dts, because the
     * bind methods read its entries as those types.
     */
    public void setData(List dts) {
        this.dts = dts;
        notifyNewData(this.dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        // Inflates with the parent's context rather than the stored one.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.excess_group_item, parent, false);
        return new GroupItemViewHolder(itemview);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.excess_child_item, parent, false);
        return new SubItemViewHolder(itemview);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        GroupItemViewHolder itemViewHolder = (GroupItemViewHolder) holder;
        itemViewHolder.nameGroup.setText(dts.get(groupPosition).getGroupItem().getOrgName());
        itemViewHolder.numGroup.setText(dts.get(groupPosition).getGroupItem().getShu() + "家");
        // An expanded group gets hm_open and a collapsed one hm_close, as onGroupItemClick sets
        // them, so a row bound again keeps its group's icon.
        if (isExpanded(groupPosition)) {
            itemViewHolder.iv_icon.setBackgroundResource(R.mipmap.hm_open);
        } else {
            itemViewHolder.iv_icon.setBackgroundResource(R.mipmap.hm_close);
        }
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        subItemViewHolder.nameChild.setText(dts.get(groupPosition).getSubItems().get(childPosition).getOrgName());
        List<ExceedOrgListBean.DataBean.Item0Bean.ListBean.ResultBean.EquBean> equ = dts.get(groupPosition).getSubItems().get(childPosition).getEqu();
        // With fewer than two outlets, the left pair is hidden and the right shows equ.get(0).
        // With two or more, the left shows equ.get(1) and the right equ.get(0), and any outlet
        // past the second is not shown.
        if (equ.size() < 2) {
            subItemViewHolder.outletNameLeft.setVisibility(View.GONE);
            subItemViewHolder.outletNumLeft.setVisibility(View.GONE);
            subItemViewHolder.outletNameRight.setText("1号排污口");
            subItemViewHolder.outletNumRight.setText(equ.get(0).getShu() + "次");
        } else {
            subItemViewHolder.outletNameRight.setText("1号排污口");
            subItemViewHolder.outletNameLeft.setText("2号排污口");
            // Visibility is restored here because a holder hidden for a one-outlet entry may be
            // reused for a two-outlet one.
            subItemViewHolder.outletNameLeft.setVisibility(View.VISIBLE);
            subItemViewHolder.outletNumLeft.setVisibility(View.VISIBLE);
            subItemViewHolder.outletNumLeft.setText(equ.get(1).getShu() + "次");
            subItemViewHolder.outletNumRight.setText(equ.get(0).getShu() + "次");
        }
    }

    @Override
    public void onGroupItemClick(Boolean isExpanded, GroupItemViewHolder holder, int groupPosition) {
        // The icon set is the opposite of the flag passed in: true gives hm_close and false gives
        // hm_open.
        if (isExpanded) {
            holder.iv_icon.setBackgroundResource(R.mipmap.hm_close);
        } else {
            holder.iv_icon.setBackgroundResource(R.mipmap.hm_open);
        }
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int childPosition) {
        // Called without a null check, so setSubItemClick must be called before any sub item can
        // be tapped.
        subItemCallback.onSubItemClick(groupPosition, childPosition, dts.get(groupPosition).getSubItems().get(childPosition).getId());
    }

    // 自定义点击回调
    public interface OnCroupItemClick {
        void onGroupItemClick(int position);
    }

    public interface OnSubItemClick {
        void onSubItemClick(int groupPosition, int childPosition, String orgId);
    }

    /**
     * Looks up its views once, when the holder is created, instead of on each bind.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameGroup, numGroup;
        ImageView iv_icon;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            nameGroup = itemView.findViewById(R.id.nameGroup);
            numGroup = itemView.findViewById(R.id.numGroup);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameChild, typeChild, outletNameRight, outletNumRight, outletNameLeft, outletNumLeft;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            nameChild = itemView.findViewById(R.id.nameChild);
            typeChild = itemView.findViewById(R.id.typeChild);
            outletNameRight = itemView.findViewById(R.id.outletNameRight);
            outletNumRight = itemView.findViewById(R.id.outletNumRight);
            outletNameLeft = itemView.findViewById(R.id.outletNameLeft);
            outletNumLeft = itemView.findViewById(R.id.outletNumLeft);
        }
    }

    public void setSubItemClick(OnSubItemClick subItemCallback) {
        this.subItemCallback = subItemCallback;
    }

}
