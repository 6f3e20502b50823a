/*
 * Opens the SQLite database file "history" at version 1 and creates its three tables, each keyed
 * by an autoincrement integer id; the history table holds one name per row and the other two hold
 * url, image and code text columns.
 */
package com.ixvazo.mall.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteOpenHelperForHistory extends SQLiteOpenHelper {
    public static final String MY_DB_NAME="history";
    public static final String MY_DB_NAME_CAI="cai_table";
    public static final String MY_DB_NAME_COLLECTION="cai_collection";
    /**
     * The name, factory and version arguments are ignored; the database name and version 1 are
     * fixed here, and with onUpgrade empty a version bump would change no schema.
     */
    public MySQLiteOpenHelperForHistory(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, MY_DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {//创建数据表
        String myhistory="create table if not exists history(id INTEGER PRIMARY KEY autoincrement,sname text)";
        String mycai="create table if not exists cai_table(id INTEGER PRIMARY KEY autoincrement,sname_cai text,sname_id text,code text)";
        String my_collection="create table if not exists cai_collection(id INTEGER PRIMARY KEY autoincrement,sname_cai text,sname_id text,code text)";
        db.execSQL(myhistory);
        db.execSQL(mycai);
        db.execSQL(my_collection);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        //在次数据库被打开
    }

}
