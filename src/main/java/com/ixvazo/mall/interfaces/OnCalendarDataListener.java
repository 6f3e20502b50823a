/*
 * Callback that receives a newly chosen date as separate year, month and day.
 */
package com.ixvazo.mall.interfaces;

public interface OnCalendarDataListener {


    void dataChangeTo(int year, int month, int day);
}
