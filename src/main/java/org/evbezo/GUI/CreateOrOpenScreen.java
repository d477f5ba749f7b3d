/*
 * Welcome menu with two choices: code 1 leads to the drive list for creating a database, and code
 * 2 to opening one. The menu command on any screen also returns here.
 */
package org.evbezo.GUI;

import org.evbezo.action.ChooseCreateAction;
import org.evbezo.action.ChooseOpenAction;

public class CreateOrOpenScreen extends Screen{

	@Override
	protected String getTitle() {
		return "Welcome Screen";
	}



	@Override
	protected String getPromp() {
		return "Choose your action: ";
	}

	@Override
	protected void buildActionList() {

		actionList.add(new ChooseCreateAction("1", "Create a new Database (if your SD card has not been initialized)"));
		actionList.add(new ChooseOpenAction("2", "Open an existing database"));
	}

	@Override
	protected String getComment() {
		return "What do you want to do?";
	}
	
}
