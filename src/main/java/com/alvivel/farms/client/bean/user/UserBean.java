/*
 * Holds one user's name, phone number and head icon from a lookup by id. The fields are read-only,
 * and a missing key leaves its field null.
 */
package com.alvivel.farms.client.bean.user;

/**
 * GET cuser/{userId}: one user.
 */
public class UserBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String userName;
        private String phoneNo;
        private String headIcon;

        public String getUserName() {
            return userName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getHeadIcon() {
            return headIcon;
        }
    }
}
