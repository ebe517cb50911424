/*
 * Keeps the ball speed, the vibrate switch and the best score in static fields, read from and
 * written to the preferences store "rapidroll". load must run before save, since prefs stays null
 * until then.
 */
package com.lorneren.rapidroll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Preference {
	
	public static float velocity=2;
	public static boolean vibrate=true;
	static int maxscore=0;
	static Preferences prefs;
	
	public static void load()
	{
		prefs=Gdx.app.getPreferences("rapidroll");
		velocity=prefs.getFloat("velocity", 2);
		vibrate=prefs.getBoolean("vibrate", true);
		maxscore=prefs.getInteger("maxscore", 0);
	}
	
	public static void save()
	{
		prefs.putFloat("velocity", velocity);
		prefs.putBoolean("vibrate", vibrate);
		prefs.putInteger("maxscore", maxscore);
		prefs.flush();
	}
	
	public static void addScore(int score)
	{
		if(score>maxscore)
			maxscore=score;
	}
	
	public static int maxScore()
	{
		return maxscore;
	}
}
