/*
 * Its run returns null, so choosing it ends the screen loop in Entry.
 */
package org.evbezo.action;

import org.evbezo.GUI.Screen;

public class AddFolderManagementAction extends Action
{

	public AddFolderManagementAction(String code, String description)
	{
		super(code, description);
	}

	@Override
	public Screen run()
	{
		return null;
	}


}
