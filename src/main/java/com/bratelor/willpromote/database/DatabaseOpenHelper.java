/*
 * Creates the local SQLite schema through Android's SQLiteOpenHelper. The constructor fixes the
 * file name and passes on the caller's version, and the framework calls onCreate when the database
 * has no stored version yet. onCreate builds one table inside a transaction and logs its start,
 * outcome and end.
 */
package com.bratelor.willpromote.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratelor.willpromote.util.L;

/**
 * 数据库创建与升级
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
	
	/**
	 * 数据库名
	 */
	public static final String NAME = "ecpa.db";
	
	/**
	 * 消息列表
	 */
	public static final String TABLE_INFO = "information";
	
	/**
	 * The version must be at least 1, because SQLiteOpenHelper rejects lower values and compares
	 * this one with the stored version to choose between onCreate and onUpgrade.
	 */
	public DatabaseOpenHelper(Context context, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, NAME, factory, version);//传入版本号
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建Info表
		L.i("初始化数据库", "开始");
		db.beginTransaction();
		try {
			// IF NOT EXISTS lets this statement run again without error, and id INTEGER PRIMARY
			// KEY makes id the rowid, so a row inserted without an id is given one.
			String sql_info = "CREATE TABLE IF NOT EXISTS " + TABLE_INFO + "("
					+ "id INTEGER PRIMARY KEY, " 
					+ "author VARCHAR, " 
					+ "recipients VARCHAR, " 
					+ "time REAL, "
					+ "title VARCHAR, " 
					+ "content VARCHAR, " 
					+ "state NUMBER, " 
					+ "author_jb_pk VARCHAR, " 
					+ "recipients_jb_pk VARCHAR, "
					+ "last_time REAL, " 
					+ "product_id NUMBER, " 
					+ "product_type VARCHAR, "
					+ "flag VARCHAR"
					+ ")";
					db.execSQL(sql_info);

			db.setTransactionSuccessful();
			L.i("初始化数据库", "成功");
		} catch (Exception e) {
			L.e("初始化数据库", "失败", e);
			
		} finally {
			// This runs on both paths, and it commits only if setTransactionSuccessful was
			// reached, so a failed execSQL leaves no table behind.
			db.endTransaction();
			L.i("初始化数据库", "结束");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
