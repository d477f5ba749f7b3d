/*
 * Action whose code is a drive letter; running it opens the tweak screen for that drive.
 */
package org.evbezo.action;

import org.evbezo.GUI.Screen;
import org.evbezo.GUI.TweakScreen;

public class OpenDeviceAction extends Action{

	
	public OpenDeviceAction(String code, String description){
		super(code, description);
	}
	
	@Override
	public Screen run() {
		return new TweakScreen(this.code);
	}
	

}
