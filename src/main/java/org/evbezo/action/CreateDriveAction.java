/*
 * Passes the bundled empty-database archive, found relative to the working directory, and the root
 * of the drive named by code to ZipUtils.unzipArchive. It then opens that drive's tweak screen.
 */
package org.evbezo.action;

import java.io.File;

import org.evbezo.GUI.Screen;
import org.evbezo.GUI.TweakScreen;
import org.evbezo.business.ZipUtils;

public class CreateDriveAction extends Action{

	
	public CreateDriveAction(String code, String description){
		super(code, description);
	}
	
	@Override
	public Screen run() {
		
		ZipUtils tool = new ZipUtils();
		tool.unzipArchive(new File("tweakDB_lib\\emptyDb.zip"), new File(code+":\\")); 

		return new TweakScreen(this.code);
	}
	

}
