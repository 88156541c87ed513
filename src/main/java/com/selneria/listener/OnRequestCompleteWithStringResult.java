/*
 * Callback that delivers a finished request's response as a string.
 */
package com.selneria.listener;

public interface OnRequestCompleteWithStringResult {
	public void onComplete(String response);
}
