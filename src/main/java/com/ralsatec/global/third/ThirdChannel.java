package com.ralsatec.global.third;

/**
 * Login channels other than SUID (6) and account (9), by the value the server gives as user type.
 */
public enum ThirdChannel {
    TOURIST(1), EMAIL_LOGIN(10);

    private final int value;

    ThirdChannel(int value) {
        this.value = value;
    }

    public int getValueInt() {
        return value;
    }

    public static ThirdChannel create(int value) {
        for (ThirdChannel channel : values()) {
            if (channel.value == value) {
                return channel;
            }
        }
        return null;
    }

    /**
     * The login type named in analytics events.
     */
    public static String getLoginType(int userType) {
        if (userType == 6) {
            return "suid";
        }
        if (userType == 9) {
            return "account";
        }
        ThirdChannel channel = create(userType);
        return channel == null ? String.valueOf(userType) : channel.name().toLowerCase();
    }
}
