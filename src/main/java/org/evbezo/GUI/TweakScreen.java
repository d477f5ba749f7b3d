/*
 * Menu for one drive's database. Each display asks DBRequest for the current state of the auto
 * collection and recently read settings and offers, under codes 1 and 2, the action that flips
 * each one. The chosen action returns a new TweakScreen for the same letter, so the redrawn menu
 * shows the new states.
 */
package org.evbezo.GUI;

import org.evbezo.action.ActiveAutoCollectionAction;
import org.evbezo.action.ActiveRecentlyRead;
import org.evbezo.action.UnactiveAutoCollectionAction;
import org.evbezo.action.UnactiveRecentlyRead;
import org.evbezo.business.DBRequest;

public class TweakScreen extends Screen{

	/**
	 * Drive letter, such as "E", passed to every DBRequest call and action.
	 */
	private String letter = "";
	
	@Override
	protected String getTitle() {
		return "Tweak";
	}


	@Override
	protected String getPromp() {
		return "Choose your action: ";
	}

	@Override
	protected void buildActionList() {

		DBRequest db = new DBRequest();
		if (db.isAutoCollectionActive(letter))
			actionList.add(new UnactiveAutoCollectionAction(letter, "1", "Unactive Auto Collection (currently on)"));
		else
			actionList.add(new ActiveAutoCollectionAction(letter, "1", "Active Auto Collection (currently off)"));
		
		if (db.isRecentlyReadActive(letter))
			actionList.add(new UnactiveRecentlyRead(letter, "2", "Unactive Recently read (currently on)"));
		else
			actionList.add(new ActiveRecentlyRead(letter, "2", "Active Recently read (currently off)"));


	}



	@Override
	protected String getComment() {
		return "Selected Drive: "+letter;
	}

	public String getLetter() {
		return letter;
	}	
	
	public TweakScreen(String letter){
		this.letter=letter;
	}
}
