/*
 * Keeps one writable SQLite database, opened through MySQLiteOpenHelperForHistory, and reads and
 * writes three of its tables: a search history of names and two tables of url, image and code
 * rows. Inserts into the history table are capped and deduplicated. insetData first trims a row
 * when the count has reached saveNumber, then deletes any row with the same name and inserts it
 * again so it gets a fresh id. lookData reverses the read order so the latest entries come first.
 * getInstance hands out one shared object, created lazily under a class lock.
 */
package com.ixvazo.mall.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

public class MyHistiryDbHistory {
    private SQLiteDatabase db;
    public String MY_DB_NAME = "history";
    public String MY_DB_NAME_CAI = "cai_table";
    public String MY_DB_NAME_COLLECTION = "cai_collection";

    public int saveNumber = 20;//保留搜索历史记录最大条数
    private static MyHistiryDbHistory myHistiryDbHistoryInstance = null;    //私有Instance



    /**
     * The helper's constructor ignores these arguments and always opens the database named
     * "history" at version 1; getWritableDatabase creates the tables on first use.
     */
    public MyHistiryDbHistory(Context context) {
        MySQLiteOpenHelperForHistory dbHepler = new MySQLiteOpenHelperForHistory(context, null, null, 0);
        db = dbHepler.getWritableDatabase();

        MY_DB_NAME = "history";
        MY_DB_NAME_CAI = "cai_table";
        MY_DB_NAME_COLLECTION = "cai_collection";
    }

    /**
     * Only the first caller's context is used; later calls return the same object whatever context
     * they pass.
     */
    public static MyHistiryDbHistory getInstance(Context context) {
        if (myHistiryDbHistoryInstance == null) {
            synchronized (MyHistiryDbHistory.class) {
                if (myHistiryDbHistoryInstance == null) {
                    myHistiryDbHistoryInstance = new MyHistiryDbHistory(context);
                }
            }
        }
        return myHistiryDbHistoryInstance;
    }


    public void insetData(String name) {

        Cursor c = db.query(MY_DB_NAME, null, null, null, null, null, null);
        int c_number = c.getCount();
        // The cap is checked before the duplicate check. With 20 rows and a name already stored,
        // both the first returned row and the old copy are deleted, leaving 19 rows after the
        // insert.
        if(c_number>=saveNumber){
            c.moveToFirst();
            int id=c.getInt(c.getColumnIndex("id"));
            detetaData(id);
        }
        c.close();
        c = db.query(MY_DB_NAME, null, "sname = ?", new String[]{name}, null, null, null);
        boolean l= c.moveToNext();
        //查询一个表的指定内容是否存在,不存在则添加
        if (!l) {
            ContentValues cv = new ContentValues();  //添加
            cv.put("sname", name);
            db.insert(MY_DB_NAME, null, cv);
            cv.clear();  //清空
        } else {
            int id=c.getInt(c.getColumnIndex("id"));
            detetaData(id);

            ContentValues cv = new ContentValues();  //添加
            cv.put("sname", name);
            db.insert(MY_DB_NAME, null, cv);
            cv.clear();  //清空
        }
        c.close();


    }


    public void insetDataCai(String url,String img,String code) {

        db.query(MY_DB_NAME_CAI, null, null, null, null, null, null).close();
        ContentValues cv = new ContentValues();  //添加
        cv.put("sname_cai", url);
        cv.put("sname_id", img);
        cv.put("code", code);
        db.insert(MY_DB_NAME_CAI, null, cv);
        cv.clear();  //清空


    }

    /**
     * The argument is matched against the id column, not a list index.
     */
    public void detetaDataCai(int position) {

        int id = position;
        String whereClause = "id=?";
        String[] whereArgs = new String[]{
                String.valueOf(id)
        };
        db.delete(MY_DB_NAME_CAI, whereClause, whereArgs);
    }



    public void detetaData(int position) {

        int id = position;
        String whereClause = "id=?";
        String[] whereArgs = new String[]{
                String.valueOf(id)
        };
        db.delete(MY_DB_NAME, whereClause, whereArgs);
    }

    public void insetDataCollection(String url,String img,String code) {
        db.query(MY_DB_NAME_COLLECTION, null, null, null, null, null, null).close();
        ContentValues cv = new ContentValues();  //添加
        cv.put("sname_cai", url);
        cv.put("sname_id", img);
        cv.put("code", code);
        db.insert(MY_DB_NAME_COLLECTION, null, cv);
        cv.clear();  //清空

    }



    public void deleteDataCollection(String id) {
        String whereClause = "id=?";
        String[] whereArgs = new String[]{
                id
        };
        db.delete(MY_DB_NAME_COLLECTION, whereClause, whereArgs);
    }

    public ArrayList<String> lookData() {
        ArrayList<String> listName=new ArrayList<>();

        Cursor c = db.query(MY_DB_NAME, null, null, null, null, null, null);
        c.getCount();

            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("sname"));
            listName.add(name);
            }

        c.close();
        // Rows are read in the order the unordered query yields them; when that order follows id,
        // reversing turns insertion order into newest-first.
        Collections.reverse(listName);//反转list顺序
        return listName;
    }



    /**
     * Empties only the history table; the other two tables keep their rows, and the autoincrement
     * counter is not reset.
     */
    public void deteteDb() {
        String sql="delete from history";
        db.execSQL(sql);

    }



}
