package com.ixvazo.mall.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The Chinese lunar year of a date. The year changes at the lunar new year, not on 1 January, so a
 * date in January 2020 still belongs to 己亥 (2019).
 */
public class Lunar {
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /** Position in the 60-year cycle, 1 = 甲子. */
    private final int mCycleYear;

    public Lunar(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(calendar.getTimeInMillis());
        mCycleYear = chinese.get(ChineseCalendar.YEAR);
    }

    /**
     * The year's stem-branch name (天干地支), e.g. "甲子".
     */
    public String cyclical() {
        int index = mCycleYear - 1;
        return GAN[index % 10] + ZHI[index % 12];
    }
}
