/*
 * Builds a random pick from two independent parts and joins them into one list of strings: five
 * distinct numbers from 1 to 35, then two distinct numbers from 1 to 12. getRadomNumberMore
 * repeats this once per pick.
 */
package com.ixvazo.mall.utils.ball_utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 大乐透 机选
 */
public class BigHappyUtils {

    /**
     * Returns five numbers from 1 to 35 followed by two from 1 to 12,
     * all as decimal strings in draw order.
     */
    public static List<String> getRadomNumber() {
        int[] needNum = MathUtils.randomNoCommon(1, 36, 5);
        int[] needNumber = MathUtils.randomNoCommon(1,13,2);
        List<String> needNum1 = new ArrayList<>();
        // With these fixed ranges randomNoCommon never returns null. Because the two parts are
        // drawn separately, a value such as 7 can appear in both.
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
        // Each pass calls getRadomNumber again, so picks are independent and may coincide. A
        // number of zero or less gives an empty list.
        for (int m = 0; m < number; m++) {
            List<String> mPhase = getRadomNumber();
            mMorePhaseData.add(mPhase);
        }
        return mMorePhaseData;
    }
}
