/*
 * Wraps the list of a room's members, each with a nickname, user name, image and admin flag. The
 * image and the flag can also be changed after the list is read.
 */
package com.bradelor.terdev.hp.bean;

import java.util.List;

/**
 * Members of a watch's room. isMaster is 1 for the room's admin.
 */
public class BindListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String username;
        private String image;
        /**
         * An int here, so compare it with the number 1; any other value is an ordinary member.
         */
        private int isMaster;

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }
    }
}
