package com.bradelor.terdev.hp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.config.Constant;

/**
 * Takes the alarms pushed to the phone (the push service's message action, see the manifest):
 * marks them unread and tells the home, whose alarm badge then shows.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppConfig.getInstance(context).saveConfig(Constant.IS_ALARM_UNREAD, true);
        context.sendBroadcast(new Intent(Constant.BC_RECEIVE_ALARM));
    }
}
