/*
 * Rescans every root for the database file. With exactly one match it goes straight to that
 * drive's tweak screen; otherwise it shows the open screen, which lists all matches or reports
 * none.
 */
package org.evbezo.action;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.evbezo.GUI.OpenScreen;
import org.evbezo.GUI.Screen;
import org.evbezo.GUI.TweakScreen;

public class ChooseOpenAction extends Action {

	
	public ChooseOpenAction(String code, String description){
		super(code, description);
	}
	

	@Override
	public Screen run() {

		
		int nbFound = 0;
		String driveLetter = "";

		List<File> files = Arrays.asList(File.listRoots());

		for (File f : files)
		{
			File dbFile = new File(f.getAbsolutePath()+"Sony_Reader\\database\\books.db");
	    	if (dbFile.exists())
	    	{
	    		nbFound++;
	    		// Keeps the first character of the root path, so "F:\" gives "F".
	    		driveLetter=f.getAbsolutePath().substring(0,1);
	    	}
		}
		
		if (nbFound == 1)
			return new TweakScreen(driveLetter);
		else 
			return new OpenScreen();
	}

}
