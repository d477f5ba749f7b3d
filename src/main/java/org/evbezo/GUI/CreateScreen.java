/*
 * Lists as create targets the drives that lack the reader database file. Each gets a
 * CreateDriveAction whose code is the drive letter and whose label joins the system's type
 * description and display name for that root.
 */
package org.evbezo.GUI;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import org.evbezo.action.CreateDriveAction;

public class CreateScreen extends Screen{

	@Override
	protected String getTitle() {
		return "Create a new Database";
	}




	@Override
	protected String getPromp() {
		return "Where do you want to create your database: ";
	}
	
	

	@Override
	protected void buildActionList() {
		List<File> files = Arrays.asList(File.listRoots());

		for (File f : files)
		{
			File dbFile = new File(f.getAbsolutePath()+"Sony_Reader\\database\\books.db");
	    	// Drives that already hold a database are left out; the open screen lists those
	    	// instead.
	    	if (!dbFile.exists())
	    	{
	    		String comment = FileSystemView.getFileSystemView().getSystemTypeDescription(f)+" / "+FileSystemView.getFileSystemView().getSystemDisplayName(f);
	    		actionList.add(new CreateDriveAction(f.getAbsolutePath().substring(0,1), comment));
	    	}
		}
	}


	@Override
	protected String getComment() {
		return "Available drives:";
	}
	
}
