// Stand-in for the phone's ad service, which a desktop has not: it only prints what the game asks.
package com.lorneren.rapidroll.desktop;

import com.lorneren.rapidroll.IActivityRequestHandler;

public class AnunciosDesktop implements IActivityRequestHandler {
	
	@Override
	public void showAds(boolean show)
	{
		System.out.println(show ? "ads shown" : "ads hidden");
	}
}
