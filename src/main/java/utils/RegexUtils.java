package utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegexUtils {
    /** 11 digits starting with 1. */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    /** SMS codes are 4 to 6 digits. */
    private static final String REGEX_VRIFY_CODE = "^\\d{4,6}$";

    public static boolean isMobileSimple(CharSequence input) {
        return !TextUtils.isEmpty(input) && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isVrifyCode(String input) {
        return !TextUtils.isEmpty(input) && Pattern.matches(REGEX_VRIFY_CODE, input);
    }

    /**
     * Hides the middle four digits of a phone number: 13812345678 -> 138****5678. Other input is
     * returned as it is.
     */
    public static String mobileEncrypt(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
