/*
 * Holds the server action paths as an enum. RalsaTec's logout, for example, passes ACTION_LOGOUT's
 * value to HttpRequestUtils.request.
 */
package com.ralsatec.global.constants;

public final class ApiConstants {

    /**
     * The server's actions, each a path under the server URL.
     */
    public enum ApiAction {
        ACTION_CONFIG("sdk/config"),
        ACTION_LOGIN_ACCOUNT("sdk/login/account"),
        ACTION_LOGIN_EMAIL("sdk/login/email"),
        ACTION_LOGIN_SUID("sdk/login/suid"),
        ACTION_LOGIN_TOURIST("sdk/login/tourist"),
        ACTION_LOGIN_TOKEN("sdk/login/token"),
        ACTION_LOGOUT("sdk/logout"),
        ACTION_BIND_EMAIL("sdk/bind/email"),
        ACTION_SET_SUID_PASSWORD("sdk/suid/password"),
        ACTION_AGREEMENT("sdk/agreement");

        private final String value;

        ApiAction(String value) {
            this.value = value;
        }

        /**
         * Returns the relative path, such as "sdk/logout", with no leading slash.
         */
        public String getValue() {
            return value;
        }
    }

    private ApiConstants() {
    }
}
