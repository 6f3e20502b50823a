/*
 * Helpers for counting and listing every way to choose k items from an array, plus ratio
 * statistics over number strings. combinationSelect fills the static list with each choice as text
 * such as "[1, 5]", and getList hands that list out. getACfromList reads pair strings in that form
 * back. The ratio methods parse each entry with Integer.parseInt and return two counts joined by a
 * colon.
 */
package com.ixvazo.mall.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSelectUtils {
    /**
     * Static, so all callers share it; it is null until the first combinationSelect call, and each
     * call replaces it with a new list.
     */
    private static List<String> list;

    public static List<String> getList() {
        return list;
    }


    //获取组合总数
    public static long combination(int m, int n) {
        // For example C(5, 2) = 120 / 6 / 2 = 10. The result is exact only while m is 20 or less,
        // because 21! exceeds the range of long.
        if (m >= n) {
            return factorial(m) / factorial(m - n) / factorial(n);
        } else {
            return 0;
        }

    }

    //阶乘的递归算法
    public static long factorial(int p) {
        // Any p of 1 or less, including 0 and negatives, returns 1.
        if (p > 1)
            return p * factorial(p - 1);
        else
            return 1;
    }

    //递归算法组合结果,得到具体数据的方法
    public static void combinationSelect(String dataStr[], int dataLen) {
        list = new ArrayList<>();
        combinationSelect(dataStr, 0, new String[dataLen], 0);
    }

    private static void combinationSelect(String dataStr[], int dataindex, String resultStr[], int resultindex) {
        // Slot resultindex only tries data indices that leave enough items for the remaining
        // slots. When choosing 2 of 4, slot 0 tries indices 0 to 2 and slot 1 starts after it,
        // giving the C(4, 2) = 6 results in index order. A dataLen of 0 gives one "[]", and a
        // dataLen larger than the array gives none.
        int resultLen = resultStr.length;
        int resultCount = resultindex + 1;
        if (resultCount > resultLen) { // 全部选择完时，输出组合结果
            System.out.println(Arrays.asList(resultStr));
            // toString is taken now because the next choice overwrites resultStr.
            list.add(Arrays.asList(resultStr).toString());

            return;
        }
        // 递归选择下一个
        for (int i = dataindex; i < dataStr.length + resultCount - resultLen; i++) {
            resultStr[resultindex] = dataStr[i];
            combinationSelect(dataStr, i + 1, resultStr, resultindex + 1);
        }
    }

    //  去AC值
    public static int getACfromList(List<String> datalist, int qiunum) {
        // Only characters 1 and 4 of each entry are parsed. In a pair string such as "[3, 7]"
        // these are the two single-digit values, giving 7 - 3 = 4; entries with two-digit values
        // make parseInt throw or read the wrong digits. The result is the number of distinct
        // differences minus qiunum plus 1; for example, pairs from 1, 3 and 7 give differences 2,
        // 6 and 4, so a qiunum of 3 returns 1.
        Set<Integer> set = new HashSet<>();
        int length = datalist.size();
        for (int i = 0; i < length; i++) {
            String string = datalist.get(i);
            Log.d("aaa", string.replace(" ", "").replace(",", "").replace("[", "").replace("]", ""));
            int parseInt = Integer.parseInt(string.substring(4, 5)) - Integer.parseInt(string.substring(1, 2));
            set.add(parseInt);
        }
        return set.size() - qiunum + 1;
    }

    // 获取奇偶比
    public static String getJiOu(List<String> list) {
        // Odd count first, then even; 1, 2, 3 gives "2:1". Negative odd numbers leave remainder
        // -1, so they also count as odd.
        int length = list.size();
        int ji = 0;
        int ou = 0;
        for (int i = 0; i < length; i++) {
            int number = Integer.parseInt(list.get(i));
            if (number % 2 == 0) {
                ou++;
            } else {
                ji++;
            }
        }
        return ji + ":" + ou;
    }


    //获取大小比
    public static String getDaXiao(List<String> list, int total_num) {
        // The big count comes first, and a value equal to total_num counts as small; for 3, 5, 20
        // with total_num 10 the result is "1:2".
        int length = list.size();
        int small = 0;
        int big = 0;
        for (int i = 0; i < length; i++) {
            int number = Integer.parseInt(list.get(i));
            if (number <= total_num) {
                small++;
            } else {
                big++;
            }
        }
        return big + ":" + small;
    }

    //获取质合比
    public static String getZhiHe(List<String> list) {
        int length = list.size();
        int zhi = 0;
        int he = 0;
        for (int i = 0; i < length; i++) {
            int number = Integer.parseInt(list.get(i));
            // 0 and 1 count on the prime side, because isPrime returns true for them.
            if (isPrime(number)) {
                zhi++;
            } else {
                he++;
            }
        }
        return zhi + ":" + he;
    }

    /*判断是否是质数*/
    public static boolean isPrime(int number) {
        // Trial division up to number / 2. Values below 4 skip the loop, so 0, 1 and negatives
        // also return true.
        for (int i = 2; i <= number / 2; i++) {
            if (number % i == 0)
                return false;//若能被整除，则说明不是质数，返回false
        }
        return true;//若不能被整除，则说明是质数，返回true
    }
}
