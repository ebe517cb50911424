/*
 * Drives the real game screen through its states. Each test starts from a fresh screen with the
 * ball parked in mid-air. It then sets fields, flags or positions by hand, calls update or
 * updateruning with zero delta on the render thread, and checks lives, score, state, background,
 * music and ad requests. The shared game carries some values from test to test, such as the saved
 * best score and the last ad request.
 */
package com.lorneren.rapidroll.pantalla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.physics.box2d.Body;
import com.lorneren.rapidroll.Assets;
import com.lorneren.rapidroll.Preference;
import com.lorneren.rapidroll.entidad.Plataforma;

/** What the game screen does, in the real game; each test runs on the game's thread between two frames. */
public class ScreenGameBox2dTest {
	
	ScreenGameBox2d pantalla;
	Body bola;
	ArrayList<Plataforma> plataformas;
	
	@Before
	public void nuevaPartida() throws Exception
	{
		pantalla=Juego.nuevaPantalla();
		// The first body in boxes is the ball.
		bola=Juego.<ArrayList<Body>>campo(pantalla, "boxes").get(0);
		plataformas=Juego.campo(pantalla, "plataformas");
		// This field is static, so it is reset for every test.
		ScreenGameBox2d.contadorframesanimacion=0;
		// In the air, away from the ground and the saw, until a test moves it.
		Juego.enJuego(() -> bola.setTransform(5, 7, 0));
	}
	
	@Test
	public void arrancaEnReadyYUnToqueEmpiezaLaPartida() throws Exception
	{
		// estadoInicial was read at the very first create; gamestate belongs to the fresh screen.
		assertEquals(ScreenGameBox2d.ISGAME_READY, Juego.estadoInicial);
		assertTrue(Juego.musicaInicial);
		assertEquals(ScreenGameBox2d.ISGAME_READY, pantalla.gamestate);
		// A tap at the ball's point, world (5, 7), starts the run.
		Juego.enJuego(() -> Juego.tocar(pantalla, 5, 7));
		assertEquals(ScreenGameBox2d.ISGAME_RUNING, pantalla.gamestate);
	}
	
	@Test
	public void lasFlechasMuevenLaBolaMientrasSeMantienen() throws Exception
	{
		Juego.enJuego(() -> {
			pantalla.keyDown(Keys.LEFT);
			// A key is held during this call, so velocity.x shows the push direction: negative for
			// left, positive for right.
			pantalla.updateruning(0);
			assertTrue(bola.getLinearVelocity().x<0);
			pantalla.keyUp(Keys.LEFT);
			pantalla.keyDown(Keys.RIGHT);
			pantalla.updateruning(0);
			assertTrue(bola.getLinearVelocity().x>0);
			pantalla.keyUp(Keys.RIGHT);
			// With no key held, a velocity zeroed by hand stays zero.
			bola.setLinearVelocity(0, 0);
			pantalla.updateruning(0);
			assertEquals(0, bola.getLinearVelocity().x, 0);
		});
	}
	
	@Test
	public void laPlataformaQueLlegaArribaVuelveAbajoConSuTipo() throws Exception
	{
		assertEquals(7, plataformas.size());
		Juego.enJuego(() -> {
			pantalla.elapsedtime=1;
			// 70 rolls: both kinds come up but for a chance of 0.9^70.
			for(int vuelta=0;vuelta<10;vuelta++)
			{
				for(Plataforma p : plataformas)
					p.barra.setTransform(p.barra.getPosition().x, 14, 0);
				pantalla.updateruning(0);
				for(Plataforma p : plataformas)
				{
					assertTrue(p.barra.getLinearVelocity().y>0);
					assertEquals(0, p.barra.getPosition().y, 0);
					// The body's tag must follow the kind drawn: kind 0 gives the spiked tag,
					// which the contact listener turns into BALL_PULVERIZING.
					assertEquals(p.tipo_plataforma==0 ? "plataformaconpicos" : "plataformanormal", p.barra.getUserData());
				}
			}
		});
	}
	
	/** Platform i at (i+1, i+2), the lowest one spiked, and the ball fallen to the ground. */
	void perderLaBola()
	{
		// Platform 0 at (1, 2) is spiked, so the lowest plain platform is platform 1 at (2, 3).
		for(int i=0;i<plataformas.size();i++)
		{
			plataformas.get(i).barra.setTransform(i+1, i+2, 0);
			plataformas.get(i).tipo_plataforma=i==0 ? 0 : 1;
		}
		// The ball drops to y .3, near the ground; four frames give the screen time to register
		// the loss.
		bola.setTransform(5, 0.3f, 0);
		for(int frame=0;frame<4;frame++)
			pantalla.updateruning(0);
	}
	
	@Test
	public void perderLaBolaCuestaUnaVidaYLaPoneEnLaPlataformaMasBajaSinPicos() throws Exception
	{
		Juego.enJuego(() -> {
			Juego.tocar(pantalla, 5, 7);
			perderLaBola();
			// The run starts with 3 lives and loses one.
			assertEquals(2, pantalla.vidas);
			assertEquals(ScreenGameBox2d.ISGAME_READY, pantalla.gamestate);
			// The ball respawns on platform 1: x 2, and y 3 + .375 = 3.375.
			assertEquals(2, bola.getPosition().x, 0.001f);
			assertEquals(3.375f, bola.getPosition().y, 0.001f);
		});
	}
	
	@Test
	public void perderLaUltimaVidaTerminaLaPartidaYMuestraAnuncios() throws Exception
	{
		Juego.enJuego(() -> {
			// One life is left, so this loss ends the game.
			pantalla.vidas=1;
			perderLaBola();
			assertEquals(ScreenGameBox2d.ISGAME_OVER, pantalla.gamestate);
			assertEquals(Boolean.TRUE, Juego.anuncios);
		});
	}
	
	@Test
	public void losPoderesDanVidaPuntosYNoSePierdeVidaSiendoIndestructible() throws Exception
	{
		Juego.enJuego(() -> {
			// The private generators create the power-up bodies; the pick-up flags are then set by
			// hand instead of through a collision.
			Juego.invocar(pantalla, "Generar_Vida_Extra");
			Juego.invocar(pantalla, "Generar_100Puntos_Extra");
			ScreenGameBox2d.VIDA_EXTRA_CAPTURADA=true;
			ScreenGameBox2d.PUNTOSEXTRA100_CAPTURADA=true;
			pantalla.updateruning(0);
			// One extra life takes lives from 3 to 4, and 100 points take the score from 10 to
			// 110.
			assertEquals(4, pantalla.vidas);
			assertEquals(110, Juego.game.score);
			
			ScreenGameBox2d.INDESTRUCTIBLE_CAPTURADA=true;
			// Already picked up: its body is gone.
			pantalla.timer_indestructible=1;
			perderLaBola();
			// Lives stay at 4: with the indestructible flag and timer set, the loss costs no life.
			assertEquals(4, pantalla.vidas);
		});
	}
	
	@Test
	public void a200KmPorHoraElFondoPasaAlSegundo() throws Exception
	{
		Juego.enJuego(() -> {
			// The value solves 36*(velocity+elapsedtime/15)=200.5, half a unit past 200; with
			// velocity 2 it is about 53.5.
			pantalla.elapsedtime=15*(200.5f/36-Preference.velocity);
			pantalla.updateruning(0);
			assertEquals(2, pantalla.background);
		});
	}
	
	@Test
	public void laPausaSeReanudaConUnToque() throws Exception
	{
		Juego.enJuego(() -> {
			Juego.tocar(pantalla, 5, 7);
			// Game.pause forwards to the current screen's pause.
			Juego.game.pause();
			assertEquals(ScreenGameBox2d.ISGAME_PAUSED, pantalla.gamestate);
			assertFalse(Assets.music.isPlaying());
			// A touch on the paused screen resumes both the game and its music.
			Juego.tocar(pantalla, 5, 7);
			assertEquals(ScreenGameBox2d.ISGAME_RUNING, pantalla.gamestate);
			assertTrue(Assets.music.isPlaying());
			
			// In the background at game over the game stays over, and its music comes back with it.
			pantalla.gamestate=ScreenGameBox2d.ISGAME_OVER;
			Juego.game.pause();
			assertEquals(ScreenGameBox2d.ISGAME_OVER, pantalla.gamestate);
			Juego.game.resume();
			assertTrue(Assets.music.isPlaying());
		});
	}
	
	@Test
	public void playAgainGuardaElPuntajeYEmpiezaOtraPartida() throws Exception
	{
		Juego.enJuego(() -> {
			pantalla.gamestate=ScreenGameBox2d.ISGAME_OVER;
			pantalla.vidas=1;
			pantalla.background=3;
			// One above the best so far, so it must become the new best.
			final int record=Preference.maxScore()+1;
			Juego.game.score=record;
			// World (5, 5.5) is pixel (160, 304), the play-again spot used here.
			Juego.tocar(pantalla, 5, 5.5f);
			assertEquals(ScreenGameBox2d.ISGAME_READY, pantalla.gamestate);
			assertEquals(record, Preference.maxScore());
			// Everything is back to the start: score 10, 3 lives, first background, ads hidden.
			assertEquals(10, Juego.game.score);
			assertEquals(3, pantalla.vidas);
			assertEquals(1, pantalla.background);
			assertEquals(Boolean.FALSE, Juego.anuncios);
		});
	}
}
