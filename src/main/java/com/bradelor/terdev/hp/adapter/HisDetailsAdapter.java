/*
 * Lists history records (HisDetailsBean.ResultBean) followed by one footer row that holds a
 * progress bar. getItemCount reports one more than the list size, and getItemViewType marks that
 * last position as the footer. onCreateViewHolder and onBindViewHolder branch on that type to
 * inflate and fill either item_main_foot or item_his_details. addDatas appends a page to the same
 * list in place, so the list passed to the constructor must accept additions.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.HisDetailsBean;

import java.util.List;

public class HisDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied: addDatas adds to this same list object, so the caller's list
     * grows too.
     */
    private final List<HisDetailsBean.ResultBean> listData;
    /**
     * Outlet number placed at the start of each row's paiWuNum text.
     */
    private final String excessNum;
    private String date;

    private static final int TYPE_CONTENT=0;
    private static final int TYPE_FOOTER=1;
    private int allSize;

    public HisDetailsAdapter(Context context, List<HisDetailsBean.ResultBean> listData, String excessNum) {
        this.excessNum = excessNum;
        this.context = context;
        this.listData = listData;
    }
    public void addDatas(List<HisDetailsBean.ResultBean> datas){
        listData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position == listData.size()) {
            return TYPE_FOOTER;
        }else{
            return TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==TYPE_FOOTER){
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_main_foot, parent, false);
            return new FootViewHolder(footerView);
        }else{
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_his_details, parent, false);
            return new MyViewHolder(contentView);
        }

    }

    public void setDate(String date){
        this.date=date;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position)==TYPE_FOOTER){
            FootViewHolder footViewHolder= (FootViewHolder) holder;
            if (position>=allSize){
                footViewHolder.pbProgress.setVisibility(View.GONE);

            }else{
                footViewHolder.pbProgress.setVisibility(View.VISIBLE);
            }
        }else{
            MyViewHolder myHolder= (MyViewHolder) holder;
            final HisDetailsBean.ResultBean bean=listData.get(position);
            // A getRtd102 that is not a number throws NumberFormatException, and a null one throws
            // NullPointerException.
            Double agNum=Double.parseDouble(bean.getRtd102());
            // The Double prints with a decimal point: "2.5" shows 2.5mg/m² and "1" shows 1.0mg/m².
            myHolder.agNum.setText(agNum+"mg/m²");
            // The threshold is inclusive, so exactly 2.0 is shown in red and 1.99 in colorAccent.
            if (agNum>=2.0){
                myHolder. agNum.setTextColor(context.getResources().getColor(R.color.red));
            }else {
                myHolder. agNum.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }

            String fengJi = bean.getRtd100();
            String jingHuaQi = bean.getRtd101();

            // Only the exact string "1" shows 开; any other value, including "0", shows 关, and a
            // null value throws.
            if (fengJi.equals("1")){
                fengJi="开";
            }else {
                fengJi="关";
            }
            if (jingHuaQi.equals("1")){
                jingHuaQi="开";
            }else {
                jingHuaQi="关";
            }
            myHolder.fengJiStatus.setText("风机状态："+fengJi);
            myHolder.JingHuaQiStatus.setText("净化器状态："+jingHuaQi);
            String datatime = bean.getDatatime();
            String time="";
            // A 19-character value keeps only its last 8 characters, substring(11, 19); any other
            // length is shown whole.
            if (datatime.length()==19){
                time=datatime.substring(datatime.length()-8,datatime.length());
            }else{
                time=datatime;
            }
            // For excessNum "3" and time 08:15:00 this reads 3号排污口 08:15:00.
            myHolder.paiWuNum.setText(excessNum+"号排污口 "+time);
        }


    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, which is present even when listData is empty.
        return listData.size()+1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.agNum)
        TextView agNum;
        @BindView(R.id.fengJiStatus)
        TextView fengJiStatus;
        @BindView(R.id.JingHuaQiStatus)
        TextView JingHuaQiStatus;
        @BindView(R.id.fengJiDian)
        TextView fengJiDian;
        @BindView(R.id.JingHuaQiDian)
        TextView JingHuaQiDian;
        @BindView(R.id.paiWuNum)
        TextView paiWuNum;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private class FootViewHolder extends RecyclerView.ViewHolder {
        ContentLoadingProgressBar pbProgress;
        public FootViewHolder(View itemView) {
            super(itemView);
            // Found with plain findViewById rather than ButterKnife; the cast throws if
            // pb_progress in the footer layout is not a ContentLoadingProgressBar.
            pbProgress= (ContentLoadingProgressBar) itemView.findViewById(R.id.pb_progress);

        }
    }

}
