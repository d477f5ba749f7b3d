/*
 * Base class for every console menu. display rebuilds actionList through the subclass's
 * buildActionList, prints the title, comment, actions and the fixed menu and quit entries, then
 * reads one line from standard input. It returns the next screen for the caller's loop: null for
 * quit or end of input, a new CreateOrOpenScreen for menu, whatever the first matching action's
 * run returns, or this same screen when nothing matches. Subclasses supply only the text pieces
 * and the actions.
 */
package org.evbezo.GUI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.evbezo.action.Action;

public abstract class Screen {

	protected List<Action> actionList;


	public Screen display() {

		// A new list on each call keeps entries from an earlier display from piling up when the
		// screen is shown again.
		actionList = new ArrayList<Action>();
		
		
		buildActionList();
		
		
		for (int i=0 ; i<5 ; i++)
			System.out.println("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
		System.out.println("    PRS-T1 tweak version 1.0");
		System.out.println("--------------------------------");
		System.out.println(getTitle());
		System.out.println("\r\n");

		System.out.println(getComment());
		System.out.println("\r\n");
		for (Action item : getActionList()){
			System.out.println("    " + item.getCode() + ": " + item.getDescription() + "\r\n");
		}
		System.out.println("    ----\r\n");
		System.out.println("    menu: go to Main menu (more options)\r\n");
		System.out.println("    quit: quit this application\r\n\r\n");
		System.out.print(getPromp());

		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		String result=""; 
		try
		{
			result = br.readLine();
		}
		catch (IOException ioe){
			System.out.println("IO error");
			System.exit(1);
		}

		// End of input: no line will ever come, so end the program as quit does.
		if (result == null){
			return null;
		}

		if (result.toLowerCase().startsWith("quit")){
			System.out.println("Bye Bye");
			return null;
		}

		if (result.toLowerCase().startsWith("menu")){
			return new CreateOrOpenScreen();
		}

		
		// Matching is a case-insensitive prefix test in list order, so input "1x" still picks code
		// "1". Quit and menu are tested first and win over any action code that starts the same
		// way.
		for (Action item : actionList){
			if (result.toLowerCase().startsWith(item.getCode().toLowerCase())){
				return item.run();
			}
		}
			
		return this;
	}

	protected abstract void buildActionList();

	protected abstract String getTitle();

	protected abstract String getComment();

	protected abstract String getPromp();

	protected List<Action> getActionList() {
		return this.actionList;
	}
}
