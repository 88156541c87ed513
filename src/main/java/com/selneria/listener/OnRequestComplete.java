package com.selneria.listener;

/**
 * Interface provide method which will be call from the activity after 
 * get request response from server
 *
 */
public interface OnRequestComplete {
	
	/**
	 * This method will get call from the activity after get 
	 * request response
	 */
	public void onComplete();

}
