/*
 * Makes random picks of six distinct numbers from 1 to 33 plus one number from 1 to 16, returned
 * as seven strings in draw order. getRadomNumberMore collects several such picks.
 */
package com.ixvazo.mall.utils.ball_utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 双色球 机选
 */
public class DoubleColorUtils {
    /**
     * These arrays list the same ranges, 1 to 33 and 1 to 16, that getRadomNumber passes to
     * randomNoCommon as (1, 34) and (1, 17), where the upper bound is exclusive.
     */
    public Integer[] redNumberShuang = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33};
    public Integer[] blueNumberShuang = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    /**
     * Returns six numbers from 1 to 33 followed by one from 1 to 16,
     * as strings. The last entry is always the separate second draw.
     */
    public static List<String> getRadomNumber() {
        int[] needNum = MathUtils.randomNoCommon(1, 34, 6);
        int[] needNumber = MathUtils.randomNoCommon(1, 17, 1);
        List<String> needNum1 = new ArrayList<>();
        if (needNum != null) {
            for (int num : needNum) {
                needNum1.add("" + num);
            }
        }
        if (needNumber != null) {
            for (int num : needNumber) {
                needNum1.add("" + num);
            }
        }

        return needNum1;
    }

    public static List<List<String>> getRadomNumberMore(int number) {
        List<List<String>> mMorePhaseData = new ArrayList<>();
        // Each iteration calls getRadomNumber afresh, so picks are independent and may repeat. A
        // number of zero or less yields an empty list.
        for (int m = 0; m < number; m++) {
            List<String> mPhase = getRadomNumber();
            mMorePhaseData.add(mPhase);
        }
        return mMorePhaseData;
    }
}
