/*
 * Holds a list of records under the rtnInfo, status and data layout; each DataBean carries 31
 * fields, including a nested OemBean and HealthBean. Apart from supportVoice as a boolean, point
 * as an int and the two nested beans, every field is a String, even age, height and weight, so
 * numeric use needs parsing by the caller. Values pass through plain setters and getters that
 * store and return references as given, with no checks.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

public class WatchlistBean {


    /**
     * rtnInfo : 被管理用户列表获取成功
     * status : 1
     * data
     */

    private String rtnInfo;
    /**
     * A String, so the sample 1 is the text "1" and is tested with equals.
     */
    private String status;
    /**
     * Null until set; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public String getRtnInfo() {
        return rtnInfo;
    }

    public void setRtnInfo(String rtnInfo) {
        this.rtnInfo = rtnInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list; fields are set independently and nothing keeps related ones in
     * agreement. For example, age and birthday are stored separately and neither is derived from
     * the other here.
     */
    public static class DataBean {
        /**
         * supportVoice
         * phone
         * oem : {"oemHomeBgImage":"","oemLoginBgImage":"","oemTitle":""}
         * age
         * height
         * bedId
         * sex
         * imei
         * point
         * curModel
         * birthday
         * illnessRecord
         * dailyMedicine
         * workplace
         * name
         * idcard
         * pushtime
         * relative
         * image
         * ispush
         * sim
         * weight
         * allergyRecord
         * health
         * smsEnable
         * mcard
         * isMaster
         * userId
         * bpStandard
         */

        private boolean supportVoice;
        /**
         * Kept as text, so leading zeros survive, and no format check happens on set.
         */
        private String phone;
        private OemBean oem;
        /**
         * age, height and weight are text; numeric use parses them, for example
         * Integer.parseInt("72") gives 72, and parsing throws on null or non-numeric text.
         */
        private String age;
        private String height;
        private String bedId;
        private String sex;
        private String imei;
        /**
         * An int defaulting to 0, so an unset value reads the same as an explicit 0.
         */
        private int point;
        private String curModel;
        /**
         * birthday and pushtime are text with no date parsing here, so ordering or age arithmetic
         * on them is left to the caller.
         */
        private String birthday;
        private String illnessRecord;
        private String dailyMedicine;
        private String workplace;
        private String name;
        private String idcard;
        private String pushtime;
        private String relative;
        private String image;
        /**
         * ispush, smsEnable and isMaster are Strings; no mapping to boolean happens here, so each
         * caller decides which text values it accepts.
         */
        private String ispush;
        private String sim;
        private String weight;
        private String allergyRecord;
        private String smsEnable;
        private String mcard;
        /**
         * A String here but an int in HomeInfoList.DataBean.ChatroomBean, so moving a value
         * between them needs an explicit conversion.
         */
        private String isMaster;
        /**
         * roomId sits directly on the record here, whereas HomeInfoList keeps its roomId inside
         * ChatroomBean.
         */
        private String roomId;
        /**
         * Set on its own, like imei and idcard; changing one of these does not touch the others.
         */
        private String userId;
        /**
         * Text, and separate from the totalStep inside HealthBean; nothing here keeps the two
         * equal.
         */
        private String step;
        /**
         * Unlike HomeInfoList's HealthBean, this nested type holds flat Strings rather than
         * reading beans; it stays null until setHealth runs.
         */
        private HealthBean health;
        private String bpStandard;

        /**
         * Returns null when no health data was set, so a chained call such as
         * getHealth().getDistance() needs a null check first.
         */
        public HealthBean getHealth() {
            return health;
        }

        public void setHealth(HealthBean health) {
            this.health = health;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSim() {
            return sim;
        }

        public void setSim(String sim) {
            this.sim = sim;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getIspush() {
            return ispush;
        }

        public void setIspush(String ispush) {
            this.ispush = ispush;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSmsEnable() {
            return smsEnable;
        }

        public void setSmsEnable(String smsEnable) {
            this.smsEnable = smsEnable;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWorkplace() {
            return workplace;
        }

        public void setWorkplace(String workplace) {
            this.workplace = workplace;
        }

        public String getCurModel() {
            return curModel;
        }

        public void setCurModel(String curModel) {
            this.curModel = curModel;
        }

        public String getMcard() {
            return mcard;
        }

        public void setMcard(String mcard) {
            this.mcard = mcard;
        }

        public String getBpStandard() {
            return bpStandard;
        }

        public void setBpStandard(String bpStandard) {
            this.bpStandard = bpStandard;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public OemBean getOem() {
            return oem;
        }

        public void setOem(OemBean oem) {
            this.oem = oem;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPushtime() {
            return pushtime;
        }

        public void setPushtime(String pushtime) {
            this.pushtime = pushtime;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBedId() {
            return bedId;
        }

        public void setBedId(String bedId) {
            this.bedId = bedId;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDailyMedicine() {
            return dailyMedicine;
        }

        public void setDailyMedicine(String dailyMedicine) {
            this.dailyMedicine = dailyMedicine;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getIllnessRecord() {
            return illnessRecord;
        }

        public void setIllnessRecord(String illnessRecord) {
            this.illnessRecord = illnessRecord;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        /**
         * Uses the isX form for the boolean, so bean tools map it to the property supportVoice.
         */
        public boolean isSupportVoice() {
            return supportVoice;
        }

        public void setSupportVoice(boolean supportVoice) {
            this.supportVoice = supportVoice;
        }

        public String getAllergyRecord() {
            return allergyRecord;
        }

        public void setAllergyRecord(String allergyRecord) {
            this.allergyRecord = allergyRecord;
        }

        public String getRelative() {
            return relative;
        }

        public void setRelative(String relative) {
            this.relative = relative;
        }

        /**
         * Returns the String field, so bean tools see a property named isMaster; ChatroomBean has
         * a getter of the same name that returns an int.
         */
        public String getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(String isMaster) {
            this.isMaster = isMaster;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Same three fields as LoginBean.DataBean.OemBean but a distinct class, so values are
         * copied field by field to move between them.
         */
        public static class OemBean {
            /**
             * oemHomeBgImage
             * oemLoginBgImage
             * oemTitle
             */

            private String oemHomeBgImage;
            private String oemLoginBgImage;
            private String oemTitle;

            public String getOemHomeBgImage() {
                return oemHomeBgImage;
            }

            public void setOemHomeBgImage(String oemHomeBgImage) {
                this.oemHomeBgImage = oemHomeBgImage;
            }

            public String getOemLoginBgImage() {
                return oemLoginBgImage;
            }

            public void setOemLoginBgImage(String oemLoginBgImage) {
                this.oemLoginBgImage = oemLoginBgImage;
            }

            public String getOemTitle() {
                return oemTitle;
            }

            public void setOemTitle(String oemTitle) {
                this.oemTitle = oemTitle;
            }
        }

        /**
         * Nine Strings with no unit or format enforced; combining values, such as adding
         * deepSleepTime and lightSleepTime, is done by the caller after parsing, so "120" and
         * "240" give 360.
         */
        public static class HealthBean {

            /**
             * wearFlag
             * distance
             * sittingTime
             * totalStep
             * deepSleepTime
             * calorie
             * lightSleepTime
             * turnOverTime
             * stepTime
             */

            private String wearFlag;
            /**
             * distance and calorie are text as well, so any decimal places are exactly as the
             * setter received them.
             */
            private String distance;
            private String sittingTime;
            private String totalStep;
            private String deepSleepTime;
            private String calorie;
            private String lightSleepTime;
            private String turnOverTime;
            /**
             * stepTime and totalStep are separate fields; nothing here derives one from the other.
             */
            private String stepTime;

            public String getWearFlag() {
                return wearFlag;
            }

            /**
             * Accepts any text; the flag is not mapped to a boolean here, so callers compare it as
             * a String.
             */
            public void setWearFlag(String wearFlag) {
                this.wearFlag = wearFlag;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getSittingTime() {
                return sittingTime;
            }

            public void setSittingTime(String sittingTime) {
                this.sittingTime = sittingTime;
            }

            public String getTotalStep() {
                return totalStep;
            }

            public void setTotalStep(String totalStep) {
                this.totalStep = totalStep;
            }

            public String getDeepSleepTime() {
                return deepSleepTime;
            }

            public void setDeepSleepTime(String deepSleepTime) {
                this.deepSleepTime = deepSleepTime;
            }

            public String getCalorie() {
                return calorie;
            }

            public void setCalorie(String calorie) {
                this.calorie = calorie;
            }

            public String getLightSleepTime() {
                return lightSleepTime;
            }

            public void setLightSleepTime(String lightSleepTime) {
                this.lightSleepTime = lightSleepTime;
            }

            public String getTurnOverTime() {
                return turnOverTime;
            }

            public void setTurnOverTime(String turnOverTime) {
                this.turnOverTime = turnOverTime;
            }

            public String getStepTime() {
                return stepTime;
            }

            /**
             * Stores the value as given, null included; like the other setters in these classes it
             * does no trimming or validation.
             */
            public void setStepTime(String stepTime) {
                this.stepTime = stepTime;
            }
        }
    }
}
