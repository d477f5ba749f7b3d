/*
 * Finds the drives holding the reader database file and picks the first screen: exactly one such
 * drive goes straight to its tweak screen, and any other count goes to the create-or-open menu.
 * Each display call then returns the next screen, and a null return ends the program.
 */
import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.evbezo.GUI.CreateOrOpenScreen;
import org.evbezo.GUI.Screen;
import org.evbezo.GUI.TweakScreen;

public class Entry {

public static void main (String [] args){
		
		List<File> files = Arrays.asList(File.listRoots());

		// count the drives holding a reader database and remember the last one found
		int nbFound = 0;
		String driveLetter = "";
		for (File f : files)
		{	
			File dbFile = new File(f.getAbsolutePath()+"Sony_Reader\\database\\books.db");
	    	if (dbFile.exists())
	    	{
	    		nbFound++;
	    		driveLetter=f.getAbsolutePath().substring(0,1);
	    	}
		}
		
		Screen myScreen = null;
		
		if (nbFound==1){
			myScreen = new TweakScreen(driveLetter);
		}
		else{
			myScreen = new CreateOrOpenScreen();
		}
	
		for (;;){
			myScreen = myScreen.display();
			if (myScreen == null)
				return;
		}
				
		}
}
