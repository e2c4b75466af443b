package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * The organisations with devices online, offline or due for cleaning, grouped by their managing
 * organisation (appOrgList). list is null when there is none.
 */
public class IsOnlieListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {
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

                /**
                 * One organisation and how many of its devices are in the asked state.
                 */
                public static class ResultBean {
                    private String id;
                    private String orgName;
                    private int shu;

                    public String getId() {
                        return id;
                    }

                    public String getOrgName() {
                        return orgName;
                    }

                    public int getShu() {
                        return shu;
                    }
                }
            }
        }
    }
}
