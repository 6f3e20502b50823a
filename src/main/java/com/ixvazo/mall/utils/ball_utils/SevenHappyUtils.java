package com.ixvazo.mall.utils.ball_utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 七乐彩
 */
public class SevenHappyUtils {
    /**
     * Three distinct values from 1 to 30. These arguments always pass randomNoCommon's null
     * check, so the loop is not guarded.
     */
    public static List<String> getRadomNumber() {
        int[] needNum = MathUtils.randomNoCommon(1, 31, 3);
        List<String> needNum1 = new ArrayList<>();
        for (int num : needNum) {
            needNum1.add("" + num);
        }

        return needNum1;
    }

    /**
     * Entries are independent. A number of zero or less returns an empty list.
     */
    public static List<List<String>> getRadomNumberMore(int number) {
        List<List<String>> mMorePhaseData = new ArrayList<>();
        for (int m = 0; m < number; m++) {
            List<String> mPhase = getRadomNumber();
            mMorePhaseData.add(mPhase);
        }
        return mMorePhaseData;
    }
}
