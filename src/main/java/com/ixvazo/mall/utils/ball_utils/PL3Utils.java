/*
 * Produces three-digit picks as strings, each digit 0 to 9 and drawn independently by
 * randomYesCommon. getRadomNumberMore returns a list of such picks.
 */
package com.ixvazo.mall.utils.ball_utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 排列三
 */
public class PL3Utils {

    public static List<String> getRadomNumber() {
        int[] needNum = MathUtils.randomYesCommon(0, 10, 3);
        List<String> needNum1 = new ArrayList<>();
        // No null check is needed because randomYesCommon always returns an array of the requested
        // length.
        for (int i = 0; i < needNum.length; i++) {
            int num = needNum[i];
            needNum1.add("" + num);
        }
        return needNum1;

    }

    public static List<List<String>> getRadomNumberMore(int number) {
        List<List<String>> MorePhaseData = new ArrayList<>();
        for (int m = 0; m < number; m++) {
            List<String> mPhase = getRadomNumber();
            MorePhaseData.add(mPhase);
        }
        return MorePhaseData;
    }

}
