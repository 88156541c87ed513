/*
 * Holds the local database file name, a remote download location for that file, and the table and
 * column names of the Translations and Languages tables.
 */
package com.selneria.database;

public interface DatabaseConstant {
	public static final String DATABASE_NAME                   = "LeapAhead.sqlite";

	public static final String DATABASE_PATH_ON_INTERNET       = "http://api.learning-server.example/AndroidDb/1stGrade/LeapAhead.sqlite";

	/**
	 * SQLite matches table and column names case-insensitively, so the mixed casing of these names
	 * does not change query results.
	 */
	public static final String TRANSELATE_TABLE_NAME 		   = "Translations";
	public static final String TRANSELATE_LANGUAGE_ID 		   = "LANGUAGE_ID";
	public static final String TRANSELATION   				   = "TRANSLATION";
	public static final String TEXT_IDENTIFIER  		       = "TEXT_IDENTIFIER";

	public static final String LANGUAGE_TABLE_NAME  	       = "Languages";
	public static final String LANGUAGE_CODE 			  	   = "Language_Code";
	public static final String LANGUAGE_NAME 				   = "Language";
	public static final String LANGUAGE_ID                     = "Language_ID";
	
	public static final String APPLICATION_ID                  = "APPLICATION_ID";
}
