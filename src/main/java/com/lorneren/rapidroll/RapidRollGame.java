package com.lorneren.rapidroll;

import com.badlogic.gdx.Game;
import com.lorneren.rapidroll.pantalla.ScreenGameBox2d;

public class RapidRollGame extends Game {
	
	public int score=10;
	public IActivityRequestHandler myRequestHandler;
	
	public RapidRollGame(IActivityRequestHandler handler)
	{
		myRequestHandler=handler;
	}
	
	@Override
	public void create()
	{
		Preference.load();
		Assets.load();
		Assets.playMusic();
		asignar_pantalla_inicial();
	}
	
	/**
	 * A fresh game: the screen's static flags outlive the screen that set them, so they are
	 * cleared here.
	 */
	public void asignar_pantalla_inicial()
	{
		score=10;
		ScreenGameBox2d.BALL_PULVERIZING=false;
		ScreenGameBox2d.VIDA_EXTRA_CAPTURADA=false;
		ScreenGameBox2d.INDESTRUCTIBLE_CAPTURADA=false;
		ScreenGameBox2d.PUNTOSEXTRA100_CAPTURADA=false;
		setScreen(new ScreenGameBox2d(this));
	}
}
