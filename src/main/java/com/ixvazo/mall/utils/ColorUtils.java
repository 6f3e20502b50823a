/*
 * Maps the numbers 1 to 49 to a color code, a zodiac animal name and one of five element names.
 * Colors come from three fixed, disjoint arrays that together hold each number from 1 to 49
 * exactly once. The zodiac and element tables are rebuilt per year: getAnimalListNumber fills
 * mAnimalDataALL from the year's animal index, and getWuXingData fills mWuXingDataALL from the
 * date's position in the sixty-entry cycle. getSX and getWuXing remember the last year or date
 * they used and rebuild only when it changes or the table is empty. The two maps and the five
 * element lists are shared state that each rebuild overwrites.
 */
package com.ixvazo.mall.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class ColorUtils {

    public Integer[] redNumberShuang = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,};
    public Integer[] blueNumberShuang = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    /*获取正确的颜色方法*/
    public int getColorStyleNoError(int number) {
        // Each array is scanned in full, and a later match overwrites an earlier one, but the
        // three arrays are disjoint, so at most one matches. Red numbers and numbers in no array
        // both give 0, blue gives 1 and green gives 2; for example 5 is green and returns 2, while
        // 50 returns 0.
        int returnColor = 0;
        // redI == number unboxes the Integer, so values are compared, not references.
        for (Integer redI : redNumber) {
            if (redI == number) {
                returnColor = 0;
            }
        }
        for (Integer redI : greenNumber) {
            if (redI == number) {
                returnColor = 2;
            }
        }
        for (Integer redI : blueNumber) {
            if (redI == number) {
                returnColor = 1;
            }
        }
        return returnColor;
    }

    /*获取正确的颜色方法*/
    public int getColorStyle(int number) {
        // Unlike getColorStyleNoError, red maps to 1 and blue to 3, so 0 means only that the
        // number is in no array; for example 3 is blue and returns 3, and 50 returns 0.
        int returnColor = 0;
        for (Integer redI : redNumber) {
            if (redI == number) {
                returnColor = 1;
            }
        }
        for (Integer redI : greenNumber) {
            if (redI == number) {
                returnColor = 2;
            }
        }
        for (Integer redI : blueNumber) {
            if (redI == number) {
                returnColor = 3;
            }
        }
        return returnColor;
    }

    /*以下是生肖数据方法处理*/
    public Integer[] redNumber = new Integer[]{1, 2, 7, 8, 12, 13, 18, 19
            , 23, 24, 29, 30, 34, 35, 40, 45, 46};
    /**
     * The red, green and blue sets hold 17, 16 and 16 numbers, together covering 1 to 49 with no
     * number in two sets. Java sets these fields before any method can run, so their place below
     * the methods does not matter.
     */
    public Integer[] greenNumber = new Integer[]{5, 6, 11, 16, 17, 21, 22, 27
            , 28, 32, 33, 38, 39, 43, 44, 49};
    public Integer[] blueNumber = new Integer[]{3, 4, 9, 10, 14, 15, 20, 25
            , 26, 31, 36, 37, 41, 42, 47, 48};
    /**
     * Fixed number groups, one per animal name; only ji also holds 49, which makes 49 numbers in
     * all. The per-year map built below is computed on its own and does not read these arrays.
     */
    public Integer[] shu = new Integer[]{10, 22, 34, 46};
    public Integer[] niu = new Integer[]{9, 21, 33, 45};
    public Integer[] hu = new Integer[]{8, 20, 32, 44};
    public Integer[] tuz = new Integer[]{7, 19, 31, 43};
    public Integer[] nong = new Integer[]{6, 18, 30, 42};
    public Integer[] she = new Integer[]{5, 17, 29, 41};
    public Integer[] ma = new Integer[]{4, 16, 28, 40};
    public Integer[] yang = new Integer[]{3, 15, 27, 39};
    public Integer[] hou = new Integer[]{2, 14, 26, 38};
    public Integer[] ji = new Integer[]{1, 13, 25, 37, 49};
    public Integer[] gou = new Integer[]{12, 24, 36, 48};
    public Integer[] zhu = new Integer[]{11, 23, 35, 47};

    public List<Integer[]> listName = new ArrayList<>();
    /**
     * Names in key order for mAnimalDataALL, from 鼠 at 0 to 豬 at 11; getAnimalIndex places 2016 at
     * index 8 (猴).
     */
    public String[] sxName = {"鼠", "牛", "虎", "兔", "龍"
            , "蛇", "馬", "羊", "猴", "雞", "狗", "豬",};

    /**
     * Key is an animal index from 0 to 11, and the value is that animal's numbers for the year
     * last built; read by getSX.
     */
    private HashMap<Integer, Integer[]> mAnimalDataALL = new HashMap<>();

    /**
     * 计算出当前年份的生肖号码
     */
    public void getAnimalListNumber(int y) {
        // Walks the cycle backwards from the year's animal, and each step to the previous index
        // adds 1 to the first four numbers, wrapping from index 0 to 11. For 2016 (index 8) this
        // gives 8 → 1,13,25,37,49, then 7 → 2,14,26,38, down to 0 → 9,21,33,45, then 11 →
        // 10,22,34,46, 10 → 11,23,35,47 and 9 → 12,24,36,48.
        int animalIndex = getAnimalIndex(y);
        // Clearing first keeps entries from a previous year out; after the rebuild there are
        // always 12 keys, with five numbers for the year's animal and four for each other animal.
        mAnimalDataALL.clear();
        /*先给当前生肖赋值1,13,25,37,49*/
        Integer[] nowAnimal = {1, 13, 25, 37, 49};
        mAnimalDataALL.put(animalIndex, nowAnimal);

        /*当前生肖上推数据*/
        for (int i = animalIndex; i > 0; i--) {
            Integer[] integers = mAnimalDataALL.get(i);
            // Only the first four values carry on, so 49 stays with the year's animal alone.
            Integer[] dealData = {integers[0] + 1, integers[1] + 1, integers[2] + 1, integers[3] + 1};
            mAnimalDataALL.put(i - 1, dealData);
        }

        /*下推ALL数据 把0号角标数据赋值给猪号*/
        Integer[] integers = mAnimalDataALL.get(0);
        Integer[] integersEnd = {integers[0] + 1, integers[1] + 1, integers[2] + 1, integers[3] + 1};
        // When the year's animal is 豬 (index 11), the backward walk has already filled every key,
        // so the wrap is skipped.
        if (animalIndex < 11) {
            mAnimalDataALL.put(11, integersEnd);
        }

        /*上次猪剩余生肖*/
        if (animalIndex < 11) {
            // Fills keys 10 down to animalIndex + 1, each one greater than the key above it; for
            // index 10 the range is empty because key 11 was the only one left.
            for (int i = 11; i > animalIndex + 1; i--) {
                Integer[] topInt = mAnimalDataALL.get(i);
                Integer[] dealData = {topInt[0] + 1, topInt[1] + 1, topInt[2] + 1, topInt[3] + 1};
                mAnimalDataALL.put(i - 1, dealData);
            }
        }
    }
    /**
     * 计算出当前年份的生肖号码
     */
    public HashMap<Integer, Integer[]> getAnimalListNumbers(int y) {
        // Same rebuild as getAnimalListNumber, but it returns the field map itself, so any later
        // rebuild, including one inside getSX, clears and refills the map the caller holds. It
        // leaves mYear unchanged.
        int animalIndex = getAnimalIndex(y);
        mAnimalDataALL.clear();
        /*先给当前生肖赋值1,13,25,37,49*/
        Integer[] nowAnimal = {1, 13, 25, 37, 49};
        mAnimalDataALL.put(animalIndex, nowAnimal);

        /*当前生肖上推数据*/
        for (int i = animalIndex; i > 0; i--) {
            Integer[] integers = mAnimalDataALL.get(i);
            Integer[] dealData = {integers[0] + 1, integers[1] + 1, integers[2] + 1, integers[3] + 1};
            mAnimalDataALL.put(i - 1, dealData);
        }

        /*下推ALL数据 把0号角标数据赋值给猪号*/
        Integer[] integers = mAnimalDataALL.get(0);
        Integer[] integersEnd = {integers[0] + 1, integers[1] + 1, integers[2] + 1, integers[3] + 1};
        if (animalIndex < 11) {
            mAnimalDataALL.put(11, integersEnd);
        }

        /*上次猪剩余生肖*/
        if (animalIndex < 11) {
            for (int i = 11; i > animalIndex + 1; i--) {
                Integer[] topInt = mAnimalDataALL.get(i);
                Integer[] dealData = {topInt[0] + 1, topInt[1] + 1, topInt[2] + 1, topInt[3] + 1};
                mAnimalDataALL.put(i - 1, dealData);
            }
        }
        return mAnimalDataALL;
    }

    /**
     * Year the map was last built for through getSX; together with the isEmpty check, it makes the
     * first call always build the map.
     */
    private int mYear = 1860;

    /**
     * After a build, every number from 1 to 49 sits under exactly one key, so the scan returns
     * that key's name; for 2016, data 1 gives 猴 and 12 gives 雞 (index 9). Numbers outside 1 to 49
     * return an empty string.
     */
    public String getSX(int data, int year) {/*将当前年外抛，如果不一致或尚未计算，重新将数组号码计算*/
        if (mYear != year || mAnimalDataALL.isEmpty()) {
            mYear = year;
            getAnimalListNumber(year);
        }
        String sx = "";
        // Keys run from 0 to 11 with no gaps, so the size also works as the loop bound.
        int size = mAnimalDataALL.size();
        for (int i = 0; i < size; i++) {
            Integer[] integers = mAnimalDataALL.get(i);
            for (Integer redI : integers) {
                if (redI == data) {
                    sx = sxName[i];
                }
            }
        }
        return sx;
    }

    /**
     * 以2016年(猴,下标8)为基准，按与2016年相差的年数推算生肖下标，
     * 若>11则对12求余，若<0则换算回0~11之间
     */
    public int getAnimalIndex(int insertYear) {
        int realIndex = 0;
        int baseYear = 2016;
        int differenceBetweenYear = Math.abs(insertYear - baseYear);
        if (insertYear > baseYear) {
            realIndex = differenceBetweenYear + 8;
        } else {
            realIndex = 8 - differenceBetweenYear;
        }
        // Only years after 2016 can go past 11; for 2020, 8 + 4 = 12 becomes 0 (鼠).
        if (realIndex > 11) {
            realIndex = realIndex % 12;
        } else if (realIndex < 0) {
            // Only years before 2016 can go negative; for 2000, 8 - 16 = -8 gives (12 - 8) % 12 =
            // 4 (龍). The outer % 12 turns an exact multiple, such as 1996's -12, into 0 instead of
            // 12.
            realIndex = (12 - Math.abs(realIndex) % 12) % 12;
        }
        return realIndex;
    }


    /**
     * Date text the element lists were last built for. It is compared with equals, so any change
     * in the text, even within the same year, triggers a rebuild.
     */
    private String mWuXiangYear = "2017-01-01";

    /**
     * Same lookup as getSX, but over the five element lists: returns wuXing[i] for the list that
     * holds number, or an empty string when none does (for example 0 or 50).
     */
    public String getWuXing(int number, String year_name) {
        /*将当前year_name外抛，如果不一致或尚未计算，重新将数组号码计算*/
        if (!mWuXiangYear.equals(year_name) || mWuXingDataALL.isEmpty()) {
            mWuXiangYear = year_name;
            getWuXingData(mWuXiangYear);
        }
        String string = "";
        int size = mWuXingDataALL.size();
        for (int i = 0; i < size; i++) {
            List<Integer> integers = mWuXingDataALL.get(i);
            for (Integer redI : integers) {
                if (redI == number) {
                    string = wuXing[i];
                }
            }
        }
        return string;
    }

    public String[] wuXing = new String[]{
            "金", "木", "水", "火", "土",
    };

    /**
     * Keys 0 to 4 follow wuXing order and point at the five list fields themselves, so clearing
     * those lists also empties the map's values.
     */
    public HashMap<Integer, List<Integer>> mWuXingDataALL = new HashMap<>();

    /**
     * Assigns each number n from 1 to 49 to the element at cycle position (nong - n), wrapped into
     * 0 to 59, where nong is the date's 1-based position from getYearNum. The three branches apply
     * that one rule, split by whether nong - n can go negative. With nong 34, number 1 reads
     * wuXingString[33] (火) and number 40 reads wuXingString[34 + 60 - 40] = [54] (火).
     */
    public void getWuXingData(String long_adata) {
        // 定义空的属性集合、每次更新年份都要刷新List集合
        jinList.clear();
        muList.clear();
        shuiList.clear();
        huoList.clear();
        tuList.clear();
        // 选择年份，判断年份是否大于49，大于49每一个都在自己的前一个，小于49的从六十甲子末尾补齐
        int nong = getYearNum(long_adata);
        int length = wuXing.length;
        // For nong 49, i runs from 48 to 0, giving numbers 1 to 49 from positions 48 down to 0.
        if (nong == 49) {
            for (int i = nong - 1; i >= 0; i--) {
                String string = wuXingString[i];
                Integer integer = nong - (i);
                for (int j = 0; j < length; j++) {
                    String string1 = wuXing[j];
                    if (string.equals(string1)) {
                        /*数据堆放*/
                        addWuXingList(j, integer);
                    }
                }
            }
        }
        // 选择年份大于49
        if (nong > 49) {
            // For nong 50 to 60, i runs from nong - 1 down to nong - 49, so n = nong - i still
            // covers exactly 1 to 49 without wrapping.
            int i1 = nong - 49;
            for (int i = nong - 1; i >= i1; i--) {
                String string = wuXingString[i];
                Integer integer = nong - (i);
                for (int j = 0; j < length; j++) {
                    String string1 = wuXing[j];
                    if (string.equals(string1)) {
                        /*数据堆放*/
                        addWuXingList(j, integer);
                    }
                }
            }
        }
        // 选择年份小于49的
        if (nong < 49) {
            // 第一步：当前的年份算一步并推算完毕
            for (int i = nong - 1; i >= 0; i--) {
                // First pass: numbers 1 to nong, from positions nong - 1 down to 0.
                String string = wuXingString[i];
                Integer integer = nong - (i);
                for (int j = 0; j < length; j++) {
                    String string1 = wuXing[j];
                    if (string.equals(string1)) {
                        /*数据堆放*/
                        addWuXingList(j, integer);
                    }
                }
            }
            // 第二部：选择年份小于49的，找到所需要的基数
            int jishu = 49 - nong;
            int jiaziNumber = wuXingString.length - 1;
            // Second pass: the remaining 49 - nong numbers, taken from the end of the cycle. i
            // runs from 59 down to 60 - (49 - nong), and n = nong + 60 - i runs from nong + 1 to
            // 49; with nong 34, i goes from 59 to 45 and n from 35 to 49. A nong of 0 also lands
            // here and reads positions 59 down to 11.
            int i1 = jiaziNumber - jishu;
            for (int i = jiaziNumber; i > i1; i--) {
                String string = wuXingString[i];
                Integer integer = nong + (60 - (i));
                for (int j = 0; j < length; j++) {
                    String string1 = wuXing[j];
                    if (string.equals(string1)) {
                        /*数据堆放*/
                        addWuXingList(j, integer);
                    }
                }
            }
        }

        // Every wuXingString entry is one of the five names, so each number lands in exactly one
        // list.
        mWuXingDataALL.put(0, jinList);
        mWuXingDataALL.put(1, muList);
        mWuXingDataALL.put(2, shuiList);
        mWuXingDataALL.put(3, huoList);
        mWuXingDataALL.put(4, tuList);
        Log.e("tag_wx_all", "金" + jinList.toString());
        Log.e("tag_wx_all", "木" + muList.toString());
        Log.e("tag_wx_all", "水" + shuiList.toString());
        Log.e("tag_wx_all", "火" + huoList.toString());
        Log.e("tag_wx_all", "土" + tuList.toString());
    }

    /**
     * Numbers for each element, filled by addWuXingList during getWuXingData and reached through
     * mWuXingDataALL.
     */
    public List<Integer> jinList = new ArrayList<>();
    public List<Integer> muList = new ArrayList<>();
    public List<Integer> shuiList = new ArrayList<>();
    public List<Integer> huoList = new ArrayList<>();
    public List<Integer> tuList = new ArrayList<>();

    /**
     * forI is an index into wuXing, from 0 (金) to 4 (土); any other value is ignored.
     */
    private void addWuXingList(int forI, int integer) {
        switch (forI) {
            case 0:
                jinList.add(integer);
                break;
            case 1:
                muList.add(integer);
                break;
            case 2:
                shuiList.add(integer);
                break;
            case 3:
                huoList.add(integer);
                break;
            case 4:
                tuList.add(integer);
                break;
            default:
                break;
        }
    }

    // 六十甲子依次对应的五行
    public String[] wuXingString = new String[]{
            "金", "金", "火", "火", "木", "木", "土", "土", "金", "金",
            "火", "火", "水", "水", "土", "土", "金", "金", "木", "木",
            "水", "水", "土", "土", "火", "火", "木", "木", "水", "水",
            "金", "金", "火", "火", "木", "木", "土", "土", "金", "金",
            "火", "火", "水", "水", "土", "土", "金", "金", "木", "木",
            "水", "水", "土", "土", "火", "火", "木", "木", "水", "水",
    };

    /**
     * Returns the 1-based position (1 to 60) in lWuxing of the name that Lunar's cyclical() gives
     * for the date, or 0 when that name matches no entry.
     */
    public int getYearNum(String long_data) {
        Date date = StringToDate(long_data);
        // 创建日历，取出年
        Calendar calendar = Calendar.getInstance();
        // The zone is set before the date, so the calendar fields passed to Lunar are read in
        // GMT+8, not in the device's default zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(date);
        Lunar lunar = new Lunar(calendar);
        // 利用这行代码，农历年的天干地支就出来了
        String cyclical = lunar.cyclical();
        int year = 0;
        for (int i = 0; i < lWuxing.length; i++) {
            String string = lWuxing[i];
            if (string.equals(cyclical)) {
                year = i + 1;// 属性值要大一个，因为从一开始
            }
        }
        return year;
    }

    // 为了计算天干地支数目的，头部都+1
    public String[] lWuxing = new String[]{
            "甲子", "乙丑", "丙寅", "丁卯", "戊辰",
            "己巳", "庚午", "辛未", "壬申", "癸酉",
            "甲戌", "乙亥", "丙子", "丁丑", "戊寅",
            "己卯", "庚辰", "辛巳", "壬午", "癸未",
            "甲申", "乙酉", "丙戌", "丁亥", "戊子",
            "己丑", "庚寅", "辛卯", "壬辰", "癸巳",
            "甲午", "乙未", "丙申", "丁酉", "戊戌",
            "己亥", "庚子", "辛丑", "壬寅", "癸卯",
            "甲辰", "乙巳", "丙午", "丁未", "戊申",
            "己酉", "庚戌", "辛亥", "壬子", "癸丑",
            "甲寅", "乙卯", "丙辰", "丁巳", "戊午",
            "己未", "庚申", "辛酉", "壬戌", "癸亥",
    };

    // 公历转化需要获得为时间
    private static Date StringToDate(String long_adata) {
        // When the text cannot be parsed, the ParseException is printed and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(long_adata);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
