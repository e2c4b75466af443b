/*
 * Shows one row per hourly ListBean, with the hour range, a shared date, the getAg value with a
 * unit, and the outcount with a suffix. The date comes from setDate and is the same for every row.
 * getAg values above 2 are drawn in red and others in the primary color. Row taps go to the
 * callback set by setForwardSetCallback, with type 0 and the tapped position.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.DeviceDayDatasBean;

import java.util.List;

public class DeviceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<DeviceDayDatasBean.EqulistBean.ListBean> listData;
    private final LinearLayoutManager layoutManager;
    private String date;
    private int allSize;
    private ForwardSetItemClick forwardSetClick;

    public DeviceHistoryAdapter(Context context, List<DeviceDayDatasBean.EqulistBean.ListBean> listData, LinearLayoutManager layoutManager) {
        this.context = context;
        this.listData = listData;
        this.layoutManager = layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_history, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final DeviceDayDatasBean.EqulistBean.ListBean listBean = listData.get(position);
        String hourdata = listBean.getHourdata();
        // For hourdata "08" the label reads "08:00~08:59"; the string is used as given, with no
        // padding.
        myHolder.time.setText(hourdata + ":00" + "~" + hourdata + ":59");

        // Both spans cover only the "2" (start 1, end 2), which halves its size and raises it.
        SpannableString spannableString = new SpannableString("m2");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
        spannableString.setSpan(relativeSizeSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        spannableString.setSpan(superscriptSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder textSpanB = new SpannableStringBuilder(listData + "mg/");
        textSpanB.append(spannableString);
        // A non-numeric getAg string makes parseDouble throw NumberFormatException, which ends
        // this bind.
        double numAg = Double.parseDouble(listBean.getAg());
        // The test is strictly greater than 2: "2" or "2.0" stays in the primary color, while
        // "2.01" turns red.
        if (numAg > 2) {
            myHolder.ag.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            myHolder.ag.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // The unit is appended as plain text containing a superscript-two character.
        myHolder.ag.setText(listBean.getAg() + "mg/m²");
        myHolder.date.setText(date);
        myHolder.nums.setText(listBean.getOutcount() + "次");
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so setForwardSetCallback must be
                // called before any row is tapped; type is always 0 here.
                forwardSetClick.onForwardSetCallback(0, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.ag)
        TextView ag;
        @BindView(R.id.nums)
        TextView nums;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each bind reads this field, so rows bound before a change keep the old date until they are
     * bound again.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setForwardSetCallback(ForwardSetItemClick forwardSetClick) {
        this.forwardSetClick = forwardSetClick;
    }

    public interface ForwardSetItemClick {
        void onForwardSetCallback(int type, int position);
    }
}
