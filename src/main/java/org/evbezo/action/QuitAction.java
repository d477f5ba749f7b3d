/*
 * Its run returns null, which the loop in Entry treats as exit.
 */
package org.evbezo.action;

import org.evbezo.GUI.Screen;

public class QuitAction extends Action{
	
	public QuitAction(String code, String description){
		super(code, description);
	}
	
	@Override
	public Screen run() {
		return null;
	}
}
