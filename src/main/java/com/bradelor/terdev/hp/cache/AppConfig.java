/*
 * Keeps app settings in one private SharedPreferences file behind a lazily created shared
 * instance. getInstance builds that instance from a Context. The saveConfig overloads write
 * through the shared editor, and the readConfig overloads read straight from the preferences with
 * a default from the caller. saveAllSettings parses a server reply and stores every setting under
 * its key with the device imei appended, so the settings of several devices sit side by side in
 * the same file. Obtain the instance with a non-null Context before any other call, because the
 * methods use the fields without null checks.
 */
package com.bradelor.terdev.hp.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradelor.terdev.hp.config.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton over the "bradelor_nisen" preferences file. Every saveConfig call commits at once, so
 * each call is its own synchronous disk write.
 */
public class AppConfig {
    /**
     * Stays null until getInstance receives a non-null Context; saveAllSettings writes through it
     * rather than through this.
     */
    private static AppConfig instance;
    /**
     * Created from preferences in the constructor and reused by every saveConfig overload.
     */
    SharedPreferences.Editor editor = null;
    /**
     * Static, so one value is shared by all instances; getInstance also rebuilds when it is null.
     */
    private static SharedPreferences preferences;

    /**
     * 初始化配置
     *
     * @param preferences
     * @param editor
     */
    public void initConfig(SharedPreferences preferences, SharedPreferences.Editor editor) {
        // Replaces the shared preferences and this instance's editor. Reads then use preferences
        // and writes use editor, so both address the same file only when editor came from
        // preferences.
        this.preferences = preferences;
        this.editor = editor;
    }

    private AppConfig(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    /**
     * Returns the existing instance unless it or preferences is null. In that case a non-null
     * context creates a fresh instance, while a null context returns whatever instance already
     * held, possibly null.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null || preferences == null) {
            if (context != null) {
                instance = new AppConfig(context.getSharedPreferences("bradelor_nisen", Context.MODE_PRIVATE));
            }
        }
        return instance;
    }

    /**
     * 保存config
     *
     * @param field
     * @param value
     */
    public void saveConfig(String field, String value) {
        // Each overload puts one key and commits before returning; an existing key is overwritten
        // whatever type it held.
        editor.putString(field, value);
        editor.commit();
    }

    public void saveConfig(String field, boolean value) {
        editor.putBoolean(field, value);
        editor.commit();
    }

    public void saveConfig(String field, long value) {
        editor.putLong(field, value);
        editor.commit();
    }

    public void saveConfig(String field, int value) {
        editor.putInt(field, value);
        editor.commit();
    }

    /**
     * Returns defValue only when the key is absent; if the key holds another type,
     * SharedPreferences throws ClassCastException.
     */
    public String readConfig(String field, String defValue) {
        return preferences.getString(field, defValue);
    }

    public long readConfig(String field, long defValue) {
        return preferences.getLong(field, defValue);
    }

    public boolean readConfig(String field, boolean defValue) {
        return preferences.getBoolean(field, defValue);
    }

    public int readConfig(String field, int defValue) {
        return preferences.getInt(field, defValue);
    }

    /**
     * 保存全局设置
     *
     * @param string
     * @throws JSONException when the reply has no data or lacks a setting; nothing is saved then
     */
    public void saveAllSettings(String string, String imei) throws JSONException {
        String pulse_interval, gps_interval, step_interval, pulse_min, pulse_max,
                step_max, radius, safe_lat, safe_lon, pulse_alarm, step_alarm, gps_alarm, blood_alarm, sos,
                sbp_min, sbp_max, dbp_min, dbp_max, locinterval, mode;

        try {
            JSONObject json = new JSONObject(string).getJSONObject("data");
            pulse_interval = json.getString("pulseinterval");
            gps_interval = json.getString("gpsinterval");
            step_interval = json.getString("stepinterval");
            pulse_min = json.getString("pulsemin");
            pulse_max = json.getString("pulsemax");
            step_max = json.getString("stepmax");
            radius = json.getString("radius");
            safe_lat = json.getString("safelat");
            safe_lon = json.getString("safelon");
            pulse_alarm = json.getString("pulsealarm");
            step_alarm = json.getString("stepalarm");
            gps_alarm = json.getString("gpsalarm");
            blood_alarm = json.getString("bloodalarm");
            sos = json.getString("sos");
            sbp_min = json.getString("sbpmin");
            sbp_max = json.getString("sbpmax");
            dbp_min = json.getString("dbpmin");
            dbp_max = json.getString("dbpmax");
            locinterval = json.getString("locinterval");
            mode = json.getString("mode");

            // Keys are the constant prefix plus imei, e.g. CURR_MODEL with imei "42" becomes
            // "CURR_MODEL42"; every value is stored as a String.
            instance.saveConfig(Constant.CURR_MODEL + imei, mode);

            // These fifteen settings are stored exactly as received, empty strings included.
            instance.saveConfig(Constant.AS_locinterval + imei, locinterval);
            instance.saveConfig(Constant.AS_pulseinterval + imei, pulse_interval);
            instance.saveConfig(Constant.AS_gpsinterval + imei, gps_interval);
            instance.saveConfig(Constant.AS_stepinterval + imei, step_interval);
            instance.saveConfig(Constant.AS_pulsemin + imei, pulse_min);
            instance.saveConfig(Constant.AS_pulsemax + imei, pulse_max);
            instance.saveConfig(Constant.AS_stepmax + imei, step_max);
            instance.saveConfig(Constant.AS_radius + imei, radius);
            instance.saveConfig(Constant.AS_safelat + imei, safe_lat);
            instance.saveConfig(Constant.AS_safelon + imei, safe_lon);
            instance.saveConfig(Constant.AS_pulsealarm + imei, pulse_alarm);
            instance.saveConfig(Constant.AS_stepalarm + imei, step_alarm);
            instance.saveConfig(Constant.AS_gpsalarm + imei, gps_alarm);
            instance.saveConfig(Constant.AS_bloodalarm + imei, blood_alarm);
            instance.saveConfig(Constant.AS_sos + imei, sos);

            // Only these four limits get defaults: an empty value becomes 90 for sbp_min, 140 for
            // sbp_max, 60 for dbp_min and 90 for dbp_max before it is stored.
            if (sbp_min == null || sbp_min.isEmpty())
                sbp_min = "90";
            if (sbp_max == null || sbp_max.isEmpty())
                sbp_max = "140";
            if (dbp_min == null || dbp_min.isEmpty())
                dbp_min = "60";
            if (dbp_max == null || dbp_max.isEmpty())
                dbp_max = "90";

            instance.saveConfig(Constant.AS_sbpmin + imei, sbp_min);
            instance.saveConfig(Constant.AS_sbpmax + imei, sbp_max);
            instance.saveConfig(Constant.AS_dbpmin + imei, dbp_min);
            instance.saveConfig(Constant.AS_dbpmax + imei, dbp_max);

        } catch (JSONException e) {
            // Logs the trace and rethrows, so the caller still sees the parse failure.
            e.printStackTrace();
            throw e;
        }
    }
}
