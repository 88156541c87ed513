/*
 * Sends coin totals, and in one call also an item id, to the remote server through GET requests
 * built from the arguments plus CommonUtils.APP_ID; each reply is fetched and then dropped.
 */
package com.selneria.model.coinsdistribution;

import com.selneria.utils.CommonUtils;

public class CoinsDistributionServerOperation {
	

	/**
	 * This method save coins for player and user on server
	 * @param userId
	 * @param playerId
	 * @param userCoins
	 * @param playerCoins
	 */
	public void updateCoinsOnServerForUserAndPlayer(String userId , String playerId , int userCoins , int playerCoins){
		String action = "saveCoinsForPlayerAndUser";
		// This request sends user_id and player_id in snake_case, while saveCoinsAndItemStatus
		// sends userId and playerId.
		String strUrl = "http://api.learning-server.example/TriviaFriendzy/index.php?action=" + action+ "&user_id="+ userId+"&userCoins="+ String.valueOf(userCoins)+ "&player_id="+ playerId+ "&playerCoins="+ String.valueOf(playerCoins)+"&appId="+CommonUtils.APP_ID;
		String json = CommonUtils.readFromURL(strUrl);
		parseUpdateCoinsJson(json);
	}
	
	/** The response is not used */
	private void parseUpdateCoinsJson(String jsonString){
	}

	/**
	 * This method save coins and item status on server
	 * @param itemId
	 * @param userId
	 * @param userCoins
	 * @param playerId
	 * @param playerCoins
	 */
	public void saveCoinsAndItemStatus(int itemId , String userId , int userCoins , String playerId , int playerCoins ){
		
		String action = "saveCoinsAndItemStatus";
		// Integers are written in decimal, so itemId 7 and userCoins 150 become
		// itemId=7&userCoins=150.
		String strUrl = "http://api.learning-server.example/TriviaFriendzy/index.php?action=" + action +"&itemId="+ String.valueOf(itemId)+"&userId="+ userId+"&userCoins="+ String.valueOf(userCoins)+"&playerId="+ playerId+"&playerCoins="+ String.valueOf(playerCoins)+"&appId="+ CommonUtils.APP_ID;
		// The reply is read only so the request completes; parseUpdateCoinsJson does nothing with
		// it.
		String json = CommonUtils.readFromURL(strUrl);
		parseUpdateCoinsJson(json);
	}
}
