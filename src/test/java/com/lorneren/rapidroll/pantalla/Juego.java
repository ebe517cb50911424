/*
 * Test harness around one real RapidRollGame in an LWJGL window, shared by every test. The game is
 * started once and kept, and test code is posted to its render thread and awaited, so Box2D and
 * the screen are touched only between frames. Touches are faked by swapping Gdx.input for a proxy,
 * and private members are reached by reflection. The game must be started before any code is
 * posted to it.
 */
package com.lorneren.rapidroll.pantalla;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.lorneren.rapidroll.Assets;
import com.lorneren.rapidroll.IActivityRequestHandler;
import com.lorneren.rapidroll.RapidRollGame;

/** The real game in a window, started once per JVM (LWJGL allows one application). */
public class Juego {
	
	public static RapidRollGame game;
	static int estadoInicial;
	static boolean musicaInicial;
	/**
	 * Boxed, so it stays null until the game first asks for ads; this tells never asked apart from
	 * false.
	 */
	static Boolean anuncios;
	
	/** gdx 0.9.9 and LWJGL 2.9 ship natives for x86 only. */
	public static void natives()
	{
		String arch=System.getProperty("os.arch");
		// On other architectures the test is skipped rather than failed.
		Assume.assumeTrue("no Arm natives", arch.equals("amd64") || arch.contains("86"));
		GdxNativesLoader.load();
	}
	
	public static synchronized RapidRollGame iniciar() throws Exception
	{
		natives();
		// Later calls reuse the running game; tests get a fresh screen through nuevaPantalla
		// instead.
		if(game!=null)
			return game;
		final CountDownLatch creado=new CountDownLatch(1);
		RapidRollGame juego=new RapidRollGame(new IActivityRequestHandler() {
			@Override
			public void showAds(boolean show) { anuncios=show; }
		}) {
			@Override
			public void create() {
				super.create();
				// Read inside create, before any test replaces the screen or pauses the music.
				estadoInicial=((ScreenGameBox2d)getScreen()).gamestate;
				musicaInicial=Assets.music.isPlaying();
				creado.countDown();
			}
		};
		LwjglApplicationConfiguration config=new LwjglApplicationConfiguration();
		config.width=320;
		config.height=480;
		config.useGL20=true;
		new LwjglApplication(juego, config);
		// create runs on the window's own thread; this waits up to 30 s for it and fails
		// otherwise.
		assertTrue("game created", creado.await(30, TimeUnit.SECONDS));
		game=juego;
		return game;
	}
	
	/** Runs r on the game's thread, between two frames, and waits for it. */
	public static void enJuego(final Runnable r) throws Exception
	{
		final CountDownLatch hecho=new CountDownLatch(1);
		final Throwable[] error=new Throwable[1];
		Gdx.app.postRunnable(() -> {
			// Any throwable is caught so the latch is always released. It is rethrown below on the
			// test thread, where JUnit reports it.
			try { r.run(); } catch(Throwable t) { error[0]=t; }
			hecho.countDown();
		});
		assertTrue(hecho.await(10, TimeUnit.SECONDS));
		if(error[0]!=null)
			throw new AssertionError(error[0]);
	}
	
	/** A fresh initial screen, as the back arrow gives. */
	static ScreenGameBox2d nuevaPantalla() throws Exception
	{
		iniciar();
		enJuego(() -> game.asignar_pantalla_inicial());
		return (ScreenGameBox2d)game.getScreen();
	}
	
	/** One update of the screen while a finger touches world point (x, y). */
	static void tocar(ScreenGameBox2d pantalla, float x, float y)
	{
		final Input real=Gdx.input;
		// 32 pixels per world unit in a 480-pixel-high window, with y flipped: world (5, 7)
		// becomes pixel (160, 256).
		final int px=(int)(x*32), py=(int)(480-y*32);
		// The proxy answers justTouched with true and getX and getY with the pixel point; every
		// other call goes to the real input.
		Gdx.input=(Input)Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class }, (p, m, a) ->
			m.getName().equals("justTouched") ? true : m.getName().equals("getX") ? px : m.getName().equals("getY") ? py : m.invoke(real, a));
		// The real input is restored even when update throws.
		try { pantalla.update(0); } finally { Gdx.input=real; }
	}
	
	/** A private field of the game's own classes. */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object o, String nombre) throws Exception
	{
		// getDeclaredField sees only the runtime class's own fields, not inherited ones.
		Field f=o.getClass().getDeclaredField(nombre);
		f.setAccessible(true);
		return (T)f.get(o);
	}
	
	static void invocar(Object o, String nombre)
	{
		try {
			// Works for no-argument methods only. Checked exceptions are wrapped so the call fits
			// inside a Runnable.
			Method m=o.getClass().getDeclaredMethod(nombre);
			m.setAccessible(true);
			m.invoke(o);
		} catch(Exception e) { throw new RuntimeException(e); }
	}
}
