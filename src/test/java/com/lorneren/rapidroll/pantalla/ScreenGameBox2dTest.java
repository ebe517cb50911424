package com.lorneren.rapidroll.pantalla;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreenGameBox2dTest {
	
	@Test
	public void arrancaEnReadyYUnToqueEmpiezaLaPartida() throws Exception
	{
		Juego.iniciar();
		assertEquals(ScreenGameBox2d.ISGAME_READY, Juego.estadoInicial);
		final ScreenGameBox2d pantalla=Juego.nuevaPantalla();
		assertEquals(ScreenGameBox2d.ISGAME_READY, pantalla.gamestate);
		Juego.enJuego(() -> Juego.tocar(pantalla, 5, 7));
		assertEquals(ScreenGameBox2d.ISGAME_RUNING, pantalla.gamestate);
	}
}
