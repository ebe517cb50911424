/*
 * Turns the ball's Box2D collisions into flags. When two fixtures begin touching, beginContact
 * finds the body whose user data is "bola" and passes the other body's tag to tocar, which raises
 * the matching static flag on ScreenGameBox2d. Nothing here clears a flag.
 */
package com.lorneren.rapidroll;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.lorneren.rapidroll.pantalla.ScreenGameBox2d;

public class BallContactListener implements ContactListener {
	
	@Override
	public void beginContact(Contact contact)
	{
		// Tags are compared as "bola".equals(x), so null or unknown user data matches nothing, and
		// two non-ball bodies set no flag.
		Object a=contact.getFixtureA().getBody().getUserData();
		Object b=contact.getFixtureB().getBody().getUserData();
		if("bola".equals(a))
			tocar(b);
		else if("bola".equals(b))
			tocar(a);
	}
	
	// Marks what the ball touched; updateruning handles each flag.
	private void tocar(Object otro)
	{
		if("plataformaconpicos".equals(otro))
			ScreenGameBox2d.BALL_PULVERIZING=true;
		else if("vidaextra".equals(otro))
			ScreenGameBox2d.VIDA_EXTRA_CAPTURADA=true;
		else if("100extra".equals(otro))
			ScreenGameBox2d.PUNTOSEXTRA100_CAPTURADA=true;
		else if("indestructible".equals(otro))
			ScreenGameBox2d.INDESTRUCTIBLE_CAPTURADA=true;
	}
	
	@Override
	public void endContact(Contact contact) { }
	
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) { }
	
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) { }
}
