/*
 * Checks three pieces without driving the game screen. BallContactListener is tested through a
 * real Box2D world stepped once, and ScreenShaker on a bare camera; both need only the native
 * libraries. The preferences round trip starts the full game through Juego.iniciar, because
 * Preference reads Gdx.app.
 */
package com.lorneren.rapidroll;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.lorneren.rapidroll.pantalla.Juego;
import com.lorneren.rapidroll.pantalla.ScreenGameBox2d;

/** The rules the game rests on: contacts, the screen shake and the kept preferences. */
public class ReglasTest {
	
	/**
	 * Index order is the tag order of the contact test: plataformaconpicos, vidaextra, 100extra,
	 * indestructible.
	 */
	static boolean[] banderas()
	{
		return new boolean[] { ScreenGameBox2d.BALL_PULVERIZING, ScreenGameBox2d.VIDA_EXTRA_CAPTURADA,
			ScreenGameBox2d.PUNTOSEXTRA100_CAPTURADA, ScreenGameBox2d.INDESTRUCTIBLE_CAPTURADA };
	}
	
	/** Two overlapping bodies, tagged a and b, in a world stepped once; returns the flags they set. */
	static boolean[] tocarse(String a, String b)
	{
		// The flags are static and survive earlier calls, so each contact starts from all false.
		ScreenGameBox2d.BALL_PULVERIZING=ScreenGameBox2d.VIDA_EXTRA_CAPTURADA=false;
		ScreenGameBox2d.PUNTOSEXTRA100_CAPTURADA=ScreenGameBox2d.INDESTRUCTIBLE_CAPTURADA=false;
		World world=new World(new Vector2(0, -10), true);
		world.setContactListener(new BallContactListener());
		CircleShape forma=new CircleShape();
		forma.setRadius(.43f);
		// Both bodies sit at the origin with radius .43, so they overlap and the first step
		// reports a begin-contact.
		for(String dato : new String[] { a, b })
		{
			BodyDef def=new BodyDef();
			def.type=BodyType.DynamicBody;
			Body cuerpo=world.createBody(def);
			cuerpo.createFixture(forma, 1);
			cuerpo.setUserData(dato);
		}
		forma.dispose();
		// Contacts are found during the step. The flags are static, so they can still be read
		// after the world is disposed.
		world.step(1/60f, 8, 3);
		world.dispose();
		return banderas();
	}
	
	@Test
	public void laBolaMarcaLoQueTocaYNadaMasLoHace()
	{
		Juego.natives();
		String[] otros= { "plataformaconpicos", "vidaextra", "100extra", "indestructible" };
		for(int i=0;i<otros.length;i++)
		{
			boolean[] esperado=new boolean[4];
			esperado[i]=true;
			// Each tag is tried both as fixture A and as fixture B, since the listener checks each
			// side separately.
			assertArrayEquals(otros[i], esperado, tocarse("bola", otros[i]));
			assertArrayEquals(otros[i], esperado, tocarse(otros[i], "bola"));
		}
		// Two non-ball bodies must leave every flag false.
		assertArrayEquals(new boolean[4], tocarse("vidaextra", "plataformaconpicos"));
	}
	
	@Test
	public void laSacudidaMueveLaCamaraYLaDevuelveAlReposo()
	{
		Juego.natives();
		OrthographicCamera camara=new OrthographicCamera(10, 15);
		ScreenShaker shaker=new ScreenShaker(camara, .1f);
		Vector3 reposo=new Vector3(5, 7.5f, 0);
		shaker.shake(3, reposo);
		shaker.update();
		// With intensity .1 on both x and y, the offset is at most sqrt(.02), about .141, which is
		// inside the .15 bound.
		float desvio=camara.position.dst(reposo);
		assertTrue(desvio>0 && desvio<=.15f);
		// The third update brings frames to zero, so no offset is added and the camera sits
		// exactly at rest.
		shaker.update();
		shaker.update();
		assertEquals(0, camara.position.dst(reposo), 0);
	}
	
	@Test
	public void loQueSeGuardaSeLeeAlVolverAEmpezar() throws Exception
	{
		// Starts the real game, so that Gdx.app and its preferences store exist.
		Juego.iniciar();
		try
		{
			Preference.velocity=3;
			Preference.vibrate=false;
			Preference.addScore(12345);
			Preference.save();
			Preference.velocity=2;
			Preference.vibrate=true;
			Preference.maxscore=0;
			// As after a restart: the next load reads the file again.
			Juego.<Map<?, ?>>campo(Gdx.app, "preferences").clear();
			Preference.load();
			assertEquals(3, Preference.velocity, 0);
			assertFalse(Preference.vibrate);
			// The check is at least, not equal, because addScore only raises maxscore; a higher
			// best already held in memory is what gets saved.
			assertTrue(Preference.maxScore()>=12345);
		}
		finally
		{
			// Puts the speed and vibrate defaults back on disk for later tests and runs; the best
			// score is left as saved.
			Preference.velocity=2;
			Preference.vibrate=true;
			Preference.save();
		}
	}
}
