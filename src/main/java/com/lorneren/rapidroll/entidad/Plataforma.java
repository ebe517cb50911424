/*
 * Holds a platform's Box2D body and its kind code in public, mutable fields.
 */
package com.lorneren.rapidroll.entidad;

import com.badlogic.gdx.physics.box2d.Body;

public class Plataforma {
	
	public Body barra;
	// 1 normal, 0 con picos
	public int tipo_plataforma;
	
	public Plataforma(Body barra, int tipo_plataforma)
	{
		this.barra=barra;
		this.tipo_plataforma=tipo_plataforma;
	}
}
