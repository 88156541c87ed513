/*
 * Callback contract with one no-argument method that signals a request has finished.
 */
package com.selneria.helper;

public interface HttpServerRequest {
	public void onRequestComplete();
}
