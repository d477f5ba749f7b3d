/*
 * Turns auto collection off for the stored drive through DBRequest, then returns a new TweakScreen
 * so that drive's menu is rebuilt.
 */
package org.evbezo.action;

import org.evbezo.GUI.Screen;
import org.evbezo.GUI.TweakScreen;
import org.evbezo.business.DBRequest;

public class UnactiveAutoCollectionAction extends Action
{
	String driveLetter = "";

	public UnactiveAutoCollectionAction(String letter, String code, String description)
	{
		super(code, description);
		driveLetter=letter;
	}

	@Override
	public Screen run()
	{
		DBRequest db = new DBRequest();
		db.unactivateAutoCollection(driveLetter);

		return new TweakScreen(driveLetter);
	}

}
