/*
 * Lists the members of the room stored under ROOM_ID and lets the user hand the administrator role
 * to one of them. doBusiness fetches the members, and setDatas shows them in a RecyclerView,
 * opening a confirm dialog when an item is tapped. zhuanRang posts the transfer. The tvIsMaster
 * view is shown only while the inherited isMaster flag is "1". A successful transfer sets that
 * flag to "0" in both the config store and the field, hides the view and reloads the list; errors
 * from either request only show a toast.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.BindListAdapter;
import com.bradelor.terdev.hp.bean.BindListBean;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * describe: 绑定列表
 */
public class BindListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvIsMaster)
    TextView tvIsMaster;

    @Override
    public int bindLayout() {
        return R.layout.activity_watch_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // isMaster is compared as a string, so any value other than "1", including empty, hides
        // the view.
        if (isMaster.equals("1")) {
            tvIsMaster.setVisibility(View.VISIBLE);
        } else {
            tvIsMaster.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        getAllRelations();
    }

    //获取房间成员列表
    private void getAllRelations() {
        // This request reads the user name from the config store under "username", whereas
        // zhuanRang sends the inherited username field.
        String user = appconfig.readConfig("username", "");
        String roomId = appconfig.readConfig("ROOM_ID", "");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user", user);
        paramsMap.put("roomId", roomId);
        HttpUtils.okhttpPostHead(this, "http://appservice.example/app/m/room@getMembersByRoomId.do", paramsMap, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only status "0" is parsed into BindListBean. "-23" gets its own message, and
                    // everything else, including bad JSON, gets a generic one. On any failure the
                    // list is left as it was.
                    if (object.getString("status").equals("0")) {
                        BindListBean bindListBean = GsonUtil.parseJsonWithGson(result, BindListBean.class);
                        setDatas(bindListBean.getData());
                    } else if (object.getString("status").equals("-23")) {
                        Toast.makeText(BindListActivity.this, "数据不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindListActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BindListActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(BindListActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter on every call, so a reload replaces the whole list
     * rather than updating it. datas is final because the item callback reads it by position.
     */
    private void setDatas(final List<BindListBean.DataBean> datas) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BindListAdapter bindListAdapter = new BindListAdapter(this, datas);
        bindListAdapter.setOnItemCallback(new BindListAdapter.OnItemClick() {
            @Override
            public void onItem(int position) {
                String name = datas.get(position).getNickname();
                final String itemUserName = datas.get(position).getUsername();
                // The dialog text falls back to the account name when the nickname is empty. The
                // transfer itself always sends the account name, itemUserName.
                if (name.isEmpty()) {
                    name = itemUserName;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(BindListActivity.this);
                builder.setTitle("转让管理员");
                builder.setMessage("确定把管理员转让给 " + name + "吗?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton(application.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        zhuanRang(itemUserName);
                    }
                });
                builder.create().show();
            }
        });
        recyclerView.setAdapter(bindListAdapter);
    }

    // 转让管理员
    private void zhuanRang(String name) {
        // roomId is re-read from the config store, so it matches the listed room as long as
        // ROOM_ID has not changed in between.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user", username);
        paramsMap.put("roomId", appconfig.readConfig("ROOM_ID", ""));
        paramsMap.put("assignToUser", name);
        HttpUtils.okhttpPostHead(this, "http://appservice.example/app/m/room@assignMaster.do", paramsMap, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("status").equals("0")) {
                        Toast.makeText(BindListActivity.this, "转让成功", Toast.LENGTH_SHORT).show();
                        // The persisted value and the local flag are updated together, so this
                        // screen and later reads of IS_MASTER agree that this user is no longer
                        // the administrator.
                        appconfig.saveConfig("IS_MASTER", "0");
                        isMaster = "0";
                        tvIsMaster.setVisibility(View.GONE);
                        // Sets the same application-wide isAddImei flag that BindAdminActivity
                        // sets after a successful binding.
                        BradeLorApplication.isAddImei = true;
                        // Reloads the members so the list reflects the new administrator.
                        getAllRelations();
                    } else if (object.getString("status").equals("-23")) {
                        Toast.makeText(BindListActivity.this, "转让失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindListActivity.this, "转让失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BindListActivity.this, "转让失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {
                Toast.makeText(BindListActivity.this, "转让失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "绑定列表";
    }

    @Override
    public void widgetClick(View v) {

    }

}
