/*
 * Builds GET URLs that save one avatar's status or a set of avatar ids, fetches each through
 * CommonUtils.readFromURL, and passes the reply to a parser that ignores it.
 */
package com.selneria.model.chooseAvtar;

import com.selneria.utils.CommonUtils;

public class AvtarServerOperation {

	private final String TAG						= this.getClass().getSimpleName();
	
	/**
	 * This method save the avatar status for player and user on server
	 * @param userId
	 * @param playerId
	 * @param avtarId
	 * @param status
	 */
	public void saveAvtarOperationOnserver(String userId , String playerId ,String avtarId , int status){
		String action = "SaveStatusOfAvatar";
		// status is sent as its decimal text, so 1 becomes status=1.
		String strUrl = "http://api.learning-server.example/TriviaFriendzy/index.php?action=" + action + "&userId="+ userId+ "&playerId="+playerId+ "&avatarId="+avtarId+ "&status="+ String.valueOf(status);
		String jsonStr = CommonUtils.readFromURL(strUrl);
		parseAvtarStatusJson(jsonStr);
	}
	
	/** The response is not used */
	private void parseAvtarStatusJson(String jsonString){
	}

	/**
	 * This method call the php api for save avatars
	 * @param userId
	 * @param playerId
	 * @param avtarIds
	 */
	public void saveAvtar(String userId ,String playerId , String avtarIds){
		String action = "saveAvatars";
		// avtarIds goes into the query exactly as given, so the caller does any joining of several
		// ids.
		String strUrl = "http://api.learning-server.example/TriviaFriendzy/index.php?action=" + action +"&userId="+ userId+"&playerId="+ playerId +"&avatarIds="+ avtarIds;
		String jsonStr = CommonUtils.readFromURL(strUrl);
		parseAvtarStatusJson(jsonStr);
	}
}
