/*
 * Models a list result in three parts: message text, a status string and a list of DataBean
 * records. Each record nests chat room, terminal counters, location, weather and health readings
 * in static classes of their own. The classes hold state only: each field is private and is
 * reached through a getter and setter that store or return the value as given, with no checks,
 * copies or conversions. Nested objects stay null until set, so a reader walks the tree downward
 * and tests each level, for example getData(), then an element's getLoc(), before calling
 * getLat().
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and rtnInfo, status and
 * data all start out null.
 */
public class HomeInfoList {


    /**
     * rtnInfo : 获取信息列表成功
     * status : 1
     * data
     */

    private String rtnInfo;
    /**
     * Kept as a String, so the sample value 1 is the text "1"; test it with "1".equals(status),
     * which also copes with a null status, rather than comparing it as a number.
     */
    private String status;
    /**
     * Null until setData is called; an element of the list may itself be null if one was stored
     * that way, since nothing here filters entries.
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

    /**
     * Returns the stored List itself rather than a copy, so adding or removing entries through the
     * result changes this holder as well.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the list: plain values beside references to five nested beans. Booleans
     * default to false and the references to null, so a record with nothing set reports
     * supportVoice and linkWeb as false and has no chatroom, terminal, loc, weather or health to
     * open.
     */
    public static class DataBean {
        /**
         * idcard
         * imei
         * name
         * supportVoice
         * chatroom
         * linkWeb
         * terminal
         * sim
         * loc
         * weather
         * card
         * health
         * companyUserId
         * bpStandard
         */

        private String idcard;
        private String imei;
        private String name;
        /**
         * A primitive boolean, so an unset value can't be told apart from an explicit false; its
         * getter uses the isX form, isSupportVoice, which bean tools map to the property
         * supportVoice.
         */
        private boolean supportVoice;
        /**
         * Null unless set; calling getRoomId or another ChatroomBean getter on a null result
         * throws NullPointerException, so check first.
         */
        private ChatroomBean chatroom;
        private boolean linkWeb;
        /**
         * Null unless set, like chatroom; a set TerminalBean reports 0 for any int counter that
         * was never filled in.
         */
        private TerminalBean terminal;
        private String sim;
        /**
         * Null unless set; even a set LocBean reports lat and lon as 0.0 when those were never
         * given.
         */
        private LocBean loc;
        private WeatherBean weather;
        private String card;
        /**
         * Holds up to five reading beans, each of which can be null on its own, so checking
         * getHealth() alone is not enough before reading one of them.
         */
        private HealthBean health;
        private String companyUserId;
        /**
         * Free text with no format enforced; WatchlistBean.DataBean has a field of the same name
         * and type, and the two are separate fields that nothing here keeps in agreement.
         */
        private String bpStandard;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getBpStandard() {
            return bpStandard;
        }

        public void setBpStandard(String bpStandard) {
            this.bpStandard = bpStandard;
        }

        public boolean isSupportVoice() {
            return supportVoice;
        }

        public void setSupportVoice(boolean supportVoice) {
            this.supportVoice = supportVoice;
        }

        public ChatroomBean getChatroom() {
            return chatroom;
        }

        public void setChatroom(ChatroomBean chatroom) {
            this.chatroom = chatroom;
        }

        public TerminalBean getTerminal() {
            return terminal;
        }

        public void setTerminal(TerminalBean terminal) {
            this.terminal = terminal;
        }

        public boolean isLinkWeb() {
            return linkWeb;
        }

        public void setLinkWeb(boolean linkWeb) {
            this.linkWeb = linkWeb;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSim() {
            return sim;
        }

        public void setSim(String sim) {
            this.sim = sim;
        }

        public LocBean getLoc() {
            return loc;
        }

        public void setLoc(LocBean loc) {
            this.loc = loc;
        }

        public WeatherBean getWeather() {
            return weather;
        }

        public void setWeather(WeatherBean weather) {
            this.weather = weather;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public HealthBean getHealth() {
            return health;
        }

        public void setHealth(HealthBean health) {
            this.health = health;
        }

        public String getCompanyUserId() {
            return companyUserId;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        /**
         * Chat room details held in three Strings and one int; as a public static nested class it
         * can be created with new HomeInfoList.DataBean.ChatroomBean() without any outer instance.
         */
        public static class ChatroomBean {
            /**
             * roomImage
             * roomName
             * roomId
             * isMaster
             */
            private String roomName;
            private String roomImage;
            private String roomId;
            /**
             * An int defaulting to 0, while WatchlistBean.DataBean keeps a field of the same name
             * as a String; moving a value between them needs Integer.parseInt or String.valueOf,
             * and parseInt throws NumberFormatException on non-numeric text.
             */
            private int isMaster;

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getRoomImage() {
                return roomImage;
            }

            public void setRoomImage(String roomImage) {
                this.roomImage = roomImage;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            /**
             * Uses the get prefix because the field is an int, so bean tools see the property as
             * isMaster rather than master.
             */
            public int getIsMaster() {
                return isMaster;
            }

            public void setIsMaster(int isMaster) {
                this.isMaster = isMaster;
            }
        }

        /**
         * Counters in mixed types: dayAlarmNum is text while alarmNumAll, useDays and useHours are
         * ints, so arithmetic that mixes them parses dayAlarmNum first; for example,
         * Integer.parseInt("3") + 12 gives 15.
         */
        public static class TerminalBean {
            /**
             * dayAlarmNum
             * alarmNumAll
             * useDays
             * useHours
             */

            private String dayAlarmNum;
            private int alarmNumAll;
            /**
             * useDays and useHours are independent ints; nothing here carries hours over into
             * days, so a value such as 30 hours is returned exactly as set.
             */
            private int useDays;
            private int useHours;

            public int getUseHours() {
                return useHours;
            }

            public void setUseHours(int useHours) {
                this.useHours = useHours;
            }

            public String getDayAlarmNum() {
                return dayAlarmNum;
            }

            public void setDayAlarmNum(String dayAlarmNum) {
                this.dayAlarmNum = dayAlarmNum;
            }

            public int getAlarmNumAll() {
                return alarmNumAll;
            }

            public void setAlarmNumAll(int alarmNumAll) {
                this.alarmNumAll = alarmNumAll;
            }

            public int getUseDays() {
                return useDays;
            }

            public void setUseDays(int useDays) {
                this.useDays = useDays;
            }
        }

        /**
         * Location reading. lat and lon are doubles defaulting to 0.0, so a bean whose coordinates
         * were never set reports the point 0.0, 0.0 rather than null, and a caller that must
         * notice that case has to test for it itself.
         */
        public static class LocBean {
            /**
             * recvtime
             * lon
             * loctype : gps
             * datatype : loc
             * address
             * alarm
             * lat
             */

            private String recvtime;
            private double lon;
            /**
             * loctype and datatype are free text; the sample values gps and loc shown above are
             * neither checked nor limited by this class.
             */
            private String loctype;
            private String datatype;
            private String address;
            /**
             * A boolean here, while the alarm fields of SugarDataBean, BloodDataBean and
             * PulseDataBean are Strings, so code that treats all alarms alike converts one form
             * into the other.
             */
            private boolean alarm;
            private double lat;
            private int locshield;
            private String mapUrl;

            public int getLocshield() {
                return locshield;
            }

            public void setLocshield(int locshield) {
                this.locshield = locshield;
            }

            public String getRecvtime() {
                return recvtime;
            }

            public void setRecvtime(String recvtime) {
                this.recvtime = recvtime;
            }

            public boolean isAlarm() {
                return alarm;
            }

            public void setAlarm(boolean alarm) {
                this.alarm = alarm;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLoctype() {
                return loctype;
            }

            public void setLoctype(String loctype) {
                this.loctype = loctype;
            }

            public String getDatatype() {
                return datatype;
            }

            public void setDatatype(String datatype) {
                this.datatype = datatype;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getMapUrl() {
                return mapUrl;
            }

            public void setMapUrl(String mapUrl) {
                this.mapUrl = mapUrl;
            }
        }

        /**
         * Four Strings; maxTemp and minTemp are text too, so a numeric comparison parses them
         * first. For example, Double.parseDouble("28") > Double.parseDouble("19") is true, and
         * parsing throws on null or non-numeric text.
         */
        public static class WeatherBean {
            /**
             * maxTemp
             * icon
             * minTemp
             * weather
             */

            private String maxTemp;
            private String icon;
            private String minTemp;
            private String weather;

            public String getMaxTemp() {
                return maxTemp;
            }

            public void setMaxTemp(String maxTemp) {
                this.maxTemp = maxTemp;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getMinTemp() {
                return minTemp;
            }

            public void setMinTemp(String minTemp) {
                this.minTemp = minTemp;
            }
        }

        /**
         * Groups five reading beans; each getter returns null for a reading that was never set, so
         * a record can carry step data without blood data, for instance.
         */
        public static class HealthBean {
            /**
             * sugarData
             * stepData
             * sleepData
             * bloodData
             * pulseData
             */

            private SugarDataBean sugarData;
            private StepDataBean stepData;
            private SleepDataBean sleepData;
            private BloodDataBean bloodData;
            private PulseDataBean pulseData;

            public SugarDataBean getSugarData() {
                return sugarData;
            }

            public void setSugarData(SugarDataBean sugarData) {
                this.sugarData = sugarData;
            }

            public StepDataBean getStepData() {
                return stepData;
            }

            public void setStepData(StepDataBean stepData) {
                this.stepData = stepData;
            }

            public SleepDataBean getSleepData() {
                return sleepData;
            }

            public void setSleepData(SleepDataBean sleepData) {
                this.sleepData = sleepData;
            }

            public BloodDataBean getBloodData() {
                return bloodData;
            }

            public void setBloodData(BloodDataBean bloodData) {
                this.bloodData = bloodData;
            }

            public PulseDataBean getPulseData() {
                return pulseData;
            }

            public void setPulseData(PulseDataBean pulseData) {
                this.pulseData = pulseData;
            }

            /**
             * Value, alarm and receive time are all Strings, and no format is enforced on
             * recvtime, so ordering readings by time is left to the caller.
             */
            public static class SugarDataBean {
                /**
                 * recvtime
                 * alarm
                 * sugar
                 */

                private String recvtime;
                private String alarm;
                private String sugar;

                public String getRecvtime() {
                    return recvtime;
                }

                public void setRecvtime(String recvtime) {
                    this.recvtime = recvtime;
                }

                public String getAlarm() {
                    return alarm;
                }

                public void setAlarm(String alarm) {
                    this.alarm = alarm;
                }

                public String getSugar() {
                    return sugar;
                }

                public void setSugar(String sugar) {
                    this.sugar = sugar;
                }
            }

            /**
             * stepStatus is an int defaulting to 0 while step is a String, so a step count arrives
             * as text and must be parsed before any arithmetic.
             */
            public static class StepDataBean {
                /**
                 * recvtime
                 * stepStatus
                 * step
                 */

                private String recvtime;
                private int stepStatus;
                private String step;

                public String getRecvtime() {
                    return recvtime;
                }

                public void setRecvtime(String recvtime) {
                    this.recvtime = recvtime;
                }

                public int getStepStatus() {
                    return stepStatus;
                }

                public void setStepStatus(int stepStatus) {
                    this.stepStatus = stepStatus;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }
            }

            /**
             * Two ints with no normalizing, so setSleepMinute(75) keeps 75 instead of moving an
             * hour into sleepHour; combining them as sleepHour * 60 + sleepMinute gives 450 for 7
             * and 30.
             */
            public static class SleepDataBean {
                /**
                 * sleepHour
                 * sleepMinute
                 */

                private int sleepHour;
                private int sleepMinute;

                public int getSleepHour() {
                    return sleepHour;
                }

                public void setSleepHour(int sleepHour) {
                    this.sleepHour = sleepHour;
                }

                public int getSleepMinute() {
                    return sleepMinute;
                }

                public void setSleepMinute(int sleepMinute) {
                    this.sleepMinute = sleepMinute;
                }
            }

            /**
             * sbp and dbp are Strings while sbpStatus and dbpStatus are ints defaulting to 0, so
             * each value and its status differ in type and are paired only by name.
             */
            public static class BloodDataBean {
                /**
                 * recvtime
                 * dbpStatus
                 * alarm
                 * sbp
                 * sbpStatus
                 * dbp
                 */

                private String recvtime;
                private int dbpStatus;
                private String alarm;
                private String sbp;
                private int sbpStatus;
                private String dbp;

                public String getRecvtime() {
                    return recvtime;
                }

                public void setRecvtime(String recvtime) {
                    this.recvtime = recvtime;
                }

                public int getDbpStatus() {
                    return dbpStatus;
                }

                public void setDbpStatus(int dbpStatus) {
                    this.dbpStatus = dbpStatus;
                }

                public String getAlarm() {
                    return alarm;
                }

                public void setAlarm(String alarm) {
                    this.alarm = alarm;
                }

                public String getSbp() {
                    return sbp;
                }

                public void setSbp(String sbp) {
                    this.sbp = sbp;
                }

                public int getSbpStatus() {
                    return sbpStatus;
                }

                public void setSbpStatus(int sbpStatus) {
                    this.sbpStatus = sbpStatus;
                }

                public String getDbp() {
                    return dbp;
                }

                public void setDbp(String dbp) {
                    this.dbp = dbp;
                }
            }

            /**
             * Same pattern as BloodDataBean: pulse is text and pulseStatus an int.
             * PulseDataDay.DataBean keeps pulse as an int, so values crossing between them need
             * Integer.parseInt or String.valueOf.
             */
            public static class PulseDataBean {
                /**
                 * recvtime
                 * alarm
                 * pulseStatus
                 * pulse
                 */

                private String recvtime;
                private String alarm;
                private int pulseStatus;
                private String pulse;

                public String getRecvtime() {
                    return recvtime;
                }

                public void setRecvtime(String recvtime) {
                    this.recvtime = recvtime;
                }

                public String getAlarm() {
                    return alarm;
                }

                public void setAlarm(String alarm) {
                    this.alarm = alarm;
                }

                public int getPulseStatus() {
                    return pulseStatus;
                }

                public void setPulseStatus(int pulseStatus) {
                    this.pulseStatus = pulseStatus;
                }

                public String getPulse() {
                    return pulse;
                }

                public void setPulse(String pulse) {
                    this.pulse = pulse;
                }
            }
        }
    }
}
