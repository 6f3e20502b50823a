/*
 * Random-number and summary helpers for the pick generators, with no shared state. randomNoCommon
 * draws distinct ints from a half-open range by retrying duplicates, while randomYesCommon draws
 * independent values that may repeat. The two randomNoCommonFromOut overloads pick distinct
 * positions from an array or list. The string helpers parse a pick's numbers and report odd and
 * even counts, big and small counts against a base, and the total.
 */
package com.ixvazo.mall.utils.ball_utils;

import java.util.List;
import java.util.Random;

public class MathUtils {

    /**
     * @param minNum 最小数(包括)
     * @param maxNum 最大数(不包括)
     * @param n      需要随机数的个数
     * @Title: randomNoCommon
     * @return: int[]
     */
    public static int[] randomNoCommon(int minNum, int maxNum, int n) {
        int b = 0;
        int i = 0; // 生成的随机数的个数 : i<n
        int[] result = null; // 生成一个长度为n的数组
        b = maxNum - minNum;
        // Returns null when the range is reversed or n exceeds maxNum - minNum + 1. An n of zero
        // passes and returns an empty array.
        if ((n > (b + 1)) || maxNum < minNum) {
            return null;
        }
        // 初始化给定范围的待选数组
        result = new int[n];
        boolean flag = true;
        // Each draw falls in minNum to maxNum - 1, giving b possible values. A draw equal to one
        // already in result[0..i) is dropped and retried, so values are distinct and kept in draw
        // order. For example, (1, 36, 5) has b of 35, so values range from 1 to 35.
        while (i < n) {
            // 得到一个位于最小数和最大数范围内的随机数
            int num = (int) (Math.random() * b) + minNum;
            flag = true;
            for (int j = 0; j < i; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[i] = num;
                i++;
            }
        }
        return result;
    }

    /**
     * @param minNum 最小数(包括)
     * @param maxNum 最大数(不包括)
     * @param amount 需要随机数的个数
     * @Title: randomYesCommon    产生的随机数可能有重复的
     * @return: int[]
     */
    public static int[] randomYesCommon(int minNum, int maxNum, int amount) {
        // A negative amount throws NegativeArraySizeException here. A new Random is created on
        // each call.
        int[] result = new int[amount];
        Random random = new Random();
        for (int i = 0; i < amount; i++) {
            int temp = random.nextInt(maxNum);
            // nextInt(maxNum) yields 0 to maxNum - 1 and throws if maxNum is not positive, and the
            // modulo then shifts by minNum. For (0, 10), nextInt gives 0 to 9 and % 11 leaves it
            // unchanged, so each entry is an independent digit from 0 to 9.
            temp = temp % (maxNum - minNum + 1) + minNum;
            result[i] = temp;
        }
        return result;
    }

    /**
     * @param datas  原始的数据
     * @param amount 需要随机的个数
     * @Title: randomNoCommonFromOut
     * @return: int[]
     */
    public static int[] randomNoCommonFromOut(int[] datas, int amount) {
        int b = 0;
        int minNum = 0;
        int maxNum = 0;
        int i = 0;
        int[] result = null;
        if (datas == null) {
            return result;
        }
        minNum = 0;
        maxNum = datas.length - 1;
        b = maxNum - minNum;
        // An empty array makes maxNum -1, so this returns null, as it does for an amount above the
        // array length.
        if (amount > (b + 1) || maxNum < minNum) {
            return null;
        }
        // 初始化给定范围的待选数组
        result = new int[amount];
        int[] picked = new int[amount];
        boolean flag = true;
        // Chosen indices are tracked in picked and their elements copied to result, so duplicate
        // values in datas can still appear twice. For example, {7, 7, 9} with amount 2 may give
        // {7, 7}.
        while (i < amount) {
            // 得到一个位于最小数和最大数范围内的随机数
            int num = (int) (Math.random() * (b + 1)) + minNum;
            flag = true;
            for (int j = 0; j < i; j++) {
                if (num == picked[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                picked[i] = num;
                result[i] = datas[num];
                i++;
            }
        }
        return result;
    }

    /**
     * @param datas  原始的数据
     * @param amount 需要随机的个数
     * @Title: randomNoCommonFromOut
     * @return: int[]
     */
    public static int[] randomNoCommonFromOut(List<Integer> datas, int amount) {
        int b = 0;
        int minNum = 0;
        int maxNum = 0;
        int i = 0;
        int[] result = null;
        if (datas == null) {
            return result;
        }
        minNum = 0;
        // Follows the same rules as the array overload, using size and get. A null element throws
        // NullPointerException when it is unboxed into the int result.
        maxNum = datas.size() - 1;
        b = maxNum - minNum;
        if (amount > (b + 1) || maxNum < minNum) {
            return null;
        }
        // 初始化给定范围的待选数组
        result = new int[amount];
        int[] picked = new int[amount];
        boolean flag = true;
        while (i < amount) {
            // 得到一个位于最小数和最大数范围内的随机数
            int num = (int) (Math.random() * (b + 1)) + minNum;
            flag = true;
            for (int j = 0; j < i; j++) {
                if (num == picked[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                picked[i] = num;
                result[i] = datas.get(num);
                i++;
            }
        }
        return result;
    }

    /**
     * @param datas 机选出来的号码 集合
     * @Title: getJiOu
     * @Description: 判断 奇偶
     * @return: String
     */
    public static String getJiOu(List<String> datas) {
        int dan = 0;
        int su = 0;
        int amount = datas.size();
        for (int i = 0; i < amount; i++) {
            int temp = Integer.parseInt(datas.get(i));
            if (temp % 2 == 0) {
                su++;
            } else {
                dan++;
            }
        }
        // The odd count comes first, then the even count: "3", "8", "15" gives "2 : 1". A
        // non-numeric entry makes parseInt throw NumberFormatException.
        return dan + " : " + su;
    }

    /**
     * @param datas 构造出来的数据 集合
     * @param base  判断 大于base  替中base 的
     * @Title: getDaXiao
     * @Description: 判断 大小
     * @return: String
     */
    public static String getDaXiao(List<String> datas, int base) {
        int small = 0;
        int big = 0;
        int amount = datas.size();
        for (int i = 0; i < amount; i++) {
            int temp = Integer.parseInt(datas.get(i));
            // A value equal to base counts as small, and the result lists big first: base 17 with
            // 5, 17, 20 gives "1 : 2".
            if (temp <= base) {
                small++;
            } else {
                big++;
            }
        }
        return big + " : " + small;
    }

    /**
     * @param daonumber  大的号码
     * @param xiaonumber
     * @return: String
     */
    private static String getBi(int daonumber, int xiaonumber) {
        // Halves both numbers only when both are even, and only once: (4, 6) gives "2:3", (8, 4)
        // gives "4:2", and (6, 3) stays "6:3".
        if (daonumber % 2 == 0 && xiaonumber % 2 == 0) {
            daonumber = daonumber / 2;
            xiaonumber = xiaonumber / 2;
            return daonumber + ":" + xiaonumber;
        }
        return daonumber + ":" + xiaonumber;
    }

    /**
     * @param datas 原始数据
     * @Title: getAllnumber
     * @Description: 判断号码的和
     * @return: String
     */
    public static String getAllnumber(List<String> datas) {
        int h = 0;
        int amount = datas.size();
        for (int i = 0; i < amount; i++) {
            int temp = Integer.parseInt(datas.get(i));
            h = h + temp;
        }
        // An empty list gives "0", and the int sum wraps on overflow.
        return "" + h;
    }

}
