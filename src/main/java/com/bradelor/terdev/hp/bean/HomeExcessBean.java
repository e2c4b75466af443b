/*
 * Wraps the three over-limit counts, one per level, two levels deep: data, then orgNum.
 */
package com.bradelor.terdev.hp.bean;

/**
 * How many organisations are over the limit at levels one, two and three (apporgOverproof).
 */
public class HomeExcessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrgNumBean orgNum;

        public OrgNumBean getOrgNum() {
            return orgNum;
        }

        public static class OrgNumBean {
            /**
             * int fields, so a count that is never set reads 0, the same as a real zero.
             */
            private int orgCount1;
            private int orgCount2;
            private int orgCount3;

            public int getOrgCount1() {
                return orgCount1;
            }

            public int getOrgCount2() {
                return orgCount2;
            }

            public int getOrgCount3() {
                return orgCount3;
            }
        }
    }
}
