/*
 * Jitters a camera for a set number of updates. Each update puts the camera back at the stored
 * rest point and, while frames remain, offsets x and y by up to intensity. shake(3) gives two
 * jittered updates and an exact rest on the third.
 */
package com.lorneren.rapidroll;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;

public class ScreenShaker {
	
	OrthographicCamera camera;
	float intensity;
	int frames=0;
	Vector3 rest=new Vector3();
	
	public ScreenShaker(OrthographicCamera camera, float intensity)
	{
		this.camera=camera;
		this.intensity=intensity;
	}
	
	public void shake(int frames, Vector3 rest)
	{
		this.frames=frames;
		this.rest.set(rest);
	}
	
	public void update()
	{
		if(frames<=0)
			return;
		frames--;
		camera.position.set(rest);
		if(frames>0)
			camera.position.add(MathUtils.random(-intensity, intensity), MathUtils.random(-intensity, intensity), 0);
	}
}
