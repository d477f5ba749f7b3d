/*
 * Base type for menu entries: each subclass keeps the code and description shown in the menu, and
 * implements run, whose returned screen decides what displays next.
 */
package org.evbezo.action;

import org.evbezo.GUI.Screen;

/**
 * An entry of a screen's menu: Screen.display prints its code and description, and runs it when
 * the typed input starts with its code.
 */
public abstract class Action {

	protected String code;
	protected String description;

	public Action(String code, String description){
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the next screen to show, or null to end the program.
	 */
	public abstract Screen run();
}
