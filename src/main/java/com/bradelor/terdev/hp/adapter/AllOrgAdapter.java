/*
 * Feeds a two-level expandable list of organizations. A group row shows an org name, a count with
 * 家 appended, and an open or closed icon; a child row shows a name and an address. Expansion state
 * reaches this class through isExpanded and the group click callback. A child click passes its
 * group and child positions, plus the child's id, to the OnSubItemClick set through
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
import com.bradelor.terdev.hp.bean.AllOrgChildBean;
import com.bradelor.terdev.hp.bean.AllOrgGroupBean;

import java.util.ArrayList;
import java.util.List;

public class AllOrgAdapter extends SecondaryListAdapter<AllOrgAdapter.GroupItemViewHolder, AllOrgAdapter.SubItemViewHolder> {
    /**
     * Empty until setData is called. Every bind indexes it first by group position, then by child
     * position within that group's sub-items.
     */
    private List<DataTree<AllOrgGroupBean, AllOrgChildBean>> dts = new ArrayList<>();
    private Context context;
    private OnSubItemClick subItemCallback;

    public AllOrgAdapter(Context context) {
        this.context = context;
    }
    /**
     * Takes a raw List and keeps it as given, so it must hold DataTree<AllOrgGroupBean,
     * AllOrgChildBean> items, or binding fails with ClassCastException. notifyNewData then hands
     * the same list to the base adapter.
     */
    public void setData(List dts){
        this.dts = dts;
        notifyNewData(this.dts);
    }
    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.excess_group_item, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_org_child_item, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        groupItemViewHolder.nameGroup.setText(dts.get(groupPosition).getGroupItem().getOrgName());
        // getOrgcount is joined to the text as is, so a count of 12 shows as 12家.
        groupItemViewHolder.numGroup.setText(dts.get(groupPosition).getGroupItem().getOrgcount() + "家");
        // An expanded group gets hm_open and a collapsed one hm_close, as onGroupItemClick sets
        // them, so a row bound again keeps its group's icon.
        if (isExpanded(groupPosition)) {
            groupItemViewHolder.iv_icon.setBackgroundResource(R.mipmap.hm_open);
        }else {
            groupItemViewHolder.iv_icon.setBackgroundResource(R.mipmap.hm_close);
        }
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, final int groupPosition, final int childPosition) {
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        subItemViewHolder.tvName.setText(dts.get(groupPosition).getSubItems().get(childPosition).getOrgName());
        subItemViewHolder.tvAddres.setText(dts.get(groupPosition).getSubItems().get(childPosition).getOrgAddr());

    }

    /**
     * Picks the icon opposite to isExpand: true gives hm_close and false gives hm_open. It agrees
     * with the bind method only when isExpand is the state before the click.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupPosition) {
        if (isExpand) {
            holder.iv_icon.setBackgroundResource(R.mipmap.hm_close);
        } else {
            holder.iv_icon.setBackgroundResource(R.mipmap.hm_open);
        }
    }

    /**
     * subItemCallback is called without a null check, so setSubItemClick must be called before any
     * child can be clicked.
     */
    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int childPosition) {
        subItemCallback.onSubItemClick(groupPosition,childPosition,dts.get(groupPosition).getSubItems().get(childPosition).getId());
    }

    /**
     * Looks up the name and address views once for each created child row, and bind reuses them.
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvAddres;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvAddres = (TextView) itemView.findViewById(R.id.tvAddres);

        }
    }

    /**
     * Looks up the name, count and icon views once for each created group row.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameGroup,numGroup;
        ImageView iv_icon;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            nameGroup = (TextView) itemView.findViewById(R.id.nameGroup);
            numGroup = (TextView) itemView.findViewById(R.id.numGroup);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }


    public void setSubItemClick(OnSubItemClick callback) {
        this.subItemCallback = callback;
    }

    /**
     * Receives the clicked group and child positions and that child's id, passed as orgId.
     */
    public interface OnSubItemClick{
        void onSubItemClick(int groupPosition,int subItemPosition,String orgId);
    }

    public interface OnCroupItemClick{
        void onGroupItemClick(int position);
    }
}
