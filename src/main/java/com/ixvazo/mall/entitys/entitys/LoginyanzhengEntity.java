/*
 * Holds a login reply whose data object nests the access token one level further, beside the
 * member's flags and ids. The class only stores these values; it has no logic.
 */
package com.ixvazo.mall.entitys.entitys;

/**
 * Answer of the SMS code login (api_login_regit): token and member data.
 */
public class LoginyanzhengEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The token string sits at data.token.access_token, so reading it takes null checks on
         * data and on token.
         */
        private TokenBean token;
        /**
         * isVip and isNew are ints, not booleans. Each is 0 when its key is missing.
         */
        private int isVip;
        private int shop_id;
        /**
         * The ids are ints and default to 0 when absent, which is indistinguishable from a real id
         * of 0.
         */
        private int member_id;
        /**
         * Gson fills this field by the name setPwd, even though the accessors are isSetPwd and
         * setSetPwd. It stays false when the key is missing.
         */
        private boolean setPwd;
        private int isNew;

        public TokenBean getToken() {
            return token;
        }

        public void setToken(TokenBean token) {
            this.token = token;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public boolean isSetPwd() {
            return setPwd;
        }

        public void setSetPwd(boolean setPwd) {
            this.setPwd = setPwd;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public static class TokenBean {
            private String access_token;

            public String getAccess_token() {
                return access_token;
            }

            public void setAccess_token(String access_token) {
                this.access_token = access_token;
            }
        }
    }
}
