/*
 * Stores three integers in the private "img" preferences file under keys img1 to img3, reads them
 * back as a three-item list, and can wipe the file. Writes use commit, which finishes the write
 * before the method returns.
 */
package com.ixvazo.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PreferencesUtils {
    private Context mC;
    private SharedPreferences sharedPreferences;

    public PreferencesUtils(Context mC) {
        this.mC = mC;
        // The file is opened once here; getImg opens it again by the same name, so both see the
        // same data.
        sharedPreferences = this.mC.getSharedPreferences("img", Context.MODE_PRIVATE);
    }

    /**
     * 保存图片简便方法
     */
    public void saveImg(List<Integer> b){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The list must hold at least three items or get throws; items after the third are
        // ignored.
        editor.putInt("img1",b.get(0));
        editor.putInt("img2",b.get(1));
        editor.putInt("img3",b.get(2));
        editor.commit();
    }
    //读取保存的图片
    public List<Integer> getImg(){
        List<Integer>list=new ArrayList<>();
        SharedPreferences share = mC.getSharedPreferences("img", Context.MODE_PRIVATE);
        // Keys never written read as 0, so a new or cleared file gives [0, 0, 0].
        int num = share .getInt("img1", 0);
        int num1 = share .getInt("img2", 0);
        int num2 = share .getInt("img3", 0);
        list.add(num);
        list.add(num1);
        list.add(num2);
        return list;
    }
    public void  clearData(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear removes every key in the "img" file, not only the three used here.
        editor.clear();
        editor.commit();
    }
}
