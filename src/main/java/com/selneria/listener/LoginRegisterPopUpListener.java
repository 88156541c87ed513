/*
 * Callback contract for the three choices of a login or register prompt.
 */
package com.selneria.listener;

public interface LoginRegisterPopUpListener {
	public void onRegister();
	public void onLogin();
	public void onNoThanks();
}
