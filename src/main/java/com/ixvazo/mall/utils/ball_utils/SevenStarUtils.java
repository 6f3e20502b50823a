/*
 * Produces picks of seven digits, each 0 to 9, as strings. getRadomNumberMore gathers several such
 * picks.
 */
package com.ixvazo.mall.utils.ball_utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 七星彩
 */
public class SevenStarUtils {
    public static List<String> getRadomNumber() {
        List<String> needList = new ArrayList<>();
        for (int j = 0; j < 7; j++) {
            // Each position makes its own one-value randomNoCommon call, so the distinctness check
            // never applies and digits may repeat across the seven positions.
            int[] needNum = MathUtils.randomNoCommon(0, 10, 1);
            needList.add("" + needNum[0]);
        }
        return needList;
    }

    public static List<List<String>> getRadomNumberMore(int number) {
        List<List<String>> mMorePhaseData = new ArrayList<>();
        for (int m = 0; m < number; m++) {
            List<String> mPhase = getRadomNumber();
            mMorePhaseData.add(mPhase);
        }
        return mMorePhaseData;
    }
}
