package com.jalvimex.user.Utils;

public class RegexUtils {

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobilePhoneNumber(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }
}
