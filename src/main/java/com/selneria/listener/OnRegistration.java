/*
 * Callback that reports finished registration with an integer status code.
 */
package com.selneria.listener;

public interface OnRegistration {
	public void onRegistrationComplete(int status);
}
