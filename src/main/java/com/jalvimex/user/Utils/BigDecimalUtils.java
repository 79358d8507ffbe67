package com.jalvimex.user.Utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on numeric strings; an empty string, or a lone "." or "-", counts as 0 (a
 * field being typed), another non-numeric string throws NumberFormatException.
 */
public class BigDecimalUtils {

    public static BigDecimal add(String v1, String v2) {
        return decimal(v1).add(decimal(v2));
    }

    public static BigDecimal sub(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2));
    }

    public static BigDecimal mul(String v1, String v2) {
        return decimal(v1).multiply(decimal(v2));
    }

    /**
     * v1 / v2 rounded half up to scale decimal places.
     */
    public static String div(String v1, String v2, int scale) {
        return decimal(v1).divide(decimal(v2), scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * v1 - v2 as a double: below 0 when version v1 is older than v2.
     */
    public static double subs(String v1, String v2) {
        return sub(v1, v2).doubleValue();
    }

    private static BigDecimal decimal(String v) {
        return v.isEmpty() || v.equals(".") || v.equals("-") ? BigDecimal.ZERO : new BigDecimal(v);
    }
}
