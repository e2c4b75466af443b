/*
 * Lists notice records, each row showing an organisation name, its 超标 count and the time the count
 * runs up to. A tapped row's position is reported to the callback set through setOnItemCallback.
 * Besides the data, the constructor builds two parallel lists with one entry per initial item:
 * selectList of false flags and saveData of empty strings. getSelectList returns saveData.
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
import com.bradelor.terdev.hp.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MsgViewHolder> {
    private Context context;
    private List<NoticeBean.DataBean> datas;
    private OnItemClick callback;
    ArrayList<Boolean> selectList;
    ArrayList<String> saveData;


    public NoticeAdapter(Context context, List<NoticeBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        // Both lists are sized from the constructor's datas only; setData does not resize them.
        selectList = new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            selectList.add(false);
        }
        saveData=new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            saveData.add("");
        }
    }

    public void setData(List<NoticeBean.DataBean> datas) {
        this.datas = datas;
        // Replaces the list reference and rebinds every visible row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        return new MsgViewHolder(view);
    }

    public ArrayList<String> getSelectList() {
        return saveData;
    }


    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, final int position) {
        NoticeBean.DataBean dataBean=datas.get(position);
        holder.tvName.setText(dataBean.getOrgName());
        // A getShu of 3 shows 已经超标3次了.
        holder.tvNum.setText("已经超标"+dataBean.getShu()+"次了");
        holder.tvTime.setText("截至 "+dataBean.getTimes());

        // A new listener is set on each bind and replaces the recycled row's old one, so the
        // captured position always belongs to the row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemCallback is called are ignored.
                if (callback!=null){

                    callback.onItem(position);
                }
            }
        });





    }

    @Override
    public int getItemCount() {
        // Throws if datas is null; an empty list shows no rows.
        return datas.size();
    }



     static class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvTime)
        TextView tvTime;
        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemCallback(OnItemClick callback) {
        this.callback=callback;
    }

    public interface OnItemClick{
        void onItem(int pos);
    }
}
