/*
 * Produces picks of three digits, each 0 to 9 and drawn independently through randomYesCommon, so
 * repeats like 5, 5, 0 are possible. The digits are returned as strings in draw order, and
 * getRadomNumberMore builds a list of such picks.
 */
package com.ixvazo.mall.utils.ball_utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 检选
 */
public class Fc3dUtils {


    public static List<String> getRadomNumber() {
        int[] needNum = MathUtils.randomYesCommon(0, 10, 3);
        List<String> needNum1 = new ArrayList<>();
        for (int num : needNum) {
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
