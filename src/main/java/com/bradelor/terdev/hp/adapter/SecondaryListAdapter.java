/*
 * Flattens a list of DataTree groups into one RecyclerView list. groupItemStatus runs parallel to
 * dataTrees and holds each group's expanded flag. getItemCount and itemAt both rebuild the layout
 * by walking the groups from the start on every call, so each lookup costs time in proportion to
 * the number of groups. Subclasses create and bind the two row kinds. This class decides which
 * kind a position is, and on a group tap it flips the flag and reports only the inserted or
 * removed rows.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list: a row per group and, under an expanded group, a row per sub item. Groups start
 * collapsed; a tap on a group calls onGroupItemClick with its state before the tap, then expands
 * or collapses it.
 */
public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;
    /**
     * Raw DataTree elements, so notifyNewData accepts any List without type checks.
     */
    private List<DataTree> dataTrees = new ArrayList<>();
    /**
     * Must stay the same size as dataTrees; every position lookup indexes it by group.
     */
    private List<Boolean> groupItemStatus = new ArrayList<>();

    public void notifyNewData(List data) {
        // The list is stored as given, and groupItemStatus is rebuilt below to match its size.
        dataTrees = data;
        groupItemStatus = new ArrayList<>();
        // Every group starts collapsed after new data, whatever was expanded before.
        for (int i = 0; i < dataTrees.size(); i++) {
            groupItemStatus.add(false);
        }
        notifyDataSetChanged();
    }

    /** Whether the group is expanded now. */
    public boolean isExpanded(int groupPosition) {
        return groupItemStatus.get(groupPosition);
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupPosition);

    public abstract void onSubItemClick(SVH holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        // Example: group A with 2 sub items expanded and group B with 3 collapsed gives 1 + 2 + 1
        // = 4 rows.
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            count++;
            if (groupItemStatus.get(i)) {
                count += dataTrees.get(i).getSubItems().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // itemAt marks a group's own row with -1 as the sub index.
        return itemAt(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] item = itemAt(position);
        if (item[1] < 0) {
            onGroupItemBindViewHolder(holder, item[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, because expanding or collapsing groups
                    // above this row moves it after binding.
                    int position = holder.getAdapterPosition();
                    int group = itemAt(position)[0];
                    Boolean isExpand = groupItemStatus.get(group);
                    // Called before the flag flips, so the subclass gets the state the group had
                    // before the tap.
                    onGroupItemClick(isExpand, (GVH) holder, group);
                    groupItemStatus.set(group, !isExpand);
                    int size = dataTrees.get(group).getSubItems().size();
                    // The sub rows sit right after the group row. Example: a group at position 2
                    // with 3 sub items inserts or removes positions 3, 4 and 5.
                    if (isExpand) {
                        notifyItemRangeRemoved(position + 1, size);
                    } else {
                        notifyItemRangeInserted(position + 1, size);
                    }
                }
            });
        } else {
            onSubItemBindViewHolder(holder, item[0], item[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with group rows, the position is looked up at tap time, so the group and
                    // sub indexes match the current layout.
                    int[] item = itemAt(holder.getAdapterPosition());
                    onSubItemClick((SVH) holder, item[0], item[1]);
                }
            });
        }
    }

    /**
     * The group and the sub item (-1 for the group's own row) at a list position.
     */
    private int[] itemAt(int position) {
        // Example with A expanded (2 sub items) and B collapsed: position 0 gives {0,-1}; position
        // 2 finds row 1 after A, and 2 < 1 + 2, so it gives {0,1}; position 3 gives {1,-1}.
        int row = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            if (row == position) {
                return new int[]{i, -1};
            }
            row++;
            if (groupItemStatus.get(i)) {
                int size = dataTrees.get(i).getSubItems().size();
                if (position < row + size) {
                    return new int[]{i, position - row};
                }
                row += size;
            }
        }
        // Positions at or past getItemCount fall through the loop and throw.
        throw new IndexOutOfBoundsException("position " + position);
    }

    /**
     * One group value with its sub items. getSubItems must not return null for any group that can
     * be expanded or tapped, because its size is read then.
     */
    public static class DataTree<K, V> {
        private final K groupItem;
        private final List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
