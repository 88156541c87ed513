/*
 * Wraps one app-private SQLite database file; open() must run first, because until then close()
 * and getConnection() see a null handle.
 */
package com.selneria.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class Database {
	private SQLiteDatabase database 	= null;
	private Context context				= null;

	public Database(Context ctx) {
		context = ctx;
	}

	/** Opens the database */
	public void open() {
		// Creates the file in the app's private storage if it does not exist yet.
		database = context.openOrCreateDatabase(
				DatabaseConstant.DATABASE_NAME,Context.MODE_PRIVATE,null);
	}//end open() method

	/** close the database */
	public void close() {
		database.close();
	}
	
	/** Returns the connection */
	public SQLiteDatabase getConnection() {
		return this.database;
	}//end getConnection() method
}
