/*
 * Loads every image region, sound, the music track and two fonts into public static fields that
 * the rest of the game reads directly, and wraps their playback. load must run once before any
 * field or play method is used, because until then every field is null and playMusic and
 * pauseMusic dereference music. RapidRollGame.create calls it right after Preference.load and then
 * starts the music.
 */
package com.lorneren.rapidroll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Assets {
	
	/**
	 * Opened from the internal data folder; each region below is looked up in it by name, and
	 * findRegion yields null for a name the atlas lacks.
	 */
	public static TextureAtlas atlas;
	public static AtlasRegion background, background2, background3, pausesymbol, live, ready, resume, quit,
		flechaizquierda, gameover, playagain, fondogristrasparente, bluemarble, ballindestructible, vidaextra,
		powerupindestructible, horizontalbar, barconpicos, newlife, puntosextra100, indestructible,
		_100km, _125km, _150km, _200km, _250km, _300km, _350km, _400km, _450km, _500km;
	public static Array<AtlasRegion> ballFrames;
	public static Array<AtlasRegion> sierrasuperiorFrames;
	public static TextureRegion currentFrame;
	public static Sound bolaperdidasound;
	public static Sound gameoversound;
	public static Sound clickSound;
	public static Music music;
	public static BitmapFont font;
	public static BitmapFont fontscores;
	
	public static void load()
	{
		atlas=new TextureAtlas(Gdx.files.internal("data/rapidroll.atlas"));
		background=atlas.findRegion("background");
		background2=atlas.findRegion("background2");
		background3=atlas.findRegion("background3");
		pausesymbol=atlas.findRegion("pausesymbol");
		live=atlas.findRegion("live");
		ready=atlas.findRegion("ready");
		resume=atlas.findRegion("resume");
		quit=atlas.findRegion("quit");
		flechaizquierda=atlas.findRegion("flechaizquierda");
		gameover=atlas.findRegion("gameover");
		playagain=atlas.findRegion("playagain");
		fondogristrasparente=atlas.findRegion("fondogristrasparente");
		bluemarble=atlas.findRegion("bluemarble");
		ballindestructible=atlas.findRegion("ballindestructible");
		vidaextra=atlas.findRegion("vidaextra");
		powerupindestructible=atlas.findRegion("powerupindestructible");
		horizontalbar=atlas.findRegion("horizontalbar");
		barconpicos=atlas.findRegion("barconpicos");
		newlife=atlas.findRegion("newlife");
		puntosextra100=atlas.findRegion("puntosextra100");
		indestructible=atlas.findRegion("indestructible");
		_100km=atlas.findRegion("_100km");
		_125km=atlas.findRegion("_125km");
		_150km=atlas.findRegion("_150km");
		_200km=atlas.findRegion("_200km");
		_250km=atlas.findRegion("_250km");
		_300km=atlas.findRegion("_300km");
		_350km=atlas.findRegion("_350km");
		_400km=atlas.findRegion("_400km");
		_450km=atlas.findRegion("_450km");
		_500km=atlas.findRegion("_500km");
		// findRegions collects every region sharing the name, giving the frame lists for these two
		// animations.
		ballFrames=atlas.findRegions("ball");
		sierrasuperiorFrames=atlas.findRegions("sierrasuperior");
		
		bolaperdidasound=Gdx.audio.newSound(Gdx.files.internal("data/bolaperdida.wav"));
		gameoversound=Gdx.audio.newSound(Gdx.files.internal("data/gameover.wav"));
		clickSound=Gdx.audio.newSound(Gdx.files.internal("data/click.wav"));
		music=Gdx.audio.newMusic(Gdx.files.internal("data/music.wav"));
		// Looping makes the track restart at its end, so one playMusic call keeps it going for the
		// whole session.
		music.setLooping(true);
		
		// These are two separate instances of the built-in default font, so a scale or colour set
		// on one leaves the other unchanged.
		font=new BitmapFont();
		fontscores=new BitmapFont();
	}
	
	public static void playSound(Sound sound)
	{
		// Plays at full volume 1. The instance id that play returns is dropped, so a started sound
		// cannot be stopped or adjusted afterwards.
		sound.play(1);
	}
	
	public static void playMusic()
	{
		music.play();
	}
	
	public static void pauseMusic()
	{
		// Pausing keeps the track position, so the next playMusic continues from there rather than
		// from the start.
		music.pause();
	}
}
