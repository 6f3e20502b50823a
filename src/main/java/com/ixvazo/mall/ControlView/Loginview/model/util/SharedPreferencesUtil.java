/*
 * Reads and writes boolean flags in one private preferences file that both methods open, so
 * getBoolean returns what putBoolean last stored under the same key, or the given default when
 * that key was never written.
 */
package com.ixvazo.mall.ControlView.Loginview.model.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String spFileName = "welcomePage";
    public static final String FIRST_OPEN = "first_open";

    //通过SharedPreferences将值取出来并显示 getBoolean的key要与setBoolean的key相同
    public static Boolean getBoolean(Context context, String strKey, Boolean strDefault) {

        SharedPreferences setPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

        return setPreferences.getBoolean(strKey, strDefault);

    }

    //将boolean的值写入xml文件中保存
    public static void putBoolean(Context context, String strKey, Boolean strData) {

        SharedPreferences activityPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

        //获取Editor对象
        SharedPreferences.Editor editor = activityPreferences.edit();
        //存入数据
        editor.putBoolean(strKey, strData);
        //提交数据存入到xml文件中
        editor.commit();

    }
}
