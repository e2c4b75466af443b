/*
 * Shows bound members in a RecyclerView, one row per DataBean, with avatar, display name and
 * username. Each bind chooses the display name and adds a blue HTML suffix when the member's
 * isMaster is 1. It shows the zhuanRang icon and tvZr text only when the stored IS_MASTER config
 * reads "1" and the row's member is not a master. Taps on that icon go to the callback set through
 * setOnItemCallback, with the row's index.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.BindListBean;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.utils.GlideUtils;

import java.util.List;

public class BindListAdapter extends RecyclerView.Adapter<BindListAdapter.MsgViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read this list directly on each call.
     */
    private List<BindListBean.DataBean> datas;
    /**
     * Null until setOnItemCallback is called; icon taps are ignored while it is null.
     */
    private OnItemClick callback;

    public BindListAdapter(Context context, List<BindListBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_bind_list, parent, false);
        return new MsgViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, final int index) {
        BindListBean.DataBean dataBean = datas.get(index);
        int isMaster = dataBean.getIsMaster();
        String nickName = dataBean.getNickname();

        // An empty nickname falls back to the username, so a member with nickname "" and username
        // "abc" shows "abc" in both text views.
        if (nickName.isEmpty()) {
            nickName = dataBean.getUsername();
        }

        // Only master rows go through Html.fromHtml, which turns the font tag into a colored span;
        // other rows set the name as plain text.
        if (isMaster == 1) {
            String nickHtml = nickName + "<font color='#0F8BF0'>（管理员）</font>";
            holder.ivNickName.setText(Html.fromHtml(nickHtml));
        } else {
            holder.ivNickName.setText(nickName);
        }
        AppConfig app = AppConfig.getInstance(context);
        // The viewer's own role comes from stored config with "0" as default, so a missing key
        // hides the icon and text on every row.
        String storedIsMaster = app.readConfig("IS_MASTER", "0");
        if (storedIsMaster.equals("1")) {

            // Every branch sets visibility explicitly because holders are reused; a holder last
            // shown for a non-master row must be hidden again when bound to a master row.
            if (isMaster == 1) {
                holder.zhuanRang.setVisibility(View.GONE);
                holder.tvZr.setVisibility(View.GONE);
            } else {
                holder.zhuanRang.setVisibility(View.VISIBLE);
                holder.tvZr.setVisibility(View.VISIBLE);
            }
        } else {
            holder.zhuanRang.setVisibility(View.GONE);
            holder.tvZr.setVisibility(View.GONE);
        }


        GlideUtils.loadAvatarImg(context, holder.ivAvatar, dataBean.getImage());
        holder.ivName.setText(dataBean.getUsername());
        // A new listener is set on every bind, capturing this bind's index, so a reused holder
        // reports the row it now shows.
        holder.zhuanRang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    static class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.zhuanRang)
        ImageView zhuanRang;
        @BindView(R.id.ivNickName)
        TextView ivNickName;
        @BindView(R.id.ivName)
        TextView ivName;
        @BindView(R.id.tvZr)
        TextView tvZr;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields once per created holder, not on each bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemCallback(OnItemClick callback) {
        this.callback = callback;
    }

    /**
     * Receives the index of the row whose zhuanRang icon was tapped.
     */
    public interface OnItemClick {
        void onItem(int index);
    }
}
