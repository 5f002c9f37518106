/*
 * Fills a table once at class load with ordinal 3 to 1, 4 to 2, 2 to 3, 5 to 4 and 6 to 5; every
 * other slot stays 0. The array length always equals the number of v01$d constants.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class SwitchMapHolder {
    // Maps v01$d ordinals to the case labels of a switch.
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
