/*
 * Lists the drives that already hold the reader database file. Each gets an OpenDeviceAction keyed
 * by its drive letter and labelled with the system's type description and display name.
 */
package org.evbezo.GUI;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import org.evbezo.action.OpenDeviceAction;

public class OpenScreen extends Screen{

	@Override
	protected String getTitle() {
		return "Open an existing Database";
	}

	@Override
	protected String getPromp() {
		return "Which database do you want to open:";
	}

	@Override
	protected void buildActionList() {
		List<File> files = Arrays.asList(File.listRoots());

		for (File f : files)
		{
			File dbFile = new File(f.getAbsolutePath()+"Sony_Reader\\database\\books.db");
	    	if (dbFile.exists())
	    	{
	    		String comment = FileSystemView.getFileSystemView().getSystemTypeDescription(f)+" / "+FileSystemView.getFileSystemView().getSystemDisplayName(f);
	    		actionList.add(new OpenDeviceAction(f.getAbsolutePath().substring(0,1), comment));
	    	}
		}
	}



	@Override
	protected String getComment() {
		// Within display, buildActionList runs before getComment, so this size reflects the scan
		// just made; an empty list adds a notice that no drive was found.
		if (actionList.size()==0)
			return "Available Drives:\r\n\r\n    There is no available drive!";
		return "Available drives:";
	}

}
