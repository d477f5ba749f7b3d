/*
 * Turns recently read on for the stored drive through DBRequest, then returns a new TweakScreen so
 * that drive's menu is rebuilt.
 */
package org.evbezo.action;

import org.evbezo.GUI.Screen;
import org.evbezo.GUI.TweakScreen;
import org.evbezo.business.DBRequest;

public class ActiveRecentlyRead extends Action
{
	String driveLetter = "";

	public ActiveRecentlyRead(String letter, String code, String description)
	{
		super(code, description);
		driveLetter=letter;
	}

	@Override
	public Screen run()
	{
		DBRequest db = new DBRequest();
		db.activateRecentlyRead(driveLetter);

		return new TweakScreen(driveLetter);
	}

}
