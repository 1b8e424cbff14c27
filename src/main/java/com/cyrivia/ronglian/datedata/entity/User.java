/*
 * Holds an envelope of code, flag and msg plus a single DataBean record with account, session and
 * profile fields for a user. The classes only store and return values through their accessors; no
 * field is derived from another, checked or cleared automatically.
 */
package com.cyrivia.ronglian.datedata.entity;

/**
 * Neither this class nor its DataBean implements Serializable, unlike Result.
 */
public class User {

    private String code;
    private boolean flag;
    private String msg;
    /**
     * Null until setData is called, so getData() should be null-checked before reading any user
     * field.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public boolean isFlag() {
        // Primitive boolean exposed as isFlag; it reads false until setFlag is called.
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Bean-style accessors follow the field names directly, for example userSix is exposed as
     * getUserSix and setUserSix, so renaming a field changes the property name seen by bean-based
     * tools.
     */
    public static class DataBean {

        private String authCode;
        /**
         * coId, uid and xkOpened are primitive ints that read 0 until set, so an absent value
         * cannot be told apart from an explicit 0.
         */
        private int coId;
        private String csrfToken;
        private String loginName;
        private String loginPwd;
        /**
         * oid and userType are typed Object, so whatever value is set is returned unchanged and
         * callers must check the runtime type before casting.
         */
        private Object oid;
        private String sessionId;
        private int uid;
        private String userBirthday;
        private String userImg;
        private String userName;
        private String userSix;
        private Object userType;
        private int xkOpened;

        public String getAuthCode() {
            return authCode;
        }

        public int getCoId() {
            return coId;
        }

        public String getCsrfToken() {
            return csrfToken;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getLoginPwd() {
            return loginPwd;
        }

        public Object getOid() {
            return oid;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getUid() {
            return uid;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserSix() {
            return userSix;
        }

        public Object getUserType() {
            return userType;
        }

        public int getXkOpened() {
            return xkOpened;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setCoId(int coId) {
            this.coId = coId;
        }

        public void setCsrfToken(String csrfToken) {
            this.csrfToken = csrfToken;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLoginPwd(String loginPwd) {
            this.loginPwd = loginPwd;
        }

        public void setOid(Object oid) {
            this.oid = oid;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSix(String userSix) {
            this.userSix = userSix;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public void setXkOpened(int xkOpened) {
            this.xkOpened = xkOpened;
        }
    }
}
