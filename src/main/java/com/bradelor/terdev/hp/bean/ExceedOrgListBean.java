/*
 * Holds a nested reply. Each data entry's item0 has a total, the managing organisation's name with
 * its count, and a list whose result holds the organisations. Each organisation holds its outlets
 * (equ), and each outlet has its own count. Readers walk data, then item0, then list, then result,
 * then equ, and must check list for null before going further.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * The organisations over the limit at one level, grouped by their managing organisation
 * (appExceedOrgList). list is null when no organisation is at that level.
 */
public class ExceedOrgListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Item0Bean item0;

        public Item0Bean getItem0() {
            return item0;
        }

        public static class Item0Bean {
            private TotalBean total;
            private ListBean list;

            public TotalBean getTotal() {
                return total;
            }

            public ListBean getList() {
                return list;
            }

            public static class TotalBean {
                private String orgName;
                /**
                 * The managing organisation's figure as the reply gives it; this class does not
                 * compute it from the entries below.
                 */
                private int shu;

                public String getOrgName() {
                    return orgName;
                }

                public int getShu() {
                    return shu;
                }
            }

            public static class ListBean {
                private List<ResultBean> result;

                public List<ResultBean> getResult() {
                    return result;
                }

                public static class ResultBean {
                    private String id;
                    private String orgName;
                    /**
                     * Adding the outlets' shu values gives the organisation's total for today; for
                     * example, outlets with 2 and 3 give 5.
                     */
                    private List<EquBean> equ;

                    public String getId() {
                        return id;
                    }

                    public String getOrgName() {
                        return orgName;
                    }

                    public List<EquBean> getEqu() {
                        return equ;
                    }

                    /**
                     * One outlet: how many times it was over the limit today.
                     */
                    public static class EquBean {
                        private int shu;

                        public int getShu() {
                            return shu;
                        }
                    }
                }
            }
        }
    }
}
