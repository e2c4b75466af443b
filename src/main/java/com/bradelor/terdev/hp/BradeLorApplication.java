package com.bradelor.terdev.hp;

import android.app.Application;
import android.content.SharedPreferences;

import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.config.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the state the screens hand to each other through statics.
 */
public class BradeLorApplication extends Application {
    private static BradeLorApplication instance;
    /** imei -> wearer's name of every watch the account has bound, for naming alarms. */
    public static Map<String, String> hmImeiUser = new HashMap<>();
    /** A watch was bound, unbound or handed over: the home reloads its watch list on resume. */
    public static boolean isAddImei;
    /** The wearer's name or avatar changed: the home shows them anew on resume. */
    public static boolean idModifyUserInfo;
    /** 1-based tab index of the watch picked in WatchListActivity. */
    public static int qhyhIndex;

    public static BradeLorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences preferences = getSharedPreferences(Constant.PREFS_NAME, MODE_PRIVATE);
        AppConfig.getInstance(this).initConfig(preferences, preferences.edit());
    }
}
