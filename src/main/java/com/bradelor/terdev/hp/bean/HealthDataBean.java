/*
 * Models a health-data response: top-level rtnInfo and status strings wrap a DataBean. The
 * DataBean carries the latest blood, sleep, step and pulse readings plus a nested HealthBean of
 * activity figures. Every class is a plain holder with getters and setters and no validation or
 * conversion, so callers read the values as stored and must parse string-typed numbers themselves.
 */
package com.bradelor.terdev.hp.bean;

public class HealthDataBean {

    /**
     * rtnInfo and status are free strings; this class does not interpret either.
     */
    private String rtnInfo;
    private String status;
    /**
     * Null until setData runs, so callers should check it before reaching into the nested
     * readings.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes typed and string fields: totalStep and pulse are ints, while the times, quality and
     * sleep values stay strings in whatever format was set.
     */
    public static class DataBean {

        /**
         * Null until set; groups the sbp and dbp values with their receiveTime.
         */
        private CurBloodBean curBlood;
        private String sleepTime;
        private String deepTime;
        private String quality;
        /**
         * An int here but a String in HealthBean.totalStep; the two are separate fields, and a
         * value that was never set reads 0 rather than null.
         */
        private int totalStep;
        private String stepTime;
        /**
         * Null until set; its stepTime and totalStep are separate from the same-named fields on
         * this class.
         */
        private HealthBean health;
        /**
         * Defaults to 0 when never set, which cannot be told apart from a stored 0.
         */
        private int pulse;
        private String pulseTime;
        /**
         * sleepDate is stored apart from sleepTime and deepTime; no link between them is enforced.
         */
        private String sleepDate;

        public CurBloodBean getCurBlood() {
            return curBlood;
        }

        public void setCurBlood(CurBloodBean curBlood) {
            this.curBlood = curBlood;
        }

        public HealthBean getHealth() {
            return health;
        }

        public void setHealth(HealthBean health) {
            this.health = health;
        }

        public int getTotalStep() {
            return totalStep;
        }

        public void setTotalStep(int totalStep) {
            this.totalStep = totalStep;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public String getDeepTime() {
            return deepTime;
        }

        public void setDeepTime(String deepTime) {
            this.deepTime = deepTime;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getStepTime() {
            return stepTime;
        }

        public void setStepTime(String stepTime) {
            this.stepTime = stepTime;
        }

        public int getPulse() {
            return pulse;
        }

        public void setPulse(int pulse) {
            this.pulse = pulse;
        }

        public String getPulseTime() {
            return pulseTime;
        }

        public void setPulseTime(String pulseTime) {
            this.pulseTime = pulseTime;
        }

        public String getSleepDate() {
            return sleepDate;
        }

        public void setSleepDate(String sleepDate) {
            this.sleepDate = sleepDate;
        }

        /**
         * All three values are strings, so a numeric comparison needs the caller to parse sbp and
         * dbp first and to handle null or non-numeric text.
         */
        public static class CurBloodBean {

            private String dbp;
            private String receiveTime;
            private String sbp;

            public String getSbp() {
                return sbp;
            }

            public void setSbp(String sbp) {
                this.sbp = sbp;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public String getDbp() {
                return dbp;
            }

            public void setDbp(String dbp) {
                this.dbp = dbp;
            }
        }

        /**
         * Every field is a String, including counts such as totalStep, distance and calorie; none
         * is parsed or range-checked here.
         */
        public static class HealthBean {

            private String calorie;
            private String deepSleepTime;
            private String distance;
            private String lightSleepTime;
            private String sittingTime;
            private String stepTime;
            private String totalStep;
            private String turnOverTime;
            /**
             * Kept as text; this class gives the flag values no meaning.
             */
            private String wearFlag;

            public String getWearFlag() {
                return wearFlag;
            }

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

            public void setStepTime(String stepTime) {
                this.stepTime = stepTime;
            }
        }
    }
}
