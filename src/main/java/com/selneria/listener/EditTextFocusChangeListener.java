/*
 * Callback contract for gaining or losing focus, each with a boolean flag.
 */
package com.selneria.listener;

/**
 * Listener when focus edit text
 */
public interface EditTextFocusChangeListener {
	public void onFocusHas(boolean flag);
	public void onFocusLost(boolean flag);
}
