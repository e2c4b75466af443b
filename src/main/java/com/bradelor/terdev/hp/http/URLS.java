/*
 * Holds the request addresses the app calls, as static string constants in two groups. The first
 * group is built by appending a relative path to getBaseUrl(), which picks one of two roots from
 * the isDebug flag. These values are computed once, while the class is initialized. The second
 * group is built by appending "service/m/<area>@<action>.do" style paths to the fixed private
 * baseURL. Two more full addresses stand on their own. getBaseUrl() is the only method, and no
 * instance state exists.
 */
package com.bradelor.terdev.hp.http;

/**
 * Only a holder of static values. Every field it exposes except isDebug is final, so callers can
 * read the addresses but not reassign them.
 */
public class URLS {
    /**
     * Read only inside getBaseUrl(), which runs while the URL constants below are initialized.
     * Static initializers execute in textual order, so this must stay declared above them. If it
     * were moved below, it would still be false (the boolean default) when they are built, and
     * every constant would take the non-debug root. It is non-final and package-visible, so it can
     * be reassigned later, but that has no effect on constants already built.
     */
    static boolean isDebug = true;
    /**
     * Returns one of two fixed roots depending on isDebug. Both end with the same trailing path
     * segment and a slash, so only the host and port differ between the two choices. Relative
     * paths appended to the result must therefore not start with a slash.
     */
    private static String getBaseUrl(){
        // Evaluated anew on each call. Its only callers are the static field initializers, though,
        // so in practice it runs once per constant during class initialization.
        if(isDebug){
            // Debug root, chosen while isDebug is true, which is the value assigned at its
            // declaration.
            return "http://192.168.199.243:8080/ommsWeb/";
        }else {
            // Non-debug root, reached only if isDebug is false at the moment the constants are
            // initialized.
            return "http://203.0.113.10:7777/ommsWeb/";
        }
    }

    // ------------------------------------新定义url开始k-----------------------------------------
    public static final String loginURL = URLS.getBaseUrl() + "applogin";
    /**
     * Like the other constants in this block, built by calling getBaseUrl() once during class
     * initialization, so the root chosen at that moment stays in the string for the life of the
     * process.
     */
    public static final String logoutURL = URLS.getBaseUrl() + "logout";
    /**
     * The relative part carries no leading slash because the base already ends in one. Adding a
     * slash here would put a double slash into the request path.
     */
    public static final String changeUserInfoURL = URLS.getBaseUrl() + "appchangeUserInfo";
    /**
     * Sits directly under the base with no folder segment, the same one-segment shape as the login
     * and logout entries.
     */
    public static final String apppushsettingURL = URLS.getBaseUrl() + "apppushsetting";
    /**
     * Unlike the entries above, this one has two segments, a "userphoto" folder and then the
     * action. The final address is therefore base + folder + "/" + action.
     */
    public static final String appupLoadImgURL = URLS.getBaseUrl() + "userphoto/appupLoadImgAPI";
    /**
     * Seven constants in this block use the "appOrg/" folder: this one and six further down. A new
     * sibling endpoint must repeat that prefix, since nothing here prepends it automatically.
     */
    public static final String apporgOverproofURL = URLS.getBaseUrl() + "appOrg/apporgOverproof";
    /**
     * The "equhistory/" folder is shared by five constants: this one, the next two, and the daily
     * and hourly list entries.
     */
    public static final String appequStatURL = URLS.getBaseUrl() + "equhistory/appequStat";
    /**
     * Segments are concatenated verbatim, so the exact spelling and letter case written here are
     * what go into the request path.
     */
    public static final String apppolluteComparURL = URLS.getBaseUrl() + "equhistory/apppolluteCompar";
    /**
     * Same folder as the two entries above, differing only in the action segment.
     */
    public static final String appregionRankURL = URLS.getBaseUrl() + "equhistory/appregionRank";
    /**
     * The action segment uses a lowercase "select" after "appOrg". Since the string is sent as
     * written, any change in case alters the path requested.
     */
    public static final String appOrgselectURL = URLS.getBaseUrl() + "appOrg/appOrgselect";
    /**
     * The Java field name and the path segment match here apart from the "URL" suffix. Callers
     * depend only on the field name, so the path can change without touching them.
     */
    public static final String appExceedOrgListURL = URLS.getBaseUrl() + "appOrg/appExceedOrgList";
    /**
     * The field name joins the folder and the action (appOrg + appOrgList + URL), while the value
     * is simply the base followed by "appOrg/appOrgList".
     */
    public static final String appOrgappOrgListURL = URLS.getBaseUrl() + "appOrg/appOrgList";
    /**
     * Changing the segment here changes the request target for every reader of this field at once,
     * because all of them share this single string.
     */
    public static final String appOrgDetilURL = URLS.getBaseUrl() + "appOrg/appOrgDetil";
    /**
     * The daily and hourly variants differ only in the start of the action segment ("appday" vs
     * "apphour"), and both sit under the "equhistory/" folder.
     */
    public static final String appdayequListURL = URLS.getBaseUrl() + "equhistory/appdayequList";
    /**
     * Hourly counterpart of the entry above. Both are built from the same base, so they always
     * point at the same root.
     */
    public static final String apphourequListURL = URLS.getBaseUrl() + "equhistory/apphourequList";
    /**
     * Shares the "appOrg/" folder with the exceed-list entry above. The extra "Map" in the action
     * is the only difference in the path.
     */
    public static final String appExceedOrgMapListURL = URLS.getBaseUrl() + "appOrg/appExceedOrgMapList";
    /**
     * The last of the seven "appOrg/" entries, written with a lowercase "org" after "app", exactly
     * as it is sent.
     */
    public static final String apporgInfoListURL = URLS.getBaseUrl() + "appOrg/apporgInfoList";
    /**
     * The "appNews/" folder is used by this entry and the next one.
     */
    public static final String appNewsListURL = URLS.getBaseUrl() + "appNews/appNewsList";
    /**
     * The last constant whose root depends on isDebug. The constants after it concatenate only
     * string literals with the final baseURL, so they are compile-time constants that Java inlines
     * into any class reading them. Editing one of those values means recompiling those readers as
     * well, whereas the getBaseUrl() entries are read at run time.
     */
    public static final String appNoticeListURL = URLS.getBaseUrl() + "appNews/appNoticeList";
    // ------------------------------------新定义url结束-----------------------------------------

    // ------------------------------------芯片网络请求url接口梳理部分开始--------------------------
    // 基本url
    private static final String baseURL = "http://appservice.example/";
    // 基本url webservice服务
    public static final String webserviceURL = "http://webservice.example/data/health/all/";
    // 数据分析服务
    public static final String SjDataURL = "http://mfpservice.example/mfpservice/sjdata/getSjData.do";


    // 老人登录借口
    public static final String loginURLbf = baseURL + "service/m/user@login.do";
    // 老人用户注册借口
    public static final String registerURL = baseURL + "service/m/user@register.do";
    // 老人找回密码借口
    public static final String resetPwdURL = baseURL + "service/m/user@resetPwd.do";
    // 修改密码
    public static final String updatePwdURL = baseURL + "service/m/user@updatePwd.do";
    // 老人发送短信借口
    public static final String sendShortMessageURL = baseURL + "service/m/tools@sendShortMessage.do";
    // 验证码检查接口
    public static final String checkMCodeURL = baseURL + "service/m/user@checkMCode.do";
    // 验证码检查接口
    public static final String checkMCodeURL1 = baseURL + "service/m/tools@checkMCode.do";
    // 健康数据获取
    public static final String getHealthDataURL = baseURL + "service/m/data@getHealthData.do";
    // 血压列表数据获取
    public static final String bloodListURL = baseURL + "service/m/data/blood@getByPage.do";
    // 添加血压数据
    public static final String addBloodURL = baseURL + "service/m/data/blood@add.do";
    // 获取最新血压数据
    public static final String getLastURL = baseURL + "service/m/data/blood@getLast.do";
    // 获取当天血压数据
    public static final String getByDayURL = baseURL + "service/m/data/blood@getByDay.do";
    // 获取血糖数据列表
    public static final String SugarListURL = baseURL + "service/m/data/sugar@getByPage.do";
    // 血糖编辑
    public static final String editSugarURL = baseURL + "service/m/data/sugar@addEdit.do";
    // 血糖管理，根据血糖类型获取血糖值范围
    public static final String suagrDictURL = baseURL + "service/m/dict@getSuagrDict.do";
    // 血糖管理，获取最新血糖数据
    public static final String getSugarLastURL = baseURL + "service/m/data/sugar@getLast.do";
    // 血糖管理，获取当天血糖数据
    public static final String getSugarByDayURL = baseURL + "service/m/data/sugar@getByDay.do";
    // 获取所有联系人
    public static final String AllRelativeURL = baseURL + "service/m/user@getAllRelativeVt.do";
    // 检查SIM卡
    public static final String checkSimURL = baseURL + "service/m/sim@checkSim.do";
    // 获取HbLoc数据
    public static final String getHbLocDataURL = baseURL + "service/m/data@getHbLocData.do";
    // 报警列表获取
    public static final String getAlarmDataURL = baseURL + "service/m/data@getAlarmData.do";
    // 更新SIM卡
    public static final String updateSimURL = baseURL + "service/m/sim@updateSim.do";
    // 搜索定位
    public static final String sendLocOrderURL = baseURL + "service/m/data@sendLocOrder.do";
    // 心跳脉搏检测
    public static final String sendPulseOrderURL = baseURL + "service/m/data@sendPulseOrder.do";
    // 获取脉搏状态值
    public static final String getPulseDataURL = baseURL + "service/m/data@getPulseData.do";
    // 给手表发送消息
    public static final String sendMessageURL = baseURL + "service/m/data@sendMessage.do";
    // 获取并展示脉搏新值
    public static final String getPulseDataAsNumURL = baseURL + "service/m/data@getPulseDataAsNum.do";
    // 获取锻炼信息
    public static final String StepDataURL = baseURL + "service/m/data@getStepData.do";
    // 获取终端当前信息
    public static final String TerminalCurInfoURL = baseURL + "service/m/data@getTerminalCurInfo.do";

    // 获取消息
    public static final String getMessageURL = baseURL + "service/m/data@getMessage.do";
    // 获取闹钟信息
    public static final String getClockMsgURL = baseURL + "service/m/data@getClockMsg.do";
    // 添加闹钟信息
    public static final String addClockMsgURL = baseURL + "service/m/data@addClockMsg.do";
    // 获取健康报表数据
    public static final String healthReportURL = baseURL + "service/m/data@healthReport.do";
    // 获取睡眠健康数据
    public static final String getSleepDataURL = baseURL + "service/m/data@getSleepData.do";
    // 获取健康汇总数据
    public static final String healthSummaryURL = baseURL + "service/m/data@healthSummary.do";
    // 获取喜爱闹铃
    public static final String getClockSettingURL = baseURL + "service/m/terminal@getClockSetting.do";
    // 修改喜爱闹铃信息
    public static final String updateClockSettingURL = baseURL + "service/m/terminal@updateClockSetting.do";
    // 删除喜爱闹铃信息
    public static final String deleteClockURL = baseURL + "service/m/terminal@deleteClock.do";
    // 设置闹铃开关
    public static final String updateClockSwitchURL = baseURL + "service/m/terminal@updateClockSwitch.do";

    // ---------------个人信息相关广阔
    // 修改个人信息
    public static final String updateBindURL = baseURL + "service/m/user@updateBind.do";
    // 获取个人信息
    public static final String getUserInfoURL = baseURL + "service/m/user@getUserInfo.do";
    // 获取用户积分
    public static final String getScoreURL = baseURL + "service/m/getScore.do";
    // 获取商品详情（v2）
    public static final String getProductInfoURL = baseURL + "service/m/v2/product@getProductInfo.do";

    // 获取所有配置信息
    public static final String getAllSettingURL = baseURL + "service/m/terminal@getAllSetting.do";
    // 修改范围设置
    public static final String updateRangeSettingURL = baseURL + "service/m/terminal@updateRangeSetting.do";
    // 血压设置字段获取
    public static final String getBloodRemindURL = baseURL + "service/m/terminal@getBloodPressAdjust.do";
    // 血压设置发送新数据
    public static final String updateBloodRemindURL = baseURL + "service/m/terminal@updateBloodRemind.do";
    // 血压设置删除报警数据
    public static final String removeSettingTimeURL = baseURL + "service/m/terminal@removeBloodPressRemind.do";
    // 血压设置获取报警数据
    public static final String settingTimeURL = baseURL + "service/m/terminal@getBloodPressRemind.do";
    // 血压设置发送最新数据
    public static final String bloodSettingURL = baseURL + "service/m/terminal@updateBloodSetting.do";
    // 血压校准设置发送新数据
    public static final String updateBloodURL = baseURL + "service/m/terminal@updateBloodPressAdjust.do";
    // 设备锻炼设置发送数据
    public static final String sportSettingURL = baseURL + "service/m/terminal@updateStepSetting.do";
    // 心率设置发送数据
    public static final String PulseSettingURL = baseURL + "service/m/terminal@updatePulseSetting.do";
    // sos设置发送数据
    public static final String updateSosSettingURL = baseURL + "service/m/terminal@updateSosSetting.do";
    // 获取联系人设置
    public static final String getContactsSettingURL = baseURL + "service/m/terminal@getContactsSetting.do";
    // 修改联系人设置
    public static final String updateContactSettingURL = baseURL + "service/m/terminal@updateContactSetting.do";
    // 修改定位（模式设备）
    public static final String updateLocSettingURL = baseURL + "service/m/terminal@updateLocSetting.do";
    // 设置采集配置
    public static final String setCollectSetting = baseURL + "service/m/terminal@setCollectSetting.do";
    // 获取首页信息
    public static final String getIndexInfoURL = baseURL + "service/m/user@getIndexInfo.do";
    // 修改终端模式
    public static final String updateTermMode = baseURL + "service/m/terminal@updateTermMode.do";
    // 是否主绑定
    public static final String isMasterBindURL = baseURL + "service/m/user@isMasterBind.do";
    // 是否已绑定
    public static final String hasBind = baseURL + "service/m/user@hasBind.do";
    // 重新绑定步骤
    public static final String swithBind = baseURL + "service/m/user@swithBind.do";
    // 获取综合信息
    public static final String getComplexInfoURL = baseURL + "service/m/user@getComplexInfo.do";

    // ------------房间操作开始
    // 房间的所有成员
    public static final String getMembersByRoomIdURL = baseURL + "service/m/room@getMembersByRoomId.do";
    // 更改房间信息
    public static final String updateRoomInfoURL = baseURL + "service/m/room@updateRoomInfo.do";
    // 更改我的房间信息
    public static final String updateMyRoomInfoURL = baseURL + "service/m/room@updateMyRoomInfo.do";
    // 房间头像
    public static final String uploadRoomHeadImageURL = baseURL + "service/m/room@uploadRoomHeadImage.do";
    // 获取所有的房间信息
    public static final String getMyRoomsURL = baseURL + "service/m/room@getMyRooms.do";
    // ------------房间操作结束

    // APP 获取版本信息
    public static final String getVersionInfoURL = baseURL + "service/m/app@getVersionInfo.do";

    // WX登录
    public static final String wxLoginURL = baseURL + "service/m/user@wxAppLogin.do";
    // 简单绑定
    public static final String simpleBindURL = baseURL + "service/m/user@simpleBind.do";
    // 获取我的地址
    public static final String getMyAddressURL = baseURL + "service/m/user@getMyAddress.do";
    // 设置我的地址
    public static final String setMyAddressURL = baseURL + "service/m/user@setMyAddress.do";

    // 获取所有商品列表
    public static final String getAllProductURL = baseURL + "service/m/product@getAllProduct.do";
    // 获取所有分类信息
    public static final String classificationURL = baseURL + "service/m/product@getClassification.do";
    // 查询商品详情
    public static final String getProductInfoSURL = baseURL + "service/m/product@getProductInfo.do";
    // 下单
    public static final String getSubmitOrderURL = baseURL + "service/m/order@submitOrder.do";
    // 查询订单详情
    public static final String getOrderInfoURL = baseURL + "service/m/order@getOrderInfo.do";
    // 提交充值订单
    public static final String submitOrderURL = baseURL + "service/m/order@submitRechargeOrder.do";
    // 获取充值选项
    public static final String getAllRechargeOrderURL = baseURL + "service/m/dic@getAllRechargeOrder.do";
    // 获取个人订单
    public static final String getAllOrderURL = baseURL + "service/m/order@getAllOrder.do";
    // 取消订单
    public static final String cancelOrderURL = baseURL + "service/m/order@cancelOrder.do";
    // 评论, 添加评论
    public static final String addUserCommentURL = baseURL + "service/m/comment@addUserComment.do";

    // ----------------------- 添加 朋友圈开始-----------------------------------------------------
    // 上传用户头像
    public static final String uploadUserHeadImageURL = baseURL + "service/m/user@uploadUserHeadImage.do";
    // 获取用户评论
    public static final String getUserCommentURL = baseURL + "service/m/comment@getUserComment.do";
    // 获取员工评论
    public static final String getEmployeeCommentURL = baseURL + "service/m/comment@getEmployeeComment.do";
    // 点赞
    public static final String addZanURL = baseURL + "service/m/user@addZan.do";
    // 绑定新设备
    public static final String bindURL = baseURL + "service/m/user@bind.do";
    // 添加反馈
    public static final String addFeedBackURL = baseURL + "service/m/user@addFeedBack.do";
    // ----------------------- 添加 朋友圈结束-----------------------------------------------------

    // ---------------------共享房间相关
    // 指定主人
    public static final String assignMaster = baseURL + "service/m/room@assignMaster.do";

    // 诊断列表
    public static final String DiagnosisListURL = baseURL + "service/m/doctor@getDiagnosisList.do";
    // 获取所有医生接口
    public static final String getAllDoctorURL = baseURL + "service/m/doctor@getAllDoctor.do";
    // 获取医生信息
    public static final String getDoctorInfoURL = baseURL + "service/m/doctor@getDoctorInfo.do";

    // 删除终端
    public static final String unbindTerminalURL = baseURL + "service/m/user@unbindTerminal.do";
    // ---------------------------------------------------------------芯片网络请求url接口梳理部分结束---------------------
}
