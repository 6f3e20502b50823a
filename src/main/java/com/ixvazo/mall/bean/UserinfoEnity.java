/*
 * Wraps the user-centre answer in two nested holders, data and then userInfo, down to a nickname
 * and an avatar. Reaching either value means walking getData().getUserInfo(), and each level is
 * null until set.
 */
package com.ixvazo.mall.bean;

/**
 * 用户中心 (shop/v1/center/userCenter) 里的用户信息
 */
public class UserinfoEnity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Only the nickname and avatar are modelled; these two strings are all this shape exposes
         * of the user info.
         */
        public static class UserInfoBean {
            private String member_nickname;
            private String member_avator;

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getMember_avator() {
                return member_avator;
            }

            public void setMember_avator(String member_avator) {
                this.member_avator = member_avator;
            }

        }
    }
}
