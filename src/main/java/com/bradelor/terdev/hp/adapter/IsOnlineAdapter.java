/*
 * Feeds a two-level expandable list built on SecondaryListAdapter, where group and sub rows each
 * show getOrgName and getShu. setData stores the DataTree list and passes it to notifyNewData. The
 * creation and bind methods receive group and sub positions that index into dts. Clicks come back
 * through onGroupItemClick, which swaps the group's arrow icon, and onSubItemClick, which hands
 * the sub item's getId to the callback set by setSubItemClick.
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
import com.bradelor.terdev.hp.bean.IsOnlieListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list. Group rows show getOrgName with a count in 家, and sub rows show a name with
 * getShu as the list's kind of devices in 台.
 */
public class IsOnlineAdapter extends SecondaryListAdapter<IsOnlineAdapter.GroupItemViewHolder, IsOnlineAdapter.SubItemViewHolder> {

    private Context context;
    /** The list's kind of devices (在线设备, 离线设备, 需清洗设备), the label of each sub row. */
    private String kind;
    /**
     * Starts as an empty list and is replaced, not merged, by setData.
     */
    private List<DataTree<IsOnlieListBean.DataBean.ItemBean.TotalBean, IsOnlieListBean.DataBean.ItemBean.ListBean.ResultBean>> dts = new ArrayList();




    public IsOnlineAdapter(Context context, String kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Raw List: element types are not checked here, so a list holding anything but these DataTree
     * types fails with ClassCastException only when a row is bound.
     */
    public void setData(List dts) {
        this.dts = dts;
        // dts is assigned before notifyNewData, so any bind that follows reads the new list.
        notifyNewData(dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        // Inflates from the parent's context rather than the stored one; the sub-row factory below
        // does the same.
        return new GroupItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.excess_group_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        return new SubItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.excess_child_item, parent, false));
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        groupItemViewHolder.nameGroup.setText(dts.get(groupPosition).getGroupItem().getOrgName());
        // The group count gets the suffix 家, so a getShu of 5 shows 5家.
        groupItemViewHolder.numGroup.setText(dts.get(groupPosition).getGroupItem().getShu() + "家");

        // An expanded group gets hm_open and a collapsed one hm_close, as onGroupItemClick sets
        // them, so a row bound again keeps its group's icon.
        if (isExpanded(groupPosition)){
            groupItemViewHolder.iv_icon.setBackgroundResource(R.mipmap.hm_open);
        }else {
            groupItemViewHolder.iv_icon.setBackgroundResource(R.mipmap.hm_close);
        }

    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int subItemPosition) {
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        subItemViewHolder.nameChild.setText(dts.get(groupPosition).getSubItems().get(subItemPosition).getOrgName());
        int shu = dts.get(groupPosition).getSubItems().get(subItemPosition).getShu();
        // Both left-hand views are hidden on every bind, so a recycled row never shows stale left
        // values. The right pair carries the kind and the count, e.g. 在线设备 and 12台.
        subItemViewHolder.outletNameLeft.setVisibility(View.GONE);
        subItemViewHolder.outletNumLeft.setVisibility(View.GONE);
        subItemViewHolder.outletNameRight.setText(kind);
        subItemViewHolder.outletNumRight.setText(shu+"台");
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int position) {
        // The icon set here is for the state after this click, which means isExpand is read as the
        // state before it: true gives hm_close.
        if (isExpand) {
            holder.iv_icon.setBackgroundResource(R.mipmap.hm_close);
        }else{
            holder.iv_icon.setBackgroundResource(R.mipmap.hm_open);
        }
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int subItemPosition) {
        // Passes the sub item's getId along with its positions. setSubItemClick must be called
        // before sub rows are clicked, since subItemCallback is used without a null check.
        subItemCallback.onSubItemClick(groupPosition, subItemPosition, dts.get(groupPosition).getSubItems().get(subItemPosition).getId());
    }


    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameGroup, numGroup;
        ImageView iv_icon;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            // Plain findViewById lookups: an id absent from excess_group_item leaves its field
            // null.
            nameGroup = itemView.findViewById(R.id.nameGroup);
            numGroup = itemView.findViewById(R.id.numGroup);
            iv_icon=itemView.findViewById(R.id.iv_icon);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameChild, typeChild, outletNameRight, outletNumRight,
                outletNameLeft, outletNumLeft;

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
    /**
     * Set through setSubItemClick and read only by onSubItemClick.
     */
    private OnSubItemClick subItemCallback;
    public void setSubItemClick(OnSubItemClick callback) {
        this.subItemCallback = callback;
    }

    public interface OnSubItemClick {
        void onSubItemClick(int groupPosition, int subItemPosition,String id);
    }

    //对于一级List的点击监听
    public interface OnCroupItemClick {
        void onGroupItemClick(int position);
    }
}
