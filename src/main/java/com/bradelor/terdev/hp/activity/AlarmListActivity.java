/*
 * Shows the alarm messages for one chosen day in a RecyclerView. On initView it clears the
 * unread-alarm flag in AppConfig and broadcasts "alarm.receive_msg". doBusiness must build the
 * adapter first, then set the date state, then fetch, because the fetch callback writes into the
 * adapter and posts parStr. The day is held three ways: parStr is posted to the server, queryDate
 * is what the arrows parse and the picker slices, and the button shows a third format. Each way of
 * changing the day (back arrow, forward arrow, date picker) clears objList and calls getData.
 * lastParams lets only the newest request's answer fill the list.
 */
package com.bradelor.terdev.hp.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.Health_EAdapter;
import com.bradelor.terdev.hp.bean.AlarmList;
import com.bradelor.terdev.hp.bean.AlertMessage;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息通知
 */
public class

AlarmListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView list_view;

    @BindView(R.id.ib_left)
    ImageButton ib_left;

    @BindView(R.id.ib_right)
    ImageButton ib_right;

    @BindView(R.id.btn_date)
    Button btn_date;

    /**
     * The day in dateFormatter form; getData posts it as "alarmdate".
     */
    private String parStr;
    /**
     * The same day in dateFormatter2 form; the arrows parse it and the picker reads it by
     * character position.
     */
    private String queryDate;
    // The latest request's parameters: only its answer fills the list.
    private HashMap<String, String> lastParams;

    // 数据结构
    private ArrayList<AlertMessage> objList = new ArrayList<>();
    private Health_EAdapter adapter;
    @BindView(R.id.activity_alarm_list)
    LinearLayout activityAlarmList;


    @Override
    public int bindLayout() {
        return R.layout.activity_alarm_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Runs the framework's initView(View) hook, unlike the private no-argument initView below;
     * marking alarms read here comes before any list is loaded.
     */
    @Override
    public void initView(View view) {
        // 将消息已读
        AppConfig.getInstance(application).saveConfig("IS_ALARM_UNREAD", false);
        Intent mIntent = new Intent();
        mIntent.setAction("alarm.receive_msg");
        sendBroadcast(mIntent);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Builds the adapter before any getData callback can call adapter.setData on it.
        initView();
        // Must come before getData, because parStr is first set here.
        setData();
        getData();
    }

    private void setData() {
        // The screen opens on today, so there is no later day to move forward to.
        ib_right.setVisibility(View.GONE);
        parStr = Constant.dateFormatter.format(new Date());
        queryDate = Constant.dateFormatter2.format(new Date());

        btn_date.setText(Constant.dateFormatter3.format(new Date()));

        btn_date.setOnClickListener(dateSelector);

        ib_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Calendar c = Calendar.getInstance();
                    Date queryDateParse = Constant.dateFormatter2.parse(queryDate);

                    // Moves forward only while today's dateFormatter2 string does not end with
                    // queryDate; once they match, the arrow is hidden and a toast says the data is
                    // already the latest.
                    if (!Constant.dateFormatter2.format(new Date()).endsWith(queryDate)) {
                        c.setTime(queryDateParse);
                        c.add(Calendar.DAY_OF_MONTH, +1);
                        parStr = Constant.dateFormatter.format(c.getTime());
                        objList.clear();

                        getData();

                        // Hides the forward arrow as soon as the new day equals today, so the user
                        // cannot step past it.
                        if (Constant.dateFormatter.format(new Date()).equals(parStr)) {
                            ib_right.setVisibility(View.GONE);
                        }

                        btn_date.setText(Constant.dateFormatter3.format(c.getTime()));
                    } else {
                        ib_right.setVisibility(View.GONE);
                        Toast.makeText(application, R.string.latest_data, Toast.LENGTH_SHORT).show();
                    }

                    // In the else branch c was never moved from the current time, so queryDate is
                    // set to today's date.
                    queryDate = Constant.dateFormatter2.format(c.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        ib_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back always leaves a later day to return to, so the forward arrow is shown
                // again.
                ib_right.setVisibility(View.VISIBLE);
                try {
                    Date queryDateParse = Constant.dateFormatter2.parse(queryDate);
                    Calendar c = Calendar.getInstance();
                    c.setTime(queryDateParse);
                    c.add(Calendar.DAY_OF_MONTH, -1);
                    parStr = Constant.dateFormatter.format(c.getTime());
                    objList.clear();
                    getData();
                    btn_date.setText(Constant.dateFormatter3.format(c.getTime()));

                    queryDate = Constant.dateFormatter2.format(c.getTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    View.OnClickListener dateSelector = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Calendar c = Calendar.getInstance();
            // Reads the year from characters 0–3, the month from 5–6 and the day from 8–9, so
            // dateFormatter2 must put them at those positions. The month is reduced by one because
            // Calendar months start at 0: a month of "03" becomes 2.
            int curYear = Integer.parseInt(queryDate.substring(0, 4));
            int curMonth = Integer.parseInt(queryDate.substring(5, 7)) - 1;
            int curDay = Integer.parseInt(queryDate.substring(8, 10));
            c.set(curYear, curMonth, curDay);

            DatePickerDialog dlg = new DatePickerDialog(AlarmListActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            Calendar c = Calendar.getInstance();
                            // Only year, month and day are set; the time of day stays at the
                            // current time, which is harmless because only dates are formatted
                            // from it.
                            c.set(year, monthOfYear, dayOfMonth);

                            queryDate = Constant.dateFormatter2.format(c.getTime());
                            parStr = Constant.dateFormatter.format(c.getTime());
                            String s = Constant.dateFormatter3.format(c.getTime());

                            // Shows the forward arrow only when the picked day is before today;
                            // picking today hides it.
                            if (Constant.dateFormatter.format(new Date()).equals(parStr)) {
                                ib_right.setVisibility(View.GONE);
                            } else {
                                ib_right.setVisibility(View.VISIBLE);
                            }

                            btn_date.setText(s);
                            objList.clear();
                            getData();
                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // 限制可选日期范围
            Date mDate = null;
            try {
                DatePicker mDatePicker = dlg.getDatePicker();
                // Today is the latest day that can be picked, which matches the forward arrow's
                // limit.
                mDatePicker.setMaxDate(new Date().getTime());
                // The lower bound is parsed with dateFormatter. If that parse throws, the maximum
                // is already set but no minimum is, and the dialog still opens.
                mDate = Constant.dateFormatter.parse("20150101");
                mDatePicker.setMinDate(mDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dlg.show();
        }
    };


    private void initView() {
        // The adapter gets the same objList instance, so changes to objList are the data it shows
        // once it is notified.
        adapter = new Health_EAdapter(application, objList);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        list_view.setAdapter(adapter);

    }

    /**
     * Posts the user and parStr, appends the parsed alerts to objList, sorts them and hands the
     * list to the adapter. Callers clear objList before calling. An answer to an earlier request
     * that arrives after a later one was sent is dropped.
     */
    private void getData() {
        String urlAlarmList = "http://appservice.example/service/m/data@getAlarmData.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("user", username);
        params.put("alarmdate", parStr);
        // Saved before the request is sent, so that any later getData call replaces it before this
        // answer can arrive.
        lastParams = params;
        HttpUtils.okhttpPostHead(urlAlarmList, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Compares object identity: if a newer getData has stored a different map, this
                // answer is dropped and objList is left alone.
                if (params != lastParams) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    // A status other than "0" skips parsing but still falls through to sorting and
                    // setData, so the list shows whatever objList holds, which is empty after the
                    // caller's clear.
                    if (status.equals("0")) {
                        AlarmList mAlarmList = GsonUtil.parseJsonWithGson(result, AlarmList.class);
                        List<String> alarmData = mAlarmList.getData();
                        if (alarmData.size() == 0) {
                            Toast.makeText(application, "没有报警记录", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < alarmData.size(); i++) {
                                AlertMessage mAlertMessage = new AlertMessage();
                                // Each entry is itself a JSON string, and its "content" and that
                                // content's "data" are JSON strings too, so three levels are
                                // parsed in turn. A missing key at any level throws.
                                JSONObject temp = new JSONObject(alarmData.get(i));
                                String msgtype = temp.getString("msgtype");
                                String content = temp.getString("content");
                                JSONObject mContent = new JSONObject(content);
                                String data = mContent.getString("data");
                                JSONObject mData = new JSONObject(data);
                                mAlertMessage.setReceivetime(mData.getString("receivetime"));
                                mAlertMessage.setImei(mData.getString("imei"));
                                // Type 6 is a location alarm, split into "sos" or "localarm" by
                                // loctype. Type 4 is a heart-rate alarm and type 7 a
                                // blood-pressure alarm. Any other msgtype is still added, with
                                // only receivetime and imei set.
                                if (msgtype.equals("6")) {
                                    if (mData.getString("loctype").equals("sos")) {
                                        mAlertMessage.setType("sos");
                                        mAlertMessage.setLoctype("SOS报警");
                                    } else {
                                        mAlertMessage.setLoctype("定位报警");
                                        mAlertMessage.setType("localarm");
                                    }
                                    mAlertMessage.setLbslat(mData.getString("lbslat"));
                                    mAlertMessage.setLbslon(mData.getString("lbslon"));
                                    mAlertMessage.setLbsaddress(mData.getString("lbsaddress"));
                                } else if (msgtype.equals("4")) {
                                    mAlertMessage.setType("pulsealarm");
                                    mAlertMessage.setLoctype("心率报警");
                                    mAlertMessage.setPulse(mData.getString("pulse"));
                                } else if (msgtype.equals("7")) {
                                    mAlertMessage.setType("bloodalarm");
                                    mAlertMessage.setLoctype("血压报警");
                                    mAlertMessage.setPulse(mData.getString("pulse"));
                                    mAlertMessage.setDbp(mData.getString("dbp"));
                                    mAlertMessage.setSbp(mData.getString("sbp"));
                                }
                                objList.add(mAlertMessage);
                            }
                        }
                    }
                    // Sorts newest first. For receivetimes 100 and 200, compare(100, 200) returns
                    // Long.compare(200, 100) = 1, so 200 comes first. A receivetime that is not a
                    // valid long throws here.
                    Collections.sort(objList, new Comparator<AlertMessage>() {
                        @Override
                        public int compare(AlertMessage lhs, AlertMessage rhs) {
                            long i = Long.parseLong(lhs.getReceivetime());
                            long j = Long.parseLong(rhs.getReceivetime());
                            return Long.compare(j, i);
                        }
                    });
                    adapter.setData(objList);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(application, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            // On a failed request only a toast is shown; objList stays as the caller cleared it.
            @Override
            public void onError() {
                Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "消息通知";
    }

    /**
     * setData attaches its own listeners to these same views with setOnClickListener, which
     * replaces any listener set before it. The cases here do nothing.
     */
    @OnClick({R.id.ib_left, R.id.ib_right, R.id.btn_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_left:

                break;
            case R.id.ib_right:

                break;
            case R.id.btn_date:

                break;
        }
    }
}
