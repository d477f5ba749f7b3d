/*
 * Action that moves to the create screen, which lists drives without a database.
 */
package org.evbezo.action;

import org.evbezo.GUI.CreateScreen;
import org.evbezo.GUI.Screen;

public class ChooseCreateAction extends Action {

	
	public ChooseCreateAction(String code, String description){
		super(code, description);
	}
	

	@Override
	public Screen run() {


		return new CreateScreen();
	}

}
