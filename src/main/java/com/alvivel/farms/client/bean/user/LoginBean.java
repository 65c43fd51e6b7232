/*
 * Holds a page of users from a filtered query, and is also the shape of the answer to a user
 * update. Unlike the other page wrappers, it carries totalPageCount besides the row count and page
 * number. Each row is a user record with setters for every field except createTime, so it serves
 * both as an answer row and as the body sent to create or change a user. The row is Serializable,
 * so a whole record can be passed as one extra.
 */
package com.alvivel.farms.client.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * GET cuser?filter_...: one page of users; also the answer of PUT cuser.
 */
public class LoginBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int totalPageCount;
        private int totalRowCount;
        private int currentPageNum;
        private List<DataBean> data;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public int getTotalRowCount() {
            return totalRowCount;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * The user record (cuser); also the body of POST and PUT cuser.
         */
        public static class DataBean implements Serializable {
            private int userId;
            private int farmId;
            /**
             * 2 is the farm's owner.
             */
            private int roleId;
            /**
             * Set independently of roleId; keep the two matching when changing either.
             */
            private String roleName;
            private String userName;
            private String phoneNo;
            private String userPassword;
            /**
             * Index into R.array.yuangong_property, as text.
             */
            private String userProperty;
            private String headIcon;
            /**
             * Epoch milliseconds as text.
             */
            private String createTime;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getFarmId() {
                return farmId;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            /**
             * Compare with 2 to find the farm's owner; any other id, including 0 from a missing
             * key, is not the owner.
             */
            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public String getUserPassword() {
                return userPassword;
            }

            public void setUserPassword(String userPassword) {
                this.userPassword = userPassword;
            }

            /**
             * Text, not an int: convert it with Integer.parseInt before indexing the array, so "1"
             * picks the second entry. Null or non-numeric text makes parseInt throw
             * NumberFormatException.
             */
            public String getUserProperty() {
                return userProperty;
            }

            public void setUserProperty(String userProperty) {
                this.userProperty = userProperty;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }

            /**
             * Text, so convert it with Long.parseLong before building a Date; for example "60000"
             * is one minute after the epoch.
             */
            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
