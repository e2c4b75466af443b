/*
 * Shows a list of announcements. Each row binds a title, the content and a creation time formatted
 * through Constant.times. Row taps are reported by position to an optional OnItemClick.
 * MsgViewHolder's fields are filled through ButterKnife when a holder is created.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.AnnoBean;
import com.bradelor.terdev.hp.config.Constant;

import java.util.ArrayList;
import java.util.List;

public class AnnoAdapter extends RecyclerView.Adapter<AnnoAdapter.MsgViewHolder> {
    private List<AnnoBean.DataBean> datas;
    private Context context;
    private OnItemClick callback;
    /**
     * Filled in the constructor with one false for each initial item. setData does not resize it.
     */
    ArrayList<Boolean> selectList;

    /**
     * Returns saveData, the list of strings, not the Boolean selectList.
     */
    public ArrayList<String> getSelectList() {
        return saveData;
    }

    /**
     * Filled in the constructor with one empty string for each initial item. setData does not
     * resize it.
     */
    ArrayList<String> saveData;

    /**
     * datas must not be null, since its size is read at once to size both lists.
     */
    public AnnoAdapter(Context context, List<AnnoBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        selectList=new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            selectList.add(false);
        }
        saveData=new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            saveData.add("");
        }
    }

    public void setData(List<AnnoBean.DataBean> datas) {
        this.datas=datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_anno, viewGroup, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MsgViewHolder msgViewHolder, final int i) {
        final AnnoBean.DataBean dataBean = datas.get(i);
        msgViewHolder.tvTitle.setText(dataBean.getTitle());
        msgViewHolder.tvContent.setText(dataBean.getContent());
        // creationDatetime is joined with "" first, so whatever its type, Constant.times receives
        // its string form.
        msgViewHolder.tvTime.setText(Constant.times(dataBean.getCreationDatetime()+""));

        msgViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemCallback is called do nothing.
                if (callback != null) {
                    callback.onItem(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemCallback(OnItemClick onItemCallback) {
        callback = onItemCallback;
    }

    public interface OnItemClick {
        void onItem(int position);
    }


    static class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
