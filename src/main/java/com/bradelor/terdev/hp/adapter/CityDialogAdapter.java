/*
 * Lists organisations as buttons in a RecyclerView, each labelled with a DataBean's org name. A
 * tap reports the row's index to the callback set with setOnItemCallback. setData swaps the whole
 * list and redraws every row. The constructor also builds selectList of false flags and saveData
 * of empty strings, one entry per starting item, and getSelectList hands out saveData.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.HomeLocationListBean;

import java.util.ArrayList;
import java.util.List;

public class CityDialogAdapter extends RecyclerView.Adapter<CityDialogAdapter.MsgViewHolder> {
    private Context context;
    private List<HomeLocationListBean.DataBean> datas;
    private OnItemClick callback;
    ArrayList<Boolean> selectList;
    ArrayList<String> saveData;

    public CityDialogAdapter(Context context, List<HomeLocationListBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        // Both lists are sized to the list passed here; nothing in this class changes their size
        // afterwards.
        selectList = new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            selectList.add(false);
        }
        saveData = new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            saveData.add("");
        }
    }

    public void setData(List<HomeLocationListBean.DataBean> datas) {
        this.datas = datas;
        // notifyDataSetChanged rebinds every row, since no per-item changes are computed.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public CityDialogAdapter.MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.city_item_bg, parent, false);
        return new CityDialogAdapter.MsgViewHolder(itemview);
    }
    public ArrayList<String> getSelectList() {
        return saveData;
    }
    @Override
    public void onBindViewHolder(@NonNull CityDialogAdapter.MsgViewHolder holder, final int index) {


        // The button text comes only from getOrgName; no other field of the bean is shown.
        String name = datas.get(index).getOrgName();
        holder.name.setText(name);

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnItemCallback is called do nothing.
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
        @BindView(R.id.name)
        Button name;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemCallback(OnItemClick callback) {
        this.callback = callback;
    }

    public interface OnItemClick {
        void onItem(int index);
    }
}
