/*
 * Runs the game in a 320 by 480 desktop window, with an ads handler that only prints each show or
 * hide request.
 */
package com.lorneren.rapidroll.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lorneren.rapidroll.RapidRollGame;

public class DesktopLauncher {
	
	public static void main(String[] args)
	{
		LwjglApplicationConfiguration config=new LwjglApplicationConfiguration();
		config.width=320;
		config.height=480;
		// RayHandler, built by the game screen, needs GL 2.0.
		config.useGL20=true;
		new LwjglApplication(new RapidRollGame(new AnunciosDesktop()), config);
	}
}
