package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * The ten organisations (orgNum) and the ten areas (equNum) with the most over-limit readings,
 * first the most (appregionRank).
 */
public class HomeTop10 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrgNumBean> orgNum;
        private List<EquNumBean> equNum;

        public List<OrgNumBean> getOrgNum() {
            return orgNum;
        }

        public List<EquNumBean> getEquNum() {
            return equNum;
        }

        public static class OrgNumBean {
            private String orgName;

            public String getOrgName() {
                return orgName;
            }
        }

        public static class EquNumBean {
            private String orgName;

            public String getOrgName() {
                return orgName;
            }
        }
    }
}
