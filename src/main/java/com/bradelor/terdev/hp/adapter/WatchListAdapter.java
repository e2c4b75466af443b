/*
 * Shows a list of watch entries in a RecyclerView, one row per element of the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and the holder binds its views.
 * onBindViewHolder fills the avatar, name and IMEI from the element at that position and wires a
 * row click to the optional callback.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.WatchlistBean;
import com.bradelor.terdev.hp.utils.GlideUtils;

import java.util.List;

public class WatchListAdapter extends RecyclerView.Adapter<WatchListAdapter.MsgViewHolder> {

    /**
     * Stored as passed in, not copied; getItemCount and binding read it live, so the caller must
     * notify the adapter after changing it.
     */
    private List<WatchlistBean.DataBean> datas;

    private Context context;

    public WatchListAdapter(Context context, List<WatchlistBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_watch_list, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int index) {
        WatchlistBean.DataBean dataBean = datas.get(index);
        GlideUtils.loadAvatarImg(context, holder.ivAvatar, dataBean.getImage());
        holder.ivName.setText(dataBean.getName());
        holder.ivImei.setText(dataBean.getImei());
        // A new listener is set on each bind. It reports the index captured at bind time and reads
        // callback only when clicked, so a callback set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onItem(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Null until setOnItemCallback is called; clicks are ignored while it is null.
     */
    private OnItemClick callback;

    public void setOnItemCallback(OnItemClick callback) {
        this.callback = callback;
    }

    public interface OnItemClick {
        void onItem(int position);
    }

    static
    class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.ivName)
        TextView ivName;
        @BindView(R.id.ivImei)
        TextView ivImei;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
