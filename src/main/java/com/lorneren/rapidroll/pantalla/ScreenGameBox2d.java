/*
 * Runs one play session of a falling-ball game: a single Box2D ball drops past seven platforms
 * that rise and are recycled from the top band back to the bottom. The ball is steered by the
 * accelerometer or the left and right keys. Each frame, render advances the game clock only while
 * running, lets update apply input and rules for the current gamestate, draws the background, then
 * lets present draw that state's layer; the physics world steps only inside presentruning.
 * Platform speed, ball speed and the km/h readout all grow with elapsedtime. Public static flags
 * mark a broken ball and captured power-ups, and updateruning reads and clears them, charging
 * lives through procesar_perdimos_vida and putting the ball back on a platform through
 * reset_pelotas.
 */
package com.lorneren.rapidroll.pantalla;

import box2dLight.ConeLight;
import box2dLight.DirectionalLight;
import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.lorneren.rapidroll.Assets;
import com.lorneren.rapidroll.BallContactListener;
import com.lorneren.rapidroll.Preference;
import com.lorneren.rapidroll.RapidRollGame;
import com.lorneren.rapidroll.ScreenShaker;
import com.lorneren.rapidroll.entidad.Plataforma;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serves as both the screen and its own input processor: the constructor registers this object
 * with Gdx.input, so key events come to keyDown and keyUp, while touches are polled inside the
 * update methods.
 */
public class ScreenGameBox2d implements Screen, InputProcessor {
	
	Vector2 fuerza;
	Body paredIzquierdabody;
	Body paredDerechabody;
	Body paredSuperiorbody;
	String highScores;
	String maxScore;
	/**
	 * Static, so every instance shares it; the constructor and a resume from pause both set it to
	 * the pause icon.
	 */
	public static TextureAtlas.AtlasRegion playpausesymbol;
	public static RapidRollGame gamelocal;
	OrthographicCamera Guicam;
	private ArrayList<Body> poderesindestructible; 
	private ArrayList<Body> poderespuntosextra100; 
	/**
	 * Raised when the ball sinks into the floor strip (y below 0.51) or rises past 13.5 into the
	 * top saw. While it is set and the ball is not indestructible, the break animation plays and a
	 * life is charged a few frames later.
	 */
	public static boolean BALL_PULVERIZING=false;
	/**
	 * These capture flags are public static, so code outside this screen can raise them.
	 * updateruning grants the reward and lowers the flag, except the indestructible flag, which
	 * stays up for ten seconds of running time.
	 */
	public static boolean VIDA_EXTRA_CAPTURADA=false;
	public static boolean INDESTRUCTIBLE_CAPTURADA=false;
	public static boolean PUNTOSEXTRA100_CAPTURADA=false;	
	/**
	 * Seconds of indestructibility used so far. A value of 0 while the flag is set means the
	 * pickup arrived this frame and its body still has to be removed.
	 */
	public float timer_indestructible;
	Image Animatedtext;
	/**
	 * The state codes that update and present switch on; the end-level state has empty handlers in
	 * both.
	 */
	static final int ISGAME_RUNING = 1;
    static final int ISGAME_PAUSED = 2;
    static final int ISGAME_OVER = 3;
    static final int ISGAME_READY = 4;
    static final int ISGAME_ENDLEVEL = 5;
    /**
     * Text camera sized 320x480 with its origin at the bottom-left, the same size as the Stage, so
     * HUD text positions are given in that space.
     */
    OrthographicCamera Guicam2; 
    /**
     * All touch rectangles are in Guicam's 10x15 world units, given as x, y, width, height.
     * Touches are unprojected through Guicam before they are tested against these rectangles.
     */
    public Rectangle pauselimites;
    public Rectangle resumelimites;   
    public Rectangle playagainlimites;
    public Rectangle quitlimites;
    public Rectangle backlimits;
    public Rectangle izquierdaBounds;
    public Rectangle derechaBounds;
    ScreenShaker shaker;
    public Rectangle gameoverlimites;
    public Animation ballAnimation;
    public Animation sierrasuperiorAnimation;
    public  int vidas;
	private ArrayList<Plataforma> plataformas;
    Body barraBody;
	private SpriteBatch batch;
	private SpriteBatch batchfont;
	
	/**
	 * Recomputed on every running frame from the speed formula; the game-over screen shows the
	 * last value.
	 */
	float velocidadenkilometros;
	
	/**
	 * Selects one of three background images; any other value draws no background.
	 */
	int background=1;

	private World world;
	Body groundBody; 
	Body hitBody = null;
	
	/**
	 * Seconds spent in the running state. It drives every speed ramp in the game, and a restart
	 * sets it to 1, not 0.
	 */
	float elapsedtime;
    
	Vector3 touchpoint;
	
	/**
	 * These flags stay true while a key is held, so updateruning keeps overriding the tilt
	 * velocity on every frame, not just on the key event.
	 */
	boolean keyLeftPressedState = false;
	boolean keyRightPressedState = false;
	
	public int gamestate;

	RayHandler rayHandler;

	
	//=============================================================================//
	
	
	// constructor
	public ScreenGameBox2d(RapidRollGame game)
	{
		fuerza=new Vector2(0,500.0f);
		poderesindestructible = new ArrayList<Body> (); 
		poderespuntosextra100 = new ArrayList<Body> (); 
		plataformas = new ArrayList<Plataforma> ();
		timer_indestructible=0.0f;
		// A session starts in the ready state and waits for a first touch.
		gamestate=ISGAME_READY;
		gamelocal=game;
		// A 10x15 world view centred at (5,7.5), so world (0,0) is the bottom-left corner of the
		// screen.
		Guicam=new OrthographicCamera(10,15);
	    Guicam.position.set(5,7.5f,0);

	    Guicam2=new OrthographicCamera(320,480);
	    Guicam2.position.set(160,240,0);
	    
		
	    // The shaker moves Guicam; updateruning shakes it around (5,7.5), which is the camera's
	    // home centre.
	    shaker = new ScreenShaker(Guicam, 0.10f);
		// Example: the pause box spans x 8.8 to 10.3 and y 13.5 to 14.7, around the pause icon
		// drawn at (9.5,13.3).
		pauselimites=new Rectangle(8.8f,13.5f,1.5f,1.2f);
		// The resume area covers x 1 to 10 and y 4 to 14.5, almost the whole upper screen. The
		// back and quit boxes lie below y 4, so they never overlap it.
		resumelimites=new Rectangle(1,4,9,10.5f);
		playagainlimites=new Rectangle(0,3.5f,10,11.0f);
		quitlimites=new Rectangle(7.5f,1.0f,2,2);
		backlimits=new Rectangle(.5f,1.0f,2,2);
		izquierdaBounds=new Rectangle(0,0,5,10);
		derechaBounds=new Rectangle(5,0,5,10);
		
		// The ball's break animation shows 0.05 s per frame and the top saw 0.1 s per frame; both
		// are looped from stateTime.
		ballAnimation=new Animation(0.05f,Assets.ballFrames);
		sierrasuperiorAnimation=new Animation(0.1f,Assets.sierrasuperiorFrames);
		
		playpausesymbol=Assets.pausesymbol;
		elapsedtime=0.0f;
		// Lives start at three. procesar_perdimos_vida ends the game when a ball is lost with one
		// life left.
		vidas=3;
		
		batch=new SpriteBatch();
		
		batchfont=new SpriteBatch();		
		touchpoint=new Vector3();
			
		debugRenderer= new Box2DDebugRenderer();
		// The world must exist before RayHandler is built on it. createBoxes also depends on the
		// field initializers for boxes, vidasextra and stage, which Java runs before this
		// constructor body.
		createPhysicsWorld();
		rayHandler=new RayHandler(world);
		// The light matrix is taken once from Guicam here, not refreshed each frame.
		rayHandler.setCombinedMatrix(Guicam.combined);
		// Three lights are added: a dark grey point light at (4,-3) with reach 4, a green cone at
		// (4,0) pointing at 90 degrees (up) with a 35 degree cone, and a red directional light at
		// 130 degrees. Each light uses 50 rays.
		new PointLight(rayHandler,50,Color.DARK_GRAY, 4,-3,4);
		new ConeLight(rayHandler,50, Color.GREEN,4,0,0,90,35);
		new DirectionalLight(rayHandler,50, Color.RED,130);
		rayHandler.setAmbientLight(Color.GRAY);
		Gdx.input.setInputProcessor(this);
    }
	
	@Override
	public void render (float delta)
	{
		// The clock advances only in the running state, so pausing or waiting freezes every speed
		// ramp.
		if (gamestate==ISGAME_RUNING)
		{			
			elapsedtime+=delta;
			
		}
		
        // borramos la pantalla
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	    
		Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
		
		Guicam.update();
		batch.setProjectionMatrix(Guicam.combined);
		Guicam2.update();
		shaker.update();
		batchfont.setProjectionMatrix(Guicam2.combined);		
		// dibujamos el juego
	    update(delta);
	    
	    // The background is drawn with blending off because it is opaque and fills the whole 10x15
	    // view; the present methods turn blending back on for sprites. update runs before any
	    // drawing, so a state change made this frame is already drawn.
	    batch.begin();
	    batch.disableBlending();	    
		switch(background)
		{
		case 1:
			batch.draw(Assets.background,0,0,10.0f,15.0f);
		break;
		case 2:
			batch.draw(Assets.background2,0,0,10.0f,15.0f);
			break;
		case 3:
			batch.draw(Assets.background3,0,0,10.0f,15.0f);
			break;
		default:
			break;
		}
		batch.end();
	    
	    
        
        // The state layer is drawn over the background, and the Stage is drawn last so that fading
        // text and flashes sit on top of everything.
        present();
	
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();		
	}

	public void update(float deltaTime)
	{	
		switch (gamestate)
		{
			case ISGAME_RUNING:
				updateruning (deltaTime);
				break;
			case ISGAME_PAUSED:
				updatepaused();
				break;
			case ISGAME_OVER:
				updategameover();
				break;
			case ISGAME_READY:
				updategameready();
				break;
			case ISGAME_ENDLEVEL:
				updateendlevel();
				break;
			default:
				break;

		}

	}
	
    public void updateruning(float deltaTime)
    {
        
    	
    	// Raw accelerometer X is scaled down by 10, so a full tilt of about 9.8 becomes roughly 1.
    	float accelX = Gdx.app.getInput().getAccelerometerX()/10;
    	float incrementovelocidad;
    	// incrementovelocidad has the same sign as the tilt. Below, it is subtracted from a
    	// velocity of the opposite sign, so it adds to the ball's sideways speed.
    	if(accelX>0)
    		incrementovelocidad=elapsedtime/15;
    	else
    		incrementovelocidad=-(elapsedtime/15);
    			
    	// This reduces to (Preference.velocity + elapsedtime/15) * 36. Example: with velocity 3
    	// and 30 s elapsed, (3 + 2) * 36 = 180 km/h.
    	velocidadenkilometros=((Preference.velocity+elapsedtime/15)/1000)*360*100;
    	
    	// Each milestone window is 1 km/h wide. A new fading label is added on every running frame
    	// while the speed stays inside the window.
    	if(velocidadenkilometros>100  && velocidadenkilometros<101)
    		animarTexto(Assets._100km, 78,200);
    	if(velocidadenkilometros>125  && velocidadenkilometros<126)
    		animarTexto(Assets._125km, 78,200);
    	if(velocidadenkilometros>150  && velocidadenkilometros<151)
    		animarTexto(Assets._150km, 78,200);    		
    	if(velocidadenkilometros>200  && velocidadenkilometros<201)
    	{
    		animarTexto(Assets._200km, 78,200);
    		// At 200 km/h the second background replaces the first; at 450 km/h the third one
    		// takes over.
    		background=2;
    	}
    	if(velocidadenkilometros>250  && velocidadenkilometros<251)
    		animarTexto(Assets._250km, 78,200);
    	if(velocidadenkilometros>300  && velocidadenkilometros<301)
    		animarTexto(Assets._300km, 78,200);     		
    	if(velocidadenkilometros>350  && velocidadenkilometros<351)
    		animarTexto(Assets._350km, 78,200);
    	if(velocidadenkilometros>400  && velocidadenkilometros<401)
    		animarTexto(Assets._400km, 78,200);    		
    	if(velocidadenkilometros>450  && velocidadenkilometros<451)
    	{
    		animarTexto(Assets._450km, 78,200);
    		background=3;
    	}
    	if(velocidadenkilometros>500  && velocidadenkilometros<501)
    		animarTexto(Assets._500km, 78,200);    		 	
    	
    	//**************************************************************************************************************    	
    	//**************************************************************************************************************
    	//###############################CONTROL DE LA PELOTA##########################################################
    	//**************************************************************************************************************
    	//**************************************************************************************************************
    	for (int i = 0; i < boxes.size(); i++)
    	{
    		Body box = boxes.get(i);
    		
    		//**********************************************************************************************************
    		//############SI INCLINO EL CELULAR PROCESO LA PELOTA PARA QUE SE MUEVA LATERALMENTE#################
    		//**********************************************************************************************************
    		
    		if (accelX != 0)
    		{
    			// Tilt sets both velocity axes. Example: accelX 0.5, velocity 3 and no elapsed
    			// time give (-15, -12), so the ball moves against the tilt value and always
    			// downward.
    			box.setLinearVelocity(-accelX*10*Preference.velocity-incrementovelocidad,Preference.velocity*-4-elapsedtime/15);
    		}
   		
    	    //**********************************************************************************************************
    		//############SI ESTAÁ VIRADO A LA DERECHA EL CELULAR Y SIGO PRESIONANDO EL BOTON IZQUIERDO#################
    		//**********************************************************************************************************   			
		    if(keyLeftPressedState)
				box.setLinearVelocity(-5-elapsedtime/20,-5-elapsedtime/20);
		    
			//**********************************************************************************************************
			//############SI ESTAÁ VIRADO A LA IZQUIERDA EL CELULAR Y SIGO PRESIONANDO EL BOTON DERECHO CUANDO CAIGO#################
			//**********************************************************************************************************   
		    if(keyRightPressedState)
				box.setLinearVelocity(+5+elapsedtime/20,-5-elapsedtime/20);		    
    	}
    	// Platform rise speed is tied to the frame rate. At 60 fps with no elapsed time, platforms
    	// rise at 1.5 units per second; fewer frames per second means slower platforms.
    	float fps=Gdx.graphics.getFramesPerSecond();
		for (int i=0;i<plataformas.size();i++)
		{
			Plataforma plataforma=plataformas.get(i);
			Body barra = plataforma.barra;				
			barra.setLinearVelocity(0,(float)(fps*.025+elapsedtime/30));
			
			// A platform that reaches the saw band at y 14 is recycled to y 0 with a new random x
			// from 0 to 10 and a new type.
			if(barra.getPosition().y>=14)
			{
				// Each kind of pickup has about a 7% chance per recycle and only spawns when none
				// of that kind exists. Indestructible and 100 points also wait until their
				// previous capture has been handled.
				if(Math.random()>0.93 && vidasextra.size()==0)
					Generar_Vida_Extra();
				
				if(Math.random()>0.93 && poderesindestructible.size()==0 && INDESTRUCTIBLE_CAPTURADA==false)
					Generar_Poder_Indestructible();
				
				if(Math.random()>0.93 && poderespuntosextra100.size()==0 && PUNTOSEXTRA100_CAPTURADA==false)
					Generar_100Puntos_Extra();				
				
				// Unlike createBarras, no clamping is applied here, so a recycled platform can
				// hang past either wall.
				barra.setTransform((float)(Math.random()*10),0, 0);
				
				// Nine out of ten recycled platforms are normal; the rest become spiked, type 0.
				if(Math.random()>.1)
				{
					plataforma.tipo_plataforma=1;
					barra.setUserData("plataformanormal");
				}
				else 
				{
					plataforma.tipo_plataforma=0;
					barra.setUserData("plataformaconpicos");					
				}
			
			}	
		}
		
		for (int i=0;i<boxes.size();i++)
		{
			Body box=boxes.get(i);
			// A ball whose centre drops below 0.51, the floor strip, breaks.
			if(box.getPosition().y<0.51f)
    			BALL_PULVERIZING=true;
		}
        //######################################
		//##ELIMINAR LOS PODERES Y LA VIDA EXTRA 
		//#####################################		
		
	   	for (int i=0;i<poderesindestructible.size();i++)
    	{
	        // A pickup that falls into the floor strip is destroyed. Removing only index 0 is
	        // enough because each list holds at most one body.
	        Body box=poderesindestructible.get(i);
	        if(box.getPosition().y<0.51f)
	        {
	        	Remover_Indestructible();
	        }
    	}		

	   	for (int i=0;i<poderespuntosextra100.size();i++)
    	{
	        Body box=poderespuntosextra100.get(i);
	        if(box.getPosition().y<0.51f)
	        {
	        	Remover_puntosextra100();
	        }
    	}			    	
	   	
	   	for (int i=0;i<vidasextra.size();i++)
    	{
	        Body box=vidasextra.get(i);
	        if(box.getPosition().y<0.51f)
	        {
	        	Remover_Vida_Extra();
	        }
    	}		
		
		    	
        //######################################
		//##ANIMAR SI SE PULVERIZA LA BOLA
		//#####################################		
		
		
		if(BALL_PULVERIZING==true && INDESTRUCTIBLE_CAPTURADA==false)
		{
			// The static counter counts frames of the break animation. When it passes 3, on the
			// fourth frame, the life is charged, the ball is put back on a platform and the flag
			// is lowered.
			contadorframesanimacion++;
			if(contadorframesanimacion>3)
			{
				contadorframesanimacion=0;
				BALL_PULVERIZING=false;
				if(Preference.vibrate)
					Gdx.input.vibrate(100);				
				procesar_perdimos_vida();
				reset_pelotas();
			}
			
			// A camera shake and a grey flash image are started on every frame of the break, not
			// just once.
			shaker.shake(30, new Vector3(5,7.5f,0));
			animarFondoShake();
		}
			
		
	   	for (int i=0;i<boxes.size();i++)
    	{
	        Body box=boxes.get(i);
	    	// This saw check runs after the break block, so a ball that rises too high starts
	    	// breaking on the next frame.
	    	if(box.getPosition().y>13.5f)
	    		BALL_PULVERIZING=true;
    	}		
	   	
	   	// The extra life is applied once: its body is destroyed, a life is added, the flag is
	   	// cleared and a label fades in at stage position (96,100).
	   	if(VIDA_EXTRA_CAPTURADA)
	   	{
	   		Remover_Vida_Extra();
	   		this.vidas++;
	   		VIDA_EXTRA_CAPTURADA=false;
	   		animarTexto(Assets.newlife, 96,100);
	   	}
	   	
	   	if(PUNTOSEXTRA100_CAPTURADA)
	   	{
	   		Remover_puntosextra100();
	   		// Each 100-point pickup adds straight to the game's shared score.
	   		gamelocal.score+=100;
	   		PUNTOSEXTRA100_CAPTURADA=false;
	   		animarTexto(Assets.puntosextra100, 50,100);
	   	}	   	
	   	
	   	if (INDESTRUCTIBLE_CAPTURADA)
	   	{	   		
	   		// The pickup body is removed and the label shown only on the first frame; after that
	   		// timer_indestructible is above 0.
	   		if(timer_indestructible==0)
	   		{
	   			Remover_Indestructible();
		   		animarTexto(Assets.indestructible, 60,100);
	   		}
	   	
	   		timer_indestructible+=deltaTime;
	   		// Clearing the break flag on every frame means neither the floor nor the saw costs a
	   		// life during the ten seconds of deltaTime counted here.
	   		BALL_PULVERIZING=false;
	   		if(timer_indestructible>=10)
	   		{
		   		timer_indestructible=0;
		   		INDESTRUCTIBLE_CAPTURADA=false;	
	   		}
	   	}
	   	
        
		Input input=Gdx.app.getInput();
		if(input.justTouched())
		{
		
		// Unprojecting turns screen pixels, which have y pointing down, into Guicam world units,
		// so the touch can be tested against the rectangles.
		Guicam.unproject(touchpoint.set(input.getX(),input.getY(),0));
			
		
		if(pauselimites.contains(touchpoint.x, touchpoint.y))
		{
			gamestate=ISGAME_PAUSED;
			Assets.pauseMusic();
		}
		
		}		
		
    }
	
    public void updatepaused()
    {
		if(Gdx.input.justTouched())
		{
			Guicam.unproject(touchpoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
		
		// Resuming restores the pause icon and the music; the game clock starts again on the next
		// render.
		if(resumelimites.contains(touchpoint.x, touchpoint.y))
		{
			gamestate=ISGAME_RUNING;
			playpausesymbol=Assets.pausesymbol;
			Assets.playSound(Assets.clickSound);
    		Assets.playMusic();
		}	
		else
		{
			// Back returns to the start screen through the game object and restarts the music.
			if(backlimits.contains(touchpoint.x, touchpoint.y))
			{
				gamelocal.asignar_pantalla_inicial();
				Assets.playMusic();
			}
				// This is a separate if, not an else-if, but the back and quit boxes do not
				// overlap, so at most one of them fires.
				if(quitlimites.contains(touchpoint.x, touchpoint.y))
			{
				Gdx.app.exit();
			}			
		}			
		}
		
    }
    
    public void updategameover()
    {
    	if(Gdx.input.justTouched())
		{	
    		Guicam.unproject(touchpoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
		
		// The play-again area covers x 0 to 10 and y 3.5 to 14.5, so only the strip holding back
		// and quit lies outside it.
		if(playagainlimites.contains(touchpoint.x, touchpoint.y))
		{
			
			gamestate=ISGAME_READY;
			gamelocal.myRequestHandler.showAds(false);			
			Assets.playSound(Assets.clickSound);
			// The finished score is stored and saved before being reset; a new run starts at 10
			// points, not 0.
			Preference.addScore(gamelocal.score);
			Preference.save();
			gamelocal.score=10;
			// Only the ball, clock, background and lives are reset. The platforms keep their
			// current positions and types.
			reset_pelotas();
			elapsedtime=1;
			background=1;
			this.vidas=3;
		}
		else
		{
			if(backlimits.contains(touchpoint.x, touchpoint.y))
			{
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();
				
			}
				else if(quitlimites.contains(touchpoint.x, touchpoint.y))
			{
				Gdx.app.exit();
			}
		}
		}		
    	
    }
    
    public void updategameready()
    {
    	if(Gdx.input.justTouched())
		{	
				// Any touch anywhere starts play.
				gamestate=ISGAME_RUNING;	
				Assets.playSound(Assets.clickSound);
		
		}	
    	
    }

    /**
     * The end-level state has no update logic, so a game placed in it stays there.
     */
    public void updateendlevel()
    {		
		
    	
    }
    
    
	public void present()
	{
		switch (gamestate)
		{
		case ISGAME_RUNING:
			presentruning();
			break;
		case ISGAME_PAUSED:
			presentpaused();
			break;
		case ISGAME_OVER:
			presentgameover();
			break;			
		case ISGAME_READY:
			presentgameready();
			break;				
		case ISGAME_ENDLEVEL:
			presentendlevel();
			break;			
		default:
			break;

		}		

	}
    public void presentruning()
    {
    	// This is the ball sprite's width in world units, corrected for the screen's aspect ratio
    	// so the ball looks round. Example: on 480x320 pixels, (480/15)/(320/10) = 1, giving 0.86;
    	// on 800x480, 53.3/48 gives about 0.96.
    	float ball_ancho=(Gdx.graphics.getHeight()/15f)/(Gdx.graphics.getWidth()/10f)*.86f;
		// Physics advances only here, so the world freezes in every other state. The step uses the
		// frame delta with 8 velocity and 3 position iterations.
		world.step(Gdx.graphics.getDeltaTime(), 8, 3);
		
	    renderBox(Gdx.graphics.getGL10(), groundBody, 50, 1);

		// stateTime feeds both the saw animation and the ball's break animation.
		stateTime+= Gdx.graphics.getDeltaTime();
		Assets.currentFrame = sierrasuperiorAnimation.getKeyFrame(stateTime, true);
		
	    batch.enableBlending();
	    batch.begin();
	    // The saw fills the band from y 14 to 15, which is where platforms are recycled and above
	    // the 13.5 ball limit.
	    batch.draw(Assets.currentFrame,0,14,10,1);
	    Assets.currentFrame = ballAnimation.getKeyFrame(stateTime, true);
	    
        for(int i=0;i<boxes.size();i++)
	    {
	        Body box=boxes.get(i);
	        // Each sprite is offset by half its size, and 0.43 is the ball radius, so the image is
	        // centred on the body's position.
	        Vector2 pos = box.getPosition();
	        float angle = (float) Math.toDegrees(box.getAngle());
    		 if(BALL_PULVERIZING==true && INDESTRUCTIBLE_CAPTURADA==false)
    			 batch.draw(Assets.currentFrame,pos.x-ball_ancho/2.0f,pos.y-.43f,1f,1f,ball_ancho,.86f,1,1,angle);
	        else if (INDESTRUCTIBLE_CAPTURADA==true)
	        	batch.draw(Assets.ballindestructible,pos.x-ball_ancho/2.0f,pos.y-.43f,1f,1f,ball_ancho,.86f,1,1,angle);
	        else
	        	batch.draw(Assets.bluemarble,pos.x-ball_ancho/2.0f,pos.y-.43f,1f,1f,ball_ancho,.86f,1,1,angle);
	    }
	    
	    
	    
        // Pickups are drawn as 0.86-unit squares, matching their 0.43 radius.
        for(int i=0;i<vidasextra.size();i++)
	    {
	        Body box=vidasextra.get(i);
	        Vector2 pos = box.getPosition();
	        float angle = (float) Math.toDegrees(box.getAngle());
			batch.draw(Assets.vidaextra,pos.x-.43f,pos.y-.43f,1f,1f,.86f,.86f,1,1,angle);
	    }	    


        for(int i=0;i<poderespuntosextra100.size();i++)
	    {
	        Body box=poderespuntosextra100.get(i);
	        Vector2 pos = box.getPosition();
	        float angle = (float) Math.toDegrees(box.getAngle());
			batch.draw(Assets.powerupindestructible,pos.x-.43f,pos.y-.43f,1f,1f,.86f,.86f,1,1,angle);
	    }	
	    
        for(int i=0;i<poderesindestructible.size();i++)
	    {
	        Body box=poderesindestructible.get(i);
	        Vector2 pos = box.getPosition();
	        float angle = (float) Math.toDegrees(box.getAngle());
			batch.draw(Assets.powerupindestructible,pos.x-.43f,pos.y-.43f,1f,1f,.86f,.86f,1,1,angle);
	    }
	    
	    
		for (int i=0;i<plataformas.size();i++)
		{
			Plataforma plataforma=plataformas.get(i);
			Body barra = plataforma.barra;
	    	Vector2 pos = barra.getPosition();
	    	float angle = (float) Math.toDegrees(barra.getAngle());
	    	
	    	// The drawn size, 3 by 0.5, matches the platform box half extents of 1.5 and 0.25; the
	    	// type picks the normal or spiked texture.
	    	if(plataforma.tipo_plataforma==1)
				batch.draw(Assets.horizontalbar,pos.x-3.0f/2,pos.y-.25f,1f,1f,3.0f,.5f,1,1,angle);
	    	else
				batch.draw(Assets.barconpicos,pos.x-3.0f/2,pos.y-.25f,1f,1f,3.0f,.5f,1,1,angle);	    	
	    	
		}
	    
	    batch.draw(Assets.pausesymbol,9.5f,13.3f, .31f,.5f);
	    batch.draw(Assets.live,.2f,14.4f,.4f,.4f);
	    batch.end();	    

		batchfont.begin();
		
    	
		// toRGB(30,30,30) gives a dark grey of about 0.118 on each channel.
		Assets.font.setColor(toRGB(30,30,30));
    	
    	// HUD positions are in the 320x480 text space, near the top edge at y 476.
    	Assets.font.draw(batchfont, "x "+vidas, 22, 476);
		highScores="Score " + gamelocal.score;
		// The score is right-aligned at x 315 by subtracting its measured width.
		Assets.font.draw(batchfont, highScores, 315-Assets.font.getBounds(highScores).width, 476);
		
		Assets.font.draw(batchfont, "km/h: "+String.format("%3.1f%n", velocidadenkilometros), 120, 476);
	
		batchfont.end();
    }

    /**
     * Only the background and these three icons are drawn while paused, because the running layer,
     * with the ball and platforms, is not presented.
     */
    public void presentpaused()
    {
    	batch.enableBlending();
		batch.begin();
		batch.draw(Assets.resume,3.5f,6.0f,3.0f,.53f);
		batch.draw(Assets.quit,8,1.5f,1.0f,1.0f);
		batch.draw(Assets.flechaizquierda,.5f,1.5f,1.0f,1.0f);
		batch.end();
    }
    /**
     * A translucent panel sits behind the score lines; the text is drawn in the 320x480 text
     * space.
     */
    public void presentgameover()
    {
    	batch.enableBlending();
    	batch.begin();
    	
		batch.draw(Assets.fondogristrasparente,0.5f,7.5f,9.0f,4.0f);
		batch.draw(Assets.gameover,2.0f,12.5f,6.0f,0.75f);
		batch.draw(Assets.playagain,1.5f,5.0f,7.0f,1.5f);
		batch.draw(Assets.flechaizquierda,.5f,1.5f,1.0f,1.0f);
		batch.draw(Assets.quit,8,1.5f,1.0f,1.0f);
		
		batch.end();
		batchfont.begin();
		highScores="" +gamelocal.score;
		maxScore="" +Preference.maxScore();
		
		// %3.0f rounds the last speed to a whole number.
		String strvelocidadenkilometros=String.format("%3.0f", velocidadenkilometros)+"km/h";
		
		Assets.fontscores.draw(batchfont, "Your Score:", 40, 350);
		Assets.fontscores.draw(batchfont, "Max Score:", 40, 325);
		Assets.fontscores.draw(batchfont, "Speed:", 40, 290);
    	
		// The values are right-aligned at x 280, opposite their labels at x 40.
		Assets.fontscores.draw(batchfont, highScores, 280-Assets.fontscores.getBounds(highScores).width, 350);
		Assets.fontscores.draw(batchfont, maxScore, 280-Assets.fontscores.getBounds(maxScore).width, 325);
		Assets.fontscores.draw(batchfont, strvelocidadenkilometros, 280-Assets.fontscores.getBounds(strvelocidadenkilometros).width, 290);
		
		batchfont.end();
    	
    }
    public void presentgameready()
    {
    	batch.enableBlending();
		batch.begin();
		batch.draw(Assets.ready,3.5f,8.0f,3.0f,.56f);
		
		
		batch.end();
    }
    public void presentendlevel()
    {  	
    	
    }

    @Override
    public void pause(){
    	// A system pause freezes a running game into the paused state, so the player must tap
    	// resume to continue.
    	if(gamestate==ISGAME_RUNING)
    		gamestate=ISGAME_PAUSED;
    	Assets.pauseMusic();	    	

    }

    @Override
    public void resize(int width, int height) {}

    @Override
    public void show() {  }

    @Override
    public void hide() { }

    @Override
    public void resume() {
    	// Music restarts on resume only when the game is not sitting paused; a paused game stays
    	// silent.
    	if(gamestate!=ISGAME_PAUSED)
    		Assets.playMusic();
    }
        
    @Override
    public void dispose(){  
    	  
        // The rendering resources are freed first. Then every body and every joint is destroyed
        // before the world itself is disposed.
        rayHandler.dispose();
    	stage.dispose();
    	batch.dispose();
    	batchfont.dispose();
    	debugRenderer.dispose();
        
            world.clearForces();
            Array<Body> bodies = new Array<Body>();
            world.getBodies(bodies);
            Iterator<Body> iter = bodies.iterator();

            while(iter.hasNext()) {
                    Body body = iter.next();
                    if(body != null) {
                            world.destroyBody(body);
                    }
            }

            Array<Joint> joints = new Array<Joint>();
            world.getJoints(joints);
            Iterator<Joint> iter1 = joints.iterator();

            while(iter1.hasNext()) {
                    Joint joint = iter1.next();
                    if(joint != null) {
                            world.destroyJoint(joint);
                    }
            }

            world.dispose();      
    
    }	
	/*****************************************************************************************************************
	 * ***************************************************************************************************************
	 * ##################### AQUI COMIENZA EL MUNDO FISICO DEL JUEGO BOX2D ####################################
	 *****************************************************************************************************************
	 *****************************************************************************************************************
	 */	
	
	
	
    
    private void createPhysicsWorld() {
    	
    	
    	
    	
        // Gravity is 10 units per second squared downward; the second argument lets resting bodies
        // sleep.
        world = new World(new Vector2(0, -10), true);
        
        // The listener receives this world's collisions; bodies carry string user data that names
        // their kind.
        BallContactListener ballContactListener = new BallContactListener();
        world.setContactListener(ballContactListener);

        PolygonShape groundPoly = new PolygonShape();
        // A flat floor with half width 10 at the origin, so it spans x -10 to 10 at y 0.
        groundPoly.setAsBox(10, .001f);
        
        PolygonShape paredIzquierdaPoly = new PolygonShape();
        // Thin walls with half height 15, spanning y -15 to 15.
        paredIzquierdaPoly.setAsBox(.01f, 15);
        
        PolygonShape paredDerechaPoly = new PolygonShape();
        paredDerechaPoly.setAsBox(.01f, 15);
        
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyType.StaticBody;
        groundBody = world.createBody(groundBodyDef);
        
        // One BodyDef is reused and its position changed between calls, so the floor and left wall
        // sit at x 0 and the right wall at x 10.
        paredIzquierdabody = world.createBody(groundBodyDef);
        groundBodyDef.position.x=10;
        paredDerechabody = world.createBody(groundBodyDef);
        groundBodyDef.position.y=15;

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = groundPoly;
        fixtureDef.restitution = 0.1f;
        fixtureDef.filter.groupIndex = 0;
        groundBody.createFixture(fixtureDef);
        // The shape can be disposed here because createFixture has already copied it into the
        // fixture.
        groundPoly.dispose();

        fixtureDef.shape = paredIzquierdaPoly;
        paredIzquierdabody.createFixture(fixtureDef);
        
        fixtureDef.shape = paredDerechaPoly;
        paredDerechabody.createFixture(fixtureDef);
        
        PolygonShape barraPoly = new PolygonShape();
        barraPoly.setAsBox(3f/2,.5f/2);
        
        FixtureDef fixtureBarraDef = new FixtureDef();
        fixtureBarraDef.shape = barraPoly;
        fixtureBarraDef.density = 100;

        BodyDef barraBodyDef = new BodyDef();
        barraBodyDef.type = BodyType.DynamicBody;
        barraBodyDef.fixedRotation = true;
        barraBodyDef.position.set(2,2);
        // The order matters: createBoxes calls reset_pelotas, which searches the platform list
        // that createBarras fills.
        createBarras();
        createBoxes();
    }
    
    /**
     * Each remover destroys the first body of its list. An empty list makes remove(0) throw
     * IndexOutOfBoundsException.
     */
    public void Remover_Vida_Extra()
    {
    	 Body boxBody=vidasextra.remove(0);
    	 world.destroyBody(boxBody); 
    }
    public void Remover_puntosextra100()
    {
    	 Body boxBody=poderespuntosextra100.remove(0);
    	 world.destroyBody(boxBody);     	
    }
    public void Remover_Indestructible()
    {
    	 Body boxBody=poderesindestructible.remove(0);
    	 world.destroyBody(boxBody); 
    }
    
    /**
     * All three pickup makers build the same thing: a dynamic circle of radius 0.43 at a random x
     * from 0 to 10 and y from 5 to 10, which gravity then pulls down. Only the user data tag and
     * the list differ.
     */
    private void Generar_Vida_Extra() 
    {
    	
        CircleShape boxPoly = new CircleShape();
        boxPoly.setRadius(.43f);
        
        // This loop runs exactly once.
        for (int i = 0; i < 1; i++) 
        {
        	BodyDef boxBodyDef = new BodyDef();
            boxBodyDef.type = BodyType.DynamicBody;
            boxBodyDef.position.x =(float)( Math.random() * 10);
            boxBodyDef.position.y =(float)( 5 + Math.random() * 5);
            Body vidaextra = world.createBody(boxBodyDef);
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = boxPoly;
            fixtureDef.restitution = 0f;
            // The string tag is how collision handling can tell this body apart from the ball and
            // the platforms.
            vidaextra.setUserData("vidaextra");
            vidaextra.createFixture(fixtureDef);
            vidasextra.add(vidaextra);
        }
        boxPoly.dispose();
    }
    private void Generar_100Puntos_Extra() 
    {
    	
        CircleShape boxPoly = new CircleShape();
        boxPoly.setRadius(.43f);
        
        for (int i = 0; i < 1; i++) 
        {
        	BodyDef boxBodyDef = new BodyDef();
            boxBodyDef.type = BodyType.DynamicBody;
            boxBodyDef.position.x =(float)( Math.random() * 10);
            boxBodyDef.position.y =(float)( 5 + Math.random() * 5);
            Body puntosextra100 = world.createBody(boxBodyDef);
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = boxPoly;
            fixtureDef.restitution = 0f;
            puntosextra100.setUserData("100extra");
            puntosextra100.createFixture(fixtureDef);
            poderespuntosextra100.add(puntosextra100);
        }
        boxPoly.dispose();
    }    
    private void Generar_Poder_Indestructible() 
    {
    	
        CircleShape boxPoly = new CircleShape();
        boxPoly.setRadius(.43f);
        
        for (int i = 0; i < 1; i++) 
        {
        	BodyDef boxBodyDef = new BodyDef();
            boxBodyDef.type = BodyType.DynamicBody;
            boxBodyDef.position.x =(float)( Math.random() * 10);
            boxBodyDef.position.y =(float)( 5 + Math.random() * 5);
            Body indestructible = world.createBody(boxBodyDef);
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = boxPoly;
            fixtureDef.restitution = 0f;
            indestructible.setUserData("indestructible");
            indestructible.createFixture(fixtureDef);
            poderesindestructible.add(indestructible);
        }
        boxPoly.dispose();
    }    

    /**
     * Builds the single player ball with the same circle size and no bounce.
     */
    private void createBoxes() 
    {
    	
        CircleShape boxPoly = new CircleShape();
        boxPoly.setRadius(.43f);
        
        for (int i = 0; i < 1; i++) 
        {
        	BodyDef boxBodyDef = new BodyDef();
            boxBodyDef.type = BodyType.DynamicBody;
            boxBodyDef.position.x =(float)( Math.random() * 10);
            boxBodyDef.position.y =(float)( 5 + Math.random() * 5);
            Body boxBody = world.createBody(boxBodyDef);
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = boxPoly;
            fixtureDef.restitution = 0f;
            boxBody.setUserData("bola");
            boxBody.createFixture(fixtureDef);
            boxes.add(boxBody);
            // The random start position is replaced at once, because reset_pelotas moves the ball
            // onto the lowest normal platform.
            reset_pelotas();
        }
        boxPoly.dispose();
    }

    /**
     * Converts 0 to 255 channel values into the 0 to 1 floats that Color expects, with full
     * opacity.
     */
    public Color toRGB ( int r, int g, int b ) {
        final float RED = r/255f;
        final float GREEN = g/255f;
        final float BLUE = b/255f;
        return new Color(RED, GREEN,BLUE,1);
    }
    
    /**
     * Builds seven platforms, one every 2 units, at y 0, 2, 4 and so on up to 12.
     */
    private void createBarras() {
		PolygonShape barraPoly = new PolygonShape();
		barraPoly.setAsBox(3f/2,.5f/2);
        
        for (int i = 0; i < 7; i++) 
        {
        	BodyDef boxBodyDef = new BodyDef();
            // Kinematic bodies move only by the velocity set on them: gravity and collisions do
            // not push them.
            boxBodyDef.type = BodyType.KinematicBody;
            boxBodyDef.fixedRotation = true;
            boxBodyDef.position.x =(float)( Math.random() * 10);
            
            // Random x values are clamped. Example: 2.0 becomes 0.3 and 9.1 becomes 8.3, while
            // values up to 0.2 and from 3.51 to 8 are kept.
            if(boxBodyDef.position.x>0.2f && boxBodyDef.position.x<3.51f )
            		boxBodyDef.position.x=.3f;
            if(boxBodyDef.position.x>8 )
        		boxBodyDef.position.x=8.3f;           			
            boxBodyDef.position.y =i*2;
            Body boxBody = world.createBody(boxBodyDef);
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = barraPoly;
            fixtureDef.density = 10;
            fixtureDef.friction = 0.5f;
            boxBody.createFixture(fixtureDef);
            

            int tipo_plataforma;
            
            if(Math.random()>.1)
            {
            	tipo_plataforma=1;
            	boxBody.setUserData("plataformanormal");
            }
            else 
            {
            	tipo_plataforma=0;
            	boxBody.setUserData("plataformaconpicos");            	
            }
			// The plataforma field is reused for each platform, so after the loop it holds the
			// last one built.
			plataforma=new Plataforma(boxBody,tipo_plataforma);            	
            plataformas.add(plataforma);
        }
        barraPoly.dispose();
    }



	/**
	 * Running-state animation time, advanced only in presentruning.
	 */
	float stateTime = 0;	
    private void renderBox( GL10 gl, Body body, float halfWidth, float halfHeight) {
    }

	/**
	 * These counters are static, so their counts are shared by all instances of this screen.
	 */
	static int contadorframesanimacion=0;
	static int contadorframesanimacionsierrasuperior=0;
	
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) 
    {
            // Touches are not handled here; the update methods poll justTouched instead.
            return false;
    }
        
        final Vector3 testPoint = new Vector3();
        /**
         * The callback skips the floor body. It records the first other body whose fixture
         * contains testPoint, and returns false to stop the query.
         */
        final QueryCallback callback = new QueryCallback() {
                @Override
                public boolean reportFixture (Fixture fixture) {
                        if (fixture.getBody() == groundBody) return true;
                        if (fixture.testPoint(testPoint.x, testPoint.y)) {
                                hitBody = fixture.getBody();
                                return false;
                        } else
                                return true;
                }
        };

        @Override
        public boolean touchDragged(int x, int y, int pointer) {
                // While a mouse joint exists, each drag moves its target to the touch point in
                // world units.
                if( mouseJoint != null ) {
                        Guicam.unproject(testPoint.set(x,y,0));
                        mouseJoint.setTarget(target.set(testPoint.x, testPoint.y));
                }
                                
                return false;
        }
        
        Vector2 target = new Vector2();
        
        @Override
        public boolean touchUp(int x, int y, int pointer, int button) {
                // Releasing the touch destroys any mouse joint and clears the reference, so later
                // drags do nothing.
                if( mouseJoint != null ) {
                        world.destroyJoint(mouseJoint);
                        mouseJoint = null;
                }
                return false;
        }
        
        private MouseJoint mouseJoint = null;
        /**
         * The Stage uses a 320x480 viewport with aspect ratio kept, and is created when the object
         * is built, before the constructor body runs.
         */
        Stage stage=new Stage(320, 480, true);
        private Box2DDebugRenderer debugRenderer;
        /**
         * The player ball list. createBoxes adds one ball, and every ball loop works over this
         * list.
         */
        private ArrayList<Body> boxes = new ArrayList<Body> (); 
        private ArrayList<Body> vidasextra = new ArrayList<Body> (); 

        public boolean needsGL20() {
                return false;
        }

        
    	private Plataforma plataforma;
        
        
        @Override
        public boolean keyDown (int keyCode) {
        	// Flags and velocities are set inside the ball loop, so with no ball present a key
        	// press changes nothing. The velocity grows with elapsed time, just like the held-key
        	// override in updateruning.
        	for (int i = 0; i < boxes.size(); i++)
        	{
        		Body box = boxes.get(i);
        		
            	switch (keyCode) { 
                case Keys.LEFT:
                {
                	keyLeftPressedState=true;
                    box.setLinearVelocity(-5-elapsedtime/20,-5-elapsedtime/20);
                    
                }
                break; 
                case Keys.RIGHT: 
                	keyRightPressedState=true;
                    box.setLinearVelocity(5+elapsedtime/20,-5-elapsedtime/20);
                 break;            
                default: 
                	break;
            	}
        	}
        	
            return false;
        }
        
        @Override
        public boolean keyUp (int keyCode) {
        	// Releasing a key clears its flag; the ball then keeps its last velocity until tilt or
        	// gravity change it.
        	for (int i = 0; i < boxes.size(); i++)
        	{
        	
            switch (keyCode) { 
                case Keys.LEFT: 
                	keyLeftPressedState=false;
                break;
                case Keys.RIGHT: 
                	keyRightPressedState=false;
                 break;
 
                default: 
                	break;
            }
        	}
            return false;
        }
        
        @Override
        public boolean keyTyped (char character) {
                return false;
        }

		public boolean touchMoved(int screenX, int screenY) {
			return false;
		}
		@Override
		public boolean scrolled(int amount) {
			return false;
		}
		
		public void procesar_perdimos_vida()
		{
			// With more than one life, a life is taken and play waits in the ready state. On the
			// last life the count is not lowered: the game ends and ads are shown.
			if(vidas>1)
			{
				vidas--;
				gamestate=ISGAME_READY;
				Assets.playSound(Assets.bolaperdidasound);
			}
			else
			{
				gamestate=ISGAME_OVER;
				gamelocal.myRequestHandler.showAds(true);
				Assets.playSound(Assets.gameoversound);					
			}
		}

		public void reset_pelotas()
		{			
			// miny starts at 1000, well above any platform height, so the first platform that
			// qualifies always replaces it.
			float miny=1000;
	        Body minbarra=null;

			for (int i=0;i<plataformas.size();i++)
			{
				Plataforma plataforma=plataformas.get(i);
				Body barra = plataforma.barra;				
		    	Vector2 pos = barra.getPosition();
		    	
		    	// Spiked platforms, type 0, are skipped, so the ball only respawns on a normal
		    	// one.
		    	if (pos.y<miny && plataforma.tipo_plataforma!=0)
		    	{
		    		minbarra=barra;
		    		miny=minbarra.getPosition().y;    		
		    	}
			}
			
			for (int i=0;i<boxes.size();i++)
			{			
				Body box=boxes.get(i);
			    // The ball is placed 0.375 above the chosen platform's centre, and its angle is
			    // reset to 0.
			    box.setTransform(minbarra.getPosition().x,minbarra.getPosition().y+.375f, 0);
			}			
		}
		
		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}

	public void animarTexto(TextureAtlas.AtlasRegion texto,int x, int y)
	{		
		// Each call makes a new image. Animatedtext keeps only the latest one, while the Stage
		// keeps all of them.
		Animatedtext = new Image(texto);
		// The label fades out over two seconds, at the given position in the 320x480 stage space.
		Animatedtext.addAction( Actions.fadeOut(2f));
		Animatedtext.setPosition(x,y);
		stage.addActor(Animatedtext);		
	}
	
	public void animarFondoShake()
	{		
		Animatedtext = new Image(Assets.fondogristrasparente);
		// The flash starts fully transparent, waits 0.2 s, fades in over 0.4 s and then fades out
		// over 1.2 s.
		Animatedtext.setColor(1,1,1,0);
		Animatedtext.addAction( Actions.sequence(Actions.delay(0.2f),Actions.fadeIn(0.4f),Actions.fadeOut(1.2f)));
		// It is offset and oversized to 340x500 so it covers the whole 320x480 stage even while
		// the view shakes.
		Animatedtext.setPosition(-10,-10);
		Animatedtext.setSize(340,500);
		stage.addActor(Animatedtext);
	}	
}
