/*
 * Gathers the preference keys, message codes, broadcast action and date formatters shared across
 * the app. Two helpers turn the current time or a millisecond timestamp into yyyy-MM-dd text. The
 * keys are plain strings, so reading and writing code must use the same constant, plus any suffix
 * such as an imei, to reach the same stored value.
 */
package com.bradelor.terdev.hp.config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Constant {

    /**
     * Same file name that AppConfig passes to getSharedPreferences.
     */
    public static final String PREFS_NAME = "bradelor_nisen";
    public static final String ROOM_ID = "ROOM_ID";
    public static final String IS_MASTER = "IS_MASTER";
    public static final String OEM_NUMS = "imeiNums";
    /**
     * AppConfig.saveAllSettings stores the mode under this key with the device imei appended.
     */
    public static final String CURR_MODEL = "CURR_MODEL";
    public static final String CURR_MODEL_TIMES = "CURR_MODEL_TIMES";
    public static final String CURRENT_USER_ID = "CURRENT_USER_ID";
    public static final String CURRENT_NAME = "CURRENT_NAME";
    public static final String CURRENT_IMEI = "CURRENT_IMEI";
    public static final String CURRENT_AVATAR = "CURRENT_AVAIAR";
    public static final String OLD_LOGIN = "OLD_LOGIN";
    public static final String OLD_USERNAME = "OLD_USERNAME";
    /* 以下值为全局设置信息 */
    public static final String AS_locshield = "locshield";
    /**
     * Except AS_locshield, each AS_ value matches the JSON field that AppConfig.saveAllSettings
     * reads and, with the device imei appended, is the preference key it writes; changing one
     * breaks both the parse and the later lookups.
     */
    public static final String AS_locinterval = "locinterval";
    public static final String AS_pulseinterval = "pulseinterval";
    public static final String AS_gpsinterval = "gpsinterval";
    public static final String AS_stepinterval = "stepinterval";
    public static final String AS_pulsemin = "pulsemin";
    public static final String AS_pulsemax = "pulsemax";
    public static final String AS_stepmax = "stepmax";
    public static final String AS_radius = "radius";
    public static final String AS_safelat = "safelat";
    public static final String AS_safelon = "safelon";
    public static final String AS_pulsealarm = "pulsealarm";
    public static final String AS_stepalarm = "stepalarm";
    public static final String AS_gpsalarm = "gpsalarm";
    public static final String AS_bloodalarm = "bloodalarm";
    public static final String AS_sbpmin = "sbpmin";
    public static final String AS_sbpmax = "sbpmax";
    public static final String AS_dbpmin = "dbpmin";
    public static final String AS_dbpmax = "dbpmax";
    public static final String AS_sos = "sos";


    public final static int REQUEST_CODE_SCAN = 3005;
    public final static int EXCESS1 = 10000;
    public final static int EXCESS2 = 10001;
    public final static int EXCESS3 = 10002;
    /**
     * 机构终端离线回调
     */
    public final static int ORG_OFFLINE = 10007;
    /**
     * 机构终端在线回调
     */
    public final static int ORG_ONLINE = 10006;
    public final static int ORG_CLEAR = 10008;
    /**
     * 广播接收報警信息廣播
     */
    public final static String BC_RECEIVE_ALARM = "alarm.receive_msg";
    /**
     * SimpleDateFormat keeps mutable state, so these shared instances must not be used by two
     * threads at once; all of them format in the device's default time zone.
     */
    public static final SimpleDateFormat fullDateFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static final SimpleDateFormat dateFormatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateFormatter3 = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateFormatter4 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public static final SimpleDateFormat dateFormatter5 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat standardFullFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat standardFullFormatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Month to second with no year, giving 10 digits, against 14 for fullDateFormatter.
     */
    public static final SimpleDateFormat sidFormatter = new SimpleDateFormat("MMddHHmmss");
    public static final String ALERT_STATUS = "alertStatus";//预警标记
    public static final String ORG_NAME = "orgName";// 客户名称
    public static final String COM_USER_ID = "comUserId";// 客户ID
    public static final String COM_ORG_ID = "comOrgId";// 客户级别ID
    public static final String USERNAME = "username";// 用户名
    public static final String PASSWORD = "password";// 密码
    public static final String isAutoLogin = "isAutoLogin";// 是否自动登录
    public static final String APPENDIX_NAME = "appendixName";// 上传图片名称
    public static final String IS_ALARM_UNREAD = "IS_ALARM_UNREAD";// 是否有未读的报警信息
    public static final String OEM_TITLE = "current_oem_title";// OEM标题
    public static final String ID = "id";

    /**
     * Returns only today's date, as yyyy-MM-dd with no time, through dateFormatter2.
     */
    public static String getTodayDateTime() {
        return dateFormatter2.format(new Date());
    }

    /**
     * str must be decimal epoch milliseconds, or Long.parseLong throws NumberFormatException;
     * DateFormat.format reads the Long as a millisecond instant and keeps only the date.
     */
    public static String times(String str) {//将时间戳转换为时间字符串
        return dateFormatter2.format(Long.parseLong(str));
    }
}
