/*
 * Shows a list of AlertMessage records as rows of name, alert text and time. Each row's name is
 * read from the shared BradeLorApplication.hmImeiUser map, keyed by the message's getImei. The
 * alert text is built from the type plus its pulse, address or blood-pressure values. The time is
 * parsed with one Constant formatter and printed with another. setData swaps in a whole new list
 * and redraws the rows.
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

import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.AlertMessage;
import com.bradelor.terdev.hp.config.Constant;

import java.util.Date;
import java.util.List;

public class Health_EAdapter extends RecyclerView.Adapter<Health_EAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference and read by position in onBindViewHolder and by size in getItemCount, so
     * it must not be null.
     */
    private List<AlertMessage> datas;


    public Health_EAdapter(Context context, List<AlertMessage> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setData(List<AlertMessage> datas) {
        this.datas = datas;
        // notifyDataSetChanged rebinds every visible row, since the new list may differ at any
        // position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        AlertMessage alertMessage=datas.get(position);
        String imei=alertMessage.getImei();

        // The name is looked up on every bind rather than stored, so a change to the shared map
        // shows the next time a row is bound.
        String name= BradeLorApplication.hmImeiUser.get(imei);
        String type=alertMessage.getType();
        // Type strings are matched exactly and case-sensitively. Any other type, or none, leaves
        // tv_Content empty.
        if ("pulsealarm".equals(type)){
            // For a pulse of 120 the text reads the name, 发生, the heart-rate string, then
            // （120bpm）.
            holder.tv_Content.setText(name+"发生"+context.getResources().getString(R.string.Heart_rate_alarm)+"（"+alertMessage.getPulse()+"bpm）");
        }else if ("localarm".equals(type)){
            holder.tv_Content.setText(name+"发生"+context.getResources().getString(R.string.Positioning_alarm)+",位置："+alertMessage.getLbsaddress());
        }else if ("sos".equals(type)){
            holder.tv_Content.setText(name+"发生"+context.getResources().getString(R.string.sos)+",位置："+alertMessage.getLbsaddress());
       }else if ("bloodalarm".equals(type)){
            // Systolic comes first and diastolic second, so values 140 and 90 print as （高压/低压
            // 140/90）.
            holder.tv_Content.setText(name+"发生"+context.getResources().getString(R.string.Blood_alarm)+"（高压/低压 "+alertMessage.getSbp()+"/"+alertMessage.getDbp()+"）");
        }else {
            holder.tv_Content.setText("");
        }
        // The name row is set for every type, including ones that leave tv_Content empty.
        holder.tv_eName.setText(name);
        String timeStr=null;

        // receivetime is parsed with fullDateFormatter and shown again with standardFullFormatter.
        // On a failure it is shown as received.
        try {
            Date date = null;

            date = Constant.fullDateFormatter.parse(alertMessage.getReceivetime());
            timeStr=Constant.standardFullFormatter.format(date);
            holder.tv_time.setText(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_time.setText(alertMessage.getReceivetime());
        }



    }

    @Override
    public int getItemCount() {
        // One row per message; an empty list shows no rows.
        return datas.size();
    }

     class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_eName)
        TextView tv_eName;
        @BindView(R.id.tv_Content)
        TextView tv_Content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching ViewBinding class, before any
            // bind reads them.
            ButterKnife.bind(this,itemView);
        }
    }

}
