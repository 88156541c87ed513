/*
 * Fetches the avatar catalogue from the server as JSON and caches avatars with their image bytes
 * in a local SQLite table, next to a table of per-user, per-player avatar statuses. openConn must
 * run first, since every database method uses the dbConn it sets. The avatar table comes only from
 * createAvtarTable, whose plain create statement fails if the table exists, so check
 * isAvtarTableExist before calling it.
 */
package com.selneria.model.chooseAvtar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selneria.database.Database;
import com.selneria.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAvtarOpration {
 
	/**---------------- Avtar -----------------*/ 
	private final String AVTAR_TABLE_NAME	   = "avtar";
	/**
	 * These must match the column names in createAvtarTable's create statement.
	 */
	private final String AVTAR_ID			   = "id";
	private final String AVTAR_NAME			   = "name";
	private final String AVTAR_PRICE		   = "price";
	private final String AVTAR_IMAGE		   = "image";
	
	/**
	 * openConn creates this table with columns USER_ID, PLAYER_ID, AVATAR_ID and STATUS; the
	 * methods below write those names inline.
	 */
	private final String PLAYER_AVTAR_STATUS   = "PlayerAvatarStatus";
	
	/**
	 * Null until openConn runs, so calling a query method earlier throws a NullPointerException.
	 */
	private SQLiteDatabase dbConn			   = null;
	private String TAG = this.getClass().getSimpleName();
	
	/**
	 * This method get the list of avtars from server
	 * @return the avtars, or null if the server's answer can't be read
	 */
	public ArrayList<AvtarDTO> getAvtar(){
		// The network call runs on the calling thread; a malformed reply gives null instead of an
		// exception.
		String strUrl 						= "http://api.learning-server.example/TriviaFriendzy/index.php?action=getAvatars";
		String jsonStr 						= CommonUtils.readFromURL(strUrl);
		return parseAvtarJson(jsonStr);
	}
	
	/**
	 * This method parse the jsom for avtar
	 * @param jsonString
	 * @return the avtars, or null if the json is not a whole avtar list
	 */
	private ArrayList<AvtarDTO> parseAvtarJson(String jsonString){
		ArrayList<AvtarDTO> avtarDataList 	= new ArrayList<AvtarDTO>();
		try {
			// Expects an object whose data array holds id, name and price; for example
			// {"data":[{"id":"3","name":"Cat","price":"10"}]} gives one AvtarDTO.
			JSONObject jObj 				= new JSONObject(jsonString);
			JSONArray jArray  				= jObj.getJSONArray("data");
			for(int i = 0 ;i < jArray.length(); i++){
				AvtarDTO avtarObj  			= new AvtarDTO();
				JSONObject jAvtarObj 		= jArray.getJSONObject(i);
				avtarObj.setId(jAvtarObj.getString("id"));
				avtarObj.setName(jAvtarObj.getString("name"));
				avtarObj.setPrice(jAvtarObj.getString("price"));
			    avtarDataList.add(avtarObj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing key or wrong type in any entry drops the whole list, including entries
			// already parsed.
			avtarDataList 					= null;
		}
		return avtarDataList;
	}
	
/**------------------------------- Database functions -------------------------------- **/
	
	/**
	 * Open the database connection
	 */
	public void openConn(Context context){
		Database database = new Database(context);
		database.open();
		dbConn = database.getConnection();
		// The if-not-exists guard leaves an existing table and its rows untouched on repeated
		// calls.
		dbConn.execSQL("create table if not exists " + PLAYER_AVTAR_STATUS + " (USER_ID text, PLAYER_ID text, AVATAR_ID text, STATUS integer)");
	}
	
	/**
	 * This method close the database conn
	 */
	public void closeConn(){
		if(dbConn != null){
			dbConn.close();
		}
	}
	
	/**
	 * This method check if the Avtar table is exist or Not 
	 * @return
	 */
	public boolean isAvtarTableExist(){
		
		String query = "SELECT * FROM sqlite_master WHERE type = ? AND name = ?";
		Cursor cursor = dbConn.rawQuery(query,new String []{"table", AVTAR_TABLE_NAME});
		// A row exists only when the table does, and both branches close the cursor before they
		// return.
		if(cursor.moveToFirst()){
			if(cursor != null){
				cursor.close();
			    return true;
			}
			return true;
		}else{	
			if(cursor != null){
				cursor.close();
				return false;
			}
			return false;
		}
		
	}
	
	/**
	 * This method create the Avtar table if the table is not exist int the databse
	 */
	public void createAvtarTable(){
		String query = "create table " + AVTAR_TABLE_NAME + " (id text, name text , price text , image  BLOB )";
		dbConn.execSQL(query);
	}
	
	/**
	 * This method insert Avtar Data into the SQLite
	 * @param avtarObj
	 */
	public void insertAvtar(AvtarDTO avtarObj){
		ContentValues contentValues = new ContentValues();
		contentValues.put(AVTAR_ID  	, avtarObj.getId());
		contentValues.put(AVTAR_NAME	, avtarObj.getName());
		contentValues.put(AVTAR_PRICE   ,avtarObj.getPrice());
		contentValues.put(AVTAR_IMAGE    ,avtarObj.getImage());
		// No uniqueness constraint exists, so inserting the same avatar twice makes duplicate
		// rows; isAvtarAlreadyExist can be checked first.
		dbConn.insert(AVTAR_TABLE_NAME,null, contentValues);
	}
	
	/**
	 * This method delete Avtar data from the local
	 */
	public void deleteFromAvtar(){
          dbConn.delete(AVTAR_TABLE_NAME,null, null);
	}
	
	/**
	 * This method get avtar data from local
	 * @return
	 */
	public ArrayList<AvtarDTO> getAvtarData(){
		ArrayList<AvtarDTO> avtarDataList 	= new ArrayList<AvtarDTO>();
		// DISTINCT merges only rows equal in all four columns, so duplicates that differ in image
		// stay separate.
		String query						= " select Distinct " + AVTAR_ID + ", " + AVTAR_NAME +", " + AVTAR_PRICE +", " + AVTAR_IMAGE + " from " + AVTAR_TABLE_NAME;
		Cursor cursor = dbConn.rawQuery(query, null);
		while(cursor.moveToNext()){
			AvtarDTO avtarObj = new AvtarDTO();
			avtarObj.setId(cursor.getString(cursor.getColumnIndex(AVTAR_ID)));
			avtarObj.setName(cursor.getString(cursor.getColumnIndex(AVTAR_NAME)));
			// Cached avatars always get price "0"; the stored price column is selected but not
			// read here.
			avtarObj.setPrice("0");
			avtarObj.setImage(cursor.getBlob(cursor.getColumnIndex(AVTAR_IMAGE)));
			avtarDataList.add(avtarObj);
		}
		if(cursor != null){
			cursor.close();
		}
		return avtarDataList;
	}
	
	/**
	 * This method get the image from the table
	 * @return
	 */
	public byte [] getAvtarImageByName(String imageName){
		byte [] imgAvtar = null;
		// NOCASE ignores ASCII case, so "cat" finds a stored "Cat".
		String query = "select "+ AVTAR_IMAGE +" from "+ AVTAR_TABLE_NAME +" where "+ AVTAR_NAME +" = ?" +" COLLATE NOCASE";
		Cursor cursor = dbConn.rawQuery(query, new String[]{String.valueOf(imageName)});
		if(cursor.moveToNext()){
			imgAvtar = cursor.getBlob(cursor.getColumnIndex(AVTAR_IMAGE));
		}
		if(cursor != null){
			cursor.close();
		}
		return imgAvtar;
	}
	
	/**
	 * This method insert into players avatar status
	 * @param userId
	 * @param playerId
	 * @param avtarId
	 * @param status
	 */
	public void insertIntoPlayerActarStatus(String userId , String playerId , String  avtarId , int status) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("USER_ID", userId);
		contentValues.put("PLAYER_ID", playerId);
		contentValues.put("AVATAR_ID", avtarId);
		contentValues.put("STATUS", status);
		// Each call adds a new row even when this user, player and avatar already have one;
		// getStatus then reads whichever matching row comes first.
		dbConn.insert(PLAYER_AVTAR_STATUS, null, contentValues);
	}
	
	/**
	 * This method return the status for item by specifying the userId
	 * ,playerId and itemId
	 * @param userId
	 * @param playerId
	 * @param itemId
	 * @return
	 */
	public int getStatus(String userId , String playerId , String itemId){
		// Returns 0 when no row matches, so an unknown avatar reads the same as a stored status of
		// 0.
		int status  = 0;
		String query =  " select STATUS from " + PLAYER_AVTAR_STATUS
				+ " where USER_ID = ? and PLAYER_ID = ? and AVATAR_ID = ?";
		// String.valueOf turns null into the text "null", so a null id matches only rows holding
		// that literal text.
		Cursor cursor 	= dbConn.rawQuery(query, new String[]{String.valueOf(userId),
				String.valueOf(playerId), String.valueOf(itemId)});
		if(cursor.moveToNext()){
			status 		= cursor.getInt(cursor.getColumnIndex("STATUS"));
		}
		if(cursor != null){
			cursor.close();
		}
		return status;
	}
	
	/**
	 * This method return the list of all avtar ids for the user and player.
	 * @param userId
	 * @param playerId
	 * @return
	 */
	public ArrayList<String> getAvtarIds(String userId , String playerId){
		ArrayList<String> avtarIdList = new ArrayList<String>();
		String query =  " select AVATAR_ID from " + PLAYER_AVTAR_STATUS
				+ " where USER_ID = ? and PLAYER_ID = ?";
		Cursor cursor 	= dbConn.rawQuery(query, new String[]{String.valueOf(userId),
				String.valueOf(playerId)});
		while(cursor.moveToNext()){
			avtarIdList.add(cursor.getString(cursor.getColumnIndex("AVATAR_ID")));
		}
		if(cursor != null){
			cursor.close();
		}
		return avtarIdList;
	}
	
	/**
	 * This method update the player avtar status with new userId and playerId For Temporary player
	 * from 0, 0
	 */
	public void updateplayerAvtarStatusForTempPlayer(String userId ,String playerId){
		// The temporary player is stored as the text '0' in both columns; every such row moves to
		// the given ids, so ('0','0','5',1) becomes (userId,playerId,'5',1).
		String where = "USER_ID = '" + "0' and "
		+ "PLAYER_ID = '" + "0'";
		
		ContentValues cv = new ContentValues();
		cv.put("USER_ID", userId);
		cv.put("PLAYER_ID", playerId);
		dbConn.update(PLAYER_AVTAR_STATUS, cv, where, null);
	}
	
	/**
	 * This method check that avtar has alredy exist in the databse
	 * @param avtarName
	 * @return
	 */
	public boolean isAvtarAlreadyExist(String avtarName){
		boolean isAvtarExist = false;
		
		// This comparison uses SQLite's default binary collation and is case-sensitive, unlike
		// getAvtarImageByName, so "cat" does not match a stored "Cat".
		String query = " select * from "+ AVTAR_TABLE_NAME + " where "+ AVTAR_NAME +" = ?";
		
		Cursor cursor = dbConn.rawQuery(query, new String[]{String.valueOf(avtarName)});
		if(cursor.moveToNext()){
			isAvtarExist = true;
		}
		
		if(cursor != null){
			cursor.close();
		}
		return isAvtarExist;
	}
}
