/*
 * Runs one level of the tank game. The constructor builds a World for the chosen map, optionally
 * copying score, lives, tank type and ship from a previous World, and split turns the map string
 * into a 26x26 tile grid. Each frame, update routes input by state: Running turns direction-pad
 * and fire touches into a direction code and bullets and then advances the World; Paused handles
 * the menu; GameOver waits for the banner. Many animation timers live in fields and advance inside
 * the draw methods, so spawn cycles, explosions, respawn and the boss-destroyed game over all
 * change World state during present, not update.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Input.KeyEvent;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class GameScreen extends Screen {
	enum GameState {
		Running, Paused, GameOver
	}
	
	/**
	 * Every screen starts in Running; only updateRunning, updatePaused and pause() change it.
	 */
	GameState state = GameState.Running;
	//Variable
	World world;
	/**
	 * cNVClick is the pad sector under the finger (0 for none, else 1 to 4 from cMove) and also
	 * picks the pad highlight frame; checkMove is the code passed to world.update each frame.
	 */
	int checkMove=0,cNVClick=0;
	/**
	 * tickwin counts seconds after a win, or after the game-over banner stops. tickTurn counts
	 * time since a pad touch began, so a short tap only turns the tank.
	 */
	float tickwin=0,tickTurn=0;
	float tickTimeSgame=0,tickTimeMove=0,tickTimeBlink=0,
	tickTimeM=0,tickTimeW=0,tickTimeStart=0,tickTimePro=0;
	int countStart=0;
	/**
	 * Flips every 0.5 s in drawRunningUI to pick between the two water frames.
	 */
	Boolean water=true;	
	boolean cClickF=false;
	/**
	 * Y of the game-over banner. It moves up 4 px per game-over frame from 320 and lands exactly
	 * on 144 after 44 frames, the value updateGameOver waits for.
	 */
	int gameOverY=320;
	/**
	 * tickTC and drawTC blink the user tank every 0.05 s while world.bonusTC is set.
	 */
	float tickTC=0;
	boolean drawTC = false;
	int mapLevel;
	//1-Dong
	int tEMove2 = 0;
	float tickTimetEMove2 = 0;
	
	public GameScreen(Game game, int map,World worldTemp) {
		super(game);
		game.hideAd();
		// split reads world, so world must be assigned before it runs in both branches. Map
		// numbers are 1-based into Assets.map.
		if(worldTemp==null){
			world = new World(map);
			split(Assets.map[map-1]);
			mapLevel = map;
			// Levels other than 1 and 2 keep the enemy count World gives.
			if(world.level_game==1)world.numberEnemy=25;
			else if(world.level_game==2)world.numberEnemy=30;
		}else {
			// A fresh World is still built, and only the listed progress fields are copied from
			// worldTemp. level_game is copied before the enemy count is picked, so the count
			// follows the carried level.
			world = new World(map);
			split(Assets.map[map-1]);
			mapLevel = map;
			world.level_game=worldTemp.level_game;
			world.score= worldTemp.score;
			world.tUser.life= worldTemp.tUser.life;
			world.tUser.type= worldTemp.tUser.type;
			world.tUser.ship= worldTemp.tUser.ship;
			if(world.level_game==1)world.numberEnemy=25;
			else if(world.level_game==2)world.numberEnemy=30;
		}
	}
	/**
	 * Each of the first 676 characters becomes one tile in row-major order, read as a single
	 * decimal digit, so tiles from here have types 0 to 9. A non-digit makes parseInt throw, and a
	 * shorter string makes charAt throw.
	 */
	public void split(String mapText)
	{
		Graphics g = game.getGraphics();
		Map mapMatrix[][]= new Map[26][26];
		int i=0,j=0,k=0,cmapWater=0,cmapGrass=0,cmapSand=0;
		g.drawPixmap(Assets.gamescreen, 0, 0);
		g.drawPixmap(Assets.btnfire, g.getWidth()-5-49, g.getHeight()-30-49);
		g.drawPixmap(Assets.btnnavi, -3, 180, 0,0, 300, 300);
		
			for(i=0;i<26;i++)
			{
				for(j=0;j<26;j++)
				{
					// Each Map gets column j, then row i, then the tile type.
					mapMatrix[i][j]=new Map(j,i, Integer.parseInt(""+mapText.charAt(k)));
					k++;
					Map m=mapMatrix[i][j];
					// Only the first type 9 tile becomes the boss. drawMap draws boss art only for
					// that tile.
					if(m.type==9&&world.boss==null){world.boss =m;}
					drawMap(m);
					// The first pass only counts, so the per-type arrays below can be sized
					// exactly.
					if(m.type==4){cmapSand++;}
					else if(m.type==2){cmapGrass++;}
					else if(m.type==3){cmapWater++;}
				}
			}
			world.mapMatrix = mapMatrix;
			
			world.mapWater = new Map[cmapWater];
			world.mapGrass = new Map[cmapGrass];
			world.mapSand = new Map[cmapSand];
			// The counters are reset and reused as write indexes, so the second pass fills each
			// array from 0 in the same row-major order.
			cmapWater=0;cmapGrass=0;cmapSand=0;
			for(i=0;i<26;i++)
			{
				for(j=0;j<26;j++)
				{
					Map temp=mapMatrix[i][j];
					if(temp.type==3){world.mapWater[cmapWater]=temp;cmapWater++;}
					else if(temp.type==2){world.mapGrass[cmapGrass]=temp;cmapGrass++;}
					else if(temp.type==4){world.mapSand[cmapSand]=temp;cmapSand++;}
				}
			}
			// Board units are 12 px and the board origin is at (108,4). For example, x = 8 gives
			// 8*12+108 = 204.
			g.drawPixmap(Assets.tankuser.get(world.tUser.type), (int)(world.tUser.x*12+108), (int)(world.tUser.y*12+4), 0, 0, 24, 24);
			
	}
	@Override
	public void update(float deltaTime) {
		// The three state checks are separate ifs, so a switch to Paused in updateRunning lets
		// updatePaused handle the same touch list in the same frame.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();		
		if(state == GameState.Running)
			updateRunning(touchEvents,deltaTime);		
		if(state == GameState.Paused)
			updatePaused(touchEvents);		
		if(state == GameState.GameOver)
			updateGameOver(touchEvents,deltaTime);
	}
	
	private void updateRunning(List<TouchEvent> touchEvents,float deltaTime) {
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int len = keyEvents.size();
		for(int i = 0; i < len; i++) {
		    KeyEvent event = keyEvents.get(i);
		    //key released: back key
		    if(event.type == KeyEvent.KEY_UP)	
				if(event.keyCode == android.view.KeyEvent.KEYCODE_BACK){
					if(Settings.soundEnabled)Assets.pause.play(1);
					state = GameState.Paused; 
					// Returning here skips all touch handling and world.update for this frame.
					return;
				}
		}
		
		len=touchEvents.size();	
		Graphics g = game.getGraphics();
		//----
		for(int i=0;i<len;i++)	
		{
			TouchEvent event = touchEvents.get(i);
			// This first pass only sets the pad highlight. Touches on the fire button leave
			// cNVClick as it is, and touches anywhere else clear it.
			if	( inBounds(event, 0, 188,132, 132)) {
			    	cNVClick = cMove(event.x,event.y);
					if(event.type==TouchEvent.TOUCH_UP)cNVClick=0;
			}
			else if(inBounds(event, g.getWidth()-5-49, g.getHeight()-30-49, 60, 60)){
		   }
		   else cNVClick = 0;
		   
			if(world.tUser!=null){
				if	( inBounds(event, 0, 188,132, 132)) {
				    	cNVClick = cMove(event.x,event.y);//can Navigation are clicked?
				    	// At the start of a touch (tickTurn below 0.1 s) the tank is only turned
				    	// toward the sector, and checkMove is zeroed so it does not move. Once
				    	// tickTurn reaches 0.1 s the sector becomes the move code.
				    	if(tickTurn<0.1f&&world.bonusTC==false)
				    	{
				    		checkMove = cNVClick;	    		
				    		if(checkMove ==1)	
				    			world.tUser.action=1;
				    		else if(checkMove ==2)
				    			world.tUser.action=2;
				    		else if(checkMove ==3)	
				    			world.tUser.action=3;
				    		else if(checkMove ==4)	
				    			world.tUser.action=4;
				    		checkMove =0;tickTurn+=deltaTime;
				    	}
				    	else checkMove = cNVClick;	
				    	// Lifting the finger stops movement and resets the turn timer, so the next
				    	// touch turns first again.
				    	if(event.type==TouchEvent.TOUCH_UP)
				    	{	
				    		cNVClick=0;
				    		checkMove = 0;
				    		tickTurn =0;
				    	}
				}
				else if(inBounds(event, g.getWidth()-5-49, g.getHeight()-30-49, 60, 60))
				{
					// Only TOUCH_DOWN fires, so holding or dragging on the button never fires
					// again.
					if(event.type==TouchEvent.TOUCH_DOWN)
				    {
						if(Settings.vibrateEnabled)game.vibrate(50);
						cClickF=true;
				    	// No shot while the tank is spawning (start != 0) or exploding (buzz !=
				    	// 0).
				    	if(world.tUser!=null&&world.tUser.start==0&&world.tUser.buzz==0){
					    	// Tank type 0 uses only slot 0. Other types take the first empty slot
					    	// of the two, so at most two user bullets exist.
					    	if(world.tUser.type==0&&world.bUser[0]==null){
					    		world.bUser[0] = new Bullet(world.tUser.x,world.tUser.y,world.tUser.action,0.75,world.tUser.type);
					    		if(Settings.soundEnabled)Assets.shot.play(1);
					    	}
					    	else if(world.tUser.type!=0){
					    		for(int m=0;m<2;m++){
					    			if(world.bUser[m]==null)
					    			{
					    				world.bUser[m] = new
					    						Bullet(world.tUser.x,world.tUser.y,world.tUser.action,0.75,world.tUser.type);
					    				if(Settings.soundEnabled)Assets.shot.play(1);
					    				break;
					    			}
					    		}
					    	}
				    	}//null
				    }//touch
				}
				else {checkMove = 0;tickTurn=0;}
			}
			else {checkMove = 0;tickTurn=0;}
			// The pause button spans (0,24) to (50,74) and reacts only on TOUCH_DOWN.
			if(inBounds(event, 0, 24, 50, 50)&&event.type==TouchEvent.TOUCH_DOWN) {
				if(Settings.soundEnabled)Assets.pause.play(1);
				if(Settings.vibrateEnabled)game.vibrate(50);
				state = GameState.Paused; return;
			}
		}
		// While the turn timer runs, it keeps growing and checkMove stays as set above. After
		// that, the held sector drives movement even on frames with no new touch events. At 0.033
		// s per frame, tickTurn goes 0.033, 0.066, 0.099, 0.132, and only then does movement
		// start.
		if(tickTurn!=0&&tickTurn<0.1f)tickTurn+=deltaTime;
		else checkMove = cNVClick;
		if(world.bonusTC==true)checkMove =0;
		world.update(deltaTime,checkMove);
		if(world.gameOver)
		{
			state = GameState.GameOver;
		}
		// A win waits about 2 s of running frames before StatisticScreen takes over and receives
		// this world.
		if(world.win){
			tickwin += deltaTime;
			if(tickwin > 2.0f){
				tickwin=0;game.setScreen(new StatisticScreen(game,mapLevel,world),false);
			}
		}
	}
	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		// The bounds are strict, so a touch exactly on an edge counts as outside.
		if(event.x > x && event.x < x + width 
				&& event.y > y && event.y < y + height)
			return true;
		else
			return false;
	}
	
	private int cMove(int x,int y)
	{
		// The lines t1 = 0 and t2 = 0 are diagonals crossing at (66,254), the centre of the
		// 132x132 pad. Worked examples: (66,200) gives t1 54, t2 -54, result 1 (top); (66,300)
		// gives 3 (bottom); (20,254) gives 2 (left); (120,254) gives 4 (right).
		int t1 = x - y + 188;	//cheo trai
		int t2 = x + y - 320;	//cheo phai
		int check = 0;
		     // The four branches cover every sign combination, so the result is never 0.
		     if(t1>=0&&t2> 0) check = 4;
			else if(t1>=0&&t2<=0) check = 1;		
			else if(t1< 0&&t2> 0) check = 3;
			else if(t1< 0&&t2<=0) check = 2;
		return(check);
	}
	private void updatePaused(List<TouchEvent> touchEvents) {
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int len = keyEvents.size();
		for(int i = 0; i < len; i++) {
		    KeyEvent event = keyEvents.get(i);
		    //key released: back key
		    if(event.type == KeyEvent.KEY_UP){		    	
		    	if(event.keyCode == android.view.KeyEvent.KEYCODE_BACK){
		    		if(Settings.soundEnabled)Assets.click.play(1);
		    		state = GameState.Running;return;}
		    }
		}
		
		len=touchEvents.size();	
		for(int i=0;i<len;i++)
		{
			
			TouchEvent event = touchEvents.get(i);
			// The buttons sit in one row, y 161 to 210, on TOUCH_UP. x 164 to 214 resumes, x 216
			// to 266 opens the main menu, and x above 267 toggles sound. x 215 and 267 hit
			// nothing.
			if(event.type == TouchEvent.TOUCH_UP) {
				if(event.x>163&&event.x<215&& event.y>160 && event.y <=210) {
					if(Settings.soundEnabled)Assets.click.play(1);
					if(Settings.vibrateEnabled)game.vibrate(50);
					state =GameState.Running;
					return;
				}
				if(event.x>215&&event.x<267&&event.y>160 && event.y <=210) {
					if(Settings.soundEnabled)Assets.click.play(1);
					if(Settings.vibrateEnabled)game.vibrate(50);
					game.setScreen(new MainMenuScreen(game),true);
					return;
				}
				if(event.x>267&&event.y>160 && event.y <=210) {
					Settings.soundEnabled=!Settings.soundEnabled;
					// This runs after the toggle, so the click sounds only when sound has just
					// been turned on.
					if(Settings.soundEnabled)Assets.click.play(1);
					if(Settings.vibrateEnabled)game.vibrate(50);
				}
			}
		}
		
	}
	
	private void updateGameOver(List<TouchEvent> touchEvents,float deltaTime) {
		// The body resets tickwin and leaves the screen, so the loop runs at most once. It depends
		// on drawGameOverUI having moved gameOverY to 144 and then added more than 2 s to tickwin.
		while(tickwin>2.0f&&gameOverY==144){
			tickwin=0;game.setScreen(new StatisticScreen(game,mapLevel,world),false);
		}
	}
	
	public void present(float deltaTime) {
		if(state == GameState.Running)
			drawRunningUI(deltaTime);		
		if(state == GameState.Paused)
			drawPausedUI();		
		if(state == GameState.GameOver)
			drawGameOverUI(deltaTime);
	}
	
	private void drawRunningUI(float deltaTime) {
		Graphics g = game.getGraphics();
		//Ve nen~
		g.drawPixmap(Assets.gamescreen, 0, 0);
		g.drawPixmap(Assets.btn_pause, 0, 24);
		g.drawPixmap(Assets.btnfire, g.getWidth()-55, g.getHeight()-80);
		drawLevelGame();
		tickTimeSgame +=deltaTime;
		if(Settings.soundEnabled&&Settings.soundGame){
			// Resetting to 0 rather than subtracting means the loop runs once at most and leftover
			// time is dropped, so the loop sound restarts about every 0.93 s or later.
			while(tickTimeSgame>0.93f){tickTimeSgame =0;Assets.game.play(1);}
		}
		if(world.actionTU!=0){
			tickTimeMove +=deltaTime;
			if(Settings.soundEnabled&&Settings.soundMove){
				// The move sound repeats every 0.165 s while world.actionTU is nonzero. The else
				// resets the timer, so a new move waits a full interval.
				while(tickTimeMove>0.165f){tickTimeMove =0;Assets.move.play(1);}
			}
		}else tickTimeMove = 0;
		
		tickTimeW +=deltaTime;
		while(tickTimeW>0.5f){water=!water;tickTimeW=0;}
		// tickTimeM only grows here and is used up by drawTankUser for the tread frame.
		tickTimeM +=deltaTime;
		drawWorld(deltaTime);
		
		if(cNVClick!=0){
			// Sector n selects the 144-px-wide pad frame at n*144, for example 288 for sector 2.
			g.drawPixmap(Assets.btnnavi, -3, 180, cNVClick *144, 0, 145, 151);
		}
		else{
			g.drawPixmap(Assets.btnnavi, -3, 180, 0, 0,144, 150);
		}
		if(cClickF==true){
			g.drawPixmap(Assets.btn_fire_clicked, g.getWidth()-59, g.getHeight()-85);
			// Cleared after drawing, so each fire tap highlights the button for one frame.
			cClickF=false;
		}
	}
	
	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.pausescreen,163, 110);
		//Ve Sound
		if(Settings.soundEnabled)	g.drawPixmap(Assets.sound_on,267, 160);
		else g.drawPixmap(Assets.sound_off,267, 160);	
	}
	
	private void drawGameOverUI(float deltaTime) {
		Graphics g = game.getGraphics();		
		g.drawPixmap(Assets.gamescreen, 0, 0);
		g.drawPixmap(Assets.btn_pause, 0, 24);
		g.drawPixmap(Assets.btnfire, g.getWidth()-55, g.getHeight()-80);
		drawLevelGame();	
		drawWorld(deltaTime);
		
		g.drawPixmap(Assets.btnnavi, -3, 180, 0, 0,144, 150);
		// The banner slides first, and only once it rests at 144 does tickwin start counting for
		// updateGameOver.
		if(gameOverY>144)gameOverY-=4;else tickwin+=deltaTime;
		g.drawPixmap(Assets.gameover, 232, gameOverY);
	}
	private void drawWorld(float deltaTime){
		int i=0,j;
		Graphics g = game.getGraphics();
		for(i=0;i<26;i++)
		{
			for(j=0;j<26;j++)
			{
				drawMap(world.mapMatrix[i][j]);
			}
		}
		drawTankEnemy(deltaTime);
		// While bonusTC is set, the user tank (and its bullets, drawn inside drawTankUser) show
		// only on alternate 0.05 s phases.
		if(world.bonusTC==false)drawTankUser(deltaTime);
		else {
			if(drawTC==true)drawTankUser(deltaTime);
			tickTC +=deltaTime;
			while(tickTC>0.05f){tickTC=0;drawTC=!drawTC;}
		}
		drawShip();
		drawNumberEnemy();
		
		// Grass is drawn again after the tanks so they appear underneath it.
		for(i=0;i<world.mapGrass.length;i++)
			g.drawPixmap(Assets.grass, world.mapGrass[i].x*12+108, world.mapGrass[i].y*12+4);
	

		drawBuzz(deltaTime);
		drawItem(deltaTime);
		
		drawMapLevel();
		drawLife();
	}
	
	private void drawTankUser(float deltaTime){
		Graphics g = game.getGraphics();
		if(world.tUser!=null&&world.tUser.buzz==0){
			// The tread frame toggles every 0.15 s only while the user tank is moving.
			if(world.actionTU!=0)while(tickTimeM>0.15f){tickTimeM=0;if(world.tUser.i==1)world.tUser.i=0;else world.tUser.i=1;}
			if(world.tUser.start!=0){tickTimeStart+=deltaTime;
			g.drawPixmap(Assets.appear, (int)(world.tUser.x*12)+108, (int)(world.tUser.y*12)+4, (world.tUser.start-1)*24, 0, 25, 25);
				while(tickTimeStart>0.100f){tickTimeStart=0;
					// The spawn animation steps every 0.1 s through frames 1,2,3,1,2,3. The second
					// wrap sets countStart to 2 and ends it with start = 0, about 0.6 s in all.
					// countStart is shared with drawProtect, which runs only after start is 0.
					if(world.tUser.start==3){world.tUser.start=1;countStart++;}else world.tUser.start++;
					if(countStart==2){world.tUser.start=0;countStart=0;}
				}
			}			
			else {
			// The sprite row follows action: 1 uses row 0, 3 uses 24, 2 uses 48, 4 uses 72. Column
			// i*24 is the tread frame.
			if(world.tUser.action== 1)
				g.drawPixmap(Assets.tankuser.get(world.tUser.type), (int)(world.tUser.x*12)+108, (int)(world.tUser.y*12)+4, world.tUser.i * 24, 0, 24, 24);
				else if(world.tUser.action== 3)
					g.drawPixmap(Assets.tankuser.get(world.tUser.type), (int)(world.tUser.x*12)+108, (int)(world.tUser.y*12)+4, world.tUser.i * 24, 24, 24, 24);
					else if(world.tUser.action== 2)
						g.drawPixmap(Assets.tankuser.get(world.tUser.type), (int)(world.tUser.x*12)+108, (int)(world.tUser.y*12)+4,world.tUser.i * 24, 48, 24, 24);
						else if(world.tUser.action== 4)
							g.drawPixmap(Assets.tankuser.get(world.tUser.type), (int)(world.tUser.x*12)+108, (int)(world.tUser.y*12)+4, world.tUser.i * 24, 72, 24, 24);
			drawProtect(deltaTime);
			}
		}
		
		drawBullet();
	}
	
	private void drawTankEnemy(float deltaTime){
		Graphics g = game.getGraphics();
		// One blink timer serves all four enemy slots.
		tickTimeBlink +=deltaTime;
		
		//1-Dong
		if(!world.bonus3){
			tickTimetEMove2 +=deltaTime;
			while(tickTimetEMove2>0.15f)
			{
				tickTimetEMove2=0;
				if(tEMove2 ==0)
					tEMove2 =1;
				else tEMove2 =0;
			}
		}
		for(int i=0;i<4;i++){
			TankEnemy tEmy = world.tEnemy[i];
			if(tEmy!=null&&tEmy.start!=0)
			{
				g.drawPixmap(Assets.appear, (int)(tEmy.x*12)+108, (int)(tEmy.y*12)+4, (tEmy.start-1)*24, 0, 25, 25);
				tEmy.tickCount+=deltaTime;
				// Each enemy runs the same 1,2,3,1,2,3 spawn cycle as the user tank, with its own
				// tickCount and count.
				while(tEmy.tickCount>0.100f)
				{
					tEmy.tickCount=0;
					if(tEmy.start==3){tEmy.start=1;tEmy.count++;}
					else tEmy.start++;
					if(tEmy.count==2){tEmy.start=0;tEmy.count=0;}
				}
			}
			else if(tEmy!=null&&tEmy.buzz==0)
			{ 
				Pixmap pmTemp = null;
				double x= tEmy.x;
				double y= tEmy.y;
				if(tEmy.typeTank==0)pmTemp =Assets.tankenemy1.get(tEmy.color);
				else if(tEmy.typeTank==1)pmTemp =Assets.tankenemy2.get(tEmy.color);
				else if(tEmy.typeTank==2)pmTemp =Assets.tankenemy3.get(tEmy.color);
				else if(tEmy.typeTank==3)pmTemp =Assets.tankenemy4.get(tEmy.color);
				else if(tEmy.typeTank==4)pmTemp =Assets.tankenemy5.get(tEmy.color);
				if(tEmy.move == 1)	
					g.drawPixmap(pmTemp, (int)(12*x)+108, (int)(y*12)+4, tEMove2 * 24, 0, 24, 24);
				else if(tEmy.move == 3)	
					g.drawPixmap(pmTemp, (int)(12*x)+108, (int)(y*12)+4, tEMove2 * 24, 24, 24, 24);
				else if(tEmy.move == 2)	
					g.drawPixmap(pmTemp, (int)(12*x)+108, (int)(y*12)+4, tEMove2 * 24, 48, 24, 24);
				else if(tEmy.move == 4)	
					g.drawPixmap(pmTemp, (int)(12*x)+108, (int)(y*12)+4, tEMove2 * 24, 72, 24, 24);
				
				//blink between root color and color 0
				if(tickTimeBlink>0.05f)
				if(tEmy.color==0)tEmy.color = tEmy.rootColor;
				else tEmy.color =0;
			}
		}
		// This is reset only after the loop, so every enemy flips colour in the same frame.
		if(tickTimeBlink>0.05f)tickTimeBlink=0;
	}
	/**
	 * A tile is 12x12 px built from 6x6 brick quarters. Type 1 is a full checkerboard, 11 to 14
	 * are halves and 21 to 24 are single quarters. Types 8 and 9 draw the 24x24 boss frames only
	 * on the world.boss tile, and other types draw nothing.
	 */
	private void drawMap(Map m){
		Graphics g = game.getGraphics();
		//Ve background
		if(m.type==1){
			g.drawPixmap(Assets.brick1, m.x*12+108, m.y*12+4);
			g.drawPixmap(Assets.brick2, m.x*12+108+6, m.y*12+4);
			g.drawPixmap(Assets.brick2, m.x*12+108, m.y*12+4+6);
			g.drawPixmap(Assets.brick1, m.x*12+108+6, m.y*12+4+6);
		}else if(m.type==2){
			g.drawPixmap(Assets.grass, m.x*12+108, m.y*12+4);
		}else if(m.type==3){	
			if(water)g.drawPixmap(Assets.water1, m.x*12+108, m.y*12+4);
			else g.drawPixmap(Assets.water2, m.x*12+108, m.y*12+4);
		}else if(m.type==4){
			g.drawPixmap(Assets.sand, m.x*12+108, m.y*12+4);
		}else if(m.type==5){
			g.drawPixmap(Assets.stone, m.x*12+108, m.y*12+4);
		}else if(m.type==8&&m.equals(world.boss))
			g.drawPixmap(Assets.boss, m.x*12+108, m.y*12+4,24, 0, 24, 24);
		else if(m.type==9&&m.equals(world.boss))
			g.drawPixmap(Assets.boss, m.x*12+108, m.y*12+4,0, 0, 24, 24);
		//Brick nua tren
		else if(m.type==11){
			g.drawPixmap(Assets.brick1, m.x*12+108, m.y*12+4);
			g.drawPixmap(Assets.brick2, m.x*12+108+6, m.y*12+4);}
		//Brick nua trai
		else if(m.type==12){
			g.drawPixmap(Assets.brick1, m.x*12+108, m.y*12+4);
			g.drawPixmap(Assets.brick2, m.x*12+108, m.y*12+4+6);}
		//Brick nua duoi
		else if(m.type==13){
			g.drawPixmap(Assets.brick2, m.x*12+108, m.y*12+4+6);
			g.drawPixmap(Assets.brick1, m.x*12+108+6, m.y*12+4+6);}
		//Brick nua phai
		else if(m.type==14){
			g.drawPixmap(Assets.brick2, m.x*12+108+6, m.y*12+4);
			g.drawPixmap(Assets.brick1, m.x*12+108+6, m.y*12+4+6);}
		//Brick goc 1
		else if(m.type==21){
			g.drawPixmap(Assets.brick1, m.x*12+108, m.y*12+4);}
		//Brick goc 2
		else if(m.type==22){
			g.drawPixmap(Assets.brick2, m.x*12+108+6, m.y*12+4);}
		//Brick goc 3
		else if(m.type==23){
			g.drawPixmap(Assets.brick2, m.x*12+108, m.y*12+4+6);}
		//Brick goc 4
		else if(m.type==24){
			g.drawPixmap(Assets.brick1, m.x*12+108+6, m.y*12+4+6);}
	}

	private void drawBullet(){
		Graphics g = game.getGraphics();
		// Bullet type 1 to 4 picks the sprite; the vertical ones shift 2 px left and the
		// horizontal ones 2 px up. An exploding bullet with buzzStyle other than 8 shows one blast
		// frame and plays its sound, then its slot is cleared so it can be reused.
		for(int i=0;i<2;i++){
			if(world.bUser[i]!=null)	
			{
				switch (world.bUser[i].type) {
					case 1: if(world.bUser[i].buzz==false)g.drawPixmap(Assets.bullet_u, (int)(world.bUser[i].x*12)+106, (int)(world.bUser[i].y*12)+4);break;
					case 2: if(world.bUser[i].buzz==false)g.drawPixmap(Assets.bullet_l, (int)(world.bUser[i].x*12)+108, (int)(world.bUser[i].y*12)+2);break;
					case 3: if(world.bUser[i].buzz==false)g.drawPixmap(Assets.bullet_d, (int)(world.bUser[i].x*12)+106, (int)(world.bUser[i].y*12)+4);break;
					case 4: if(world.bUser[i].buzz==false)g.drawPixmap(Assets.bullet_r, (int)(world.bUser[i].x*12)+108, (int)(world.bUser[i].y*12)+2);break;
					default: break;}
				if(world.bUser[i].buzz==true){
					if(world.bUser[i].buzzStyle!=8){
						g.drawPixmap(Assets.buzz_as2, (int)(world.bUser[i].x*12)+96, (int)(world.bUser[i].y*12)-8);
						if(Settings.soundEnabled){
							if(world.bUser[i].buzzStyle==1)Assets.buzz_steel.play(1);//steel
							else if(world.bUser[i].buzzStyle==2)Assets.buzz_brick.play(1);}//brick
						world.bUser[i]=null;}
					}
				}	
		}
		for(int i=0;i<4;i++){
			if(world.bEnemy[i]!=null)	
			{
				switch (world.bEnemy[i].type) {
					case 1: if(world.bEnemy[i].buzz==false)g.drawPixmap(Assets.bullet_u, (int)(world.bEnemy[i].x*12)+106, (int)(world.bEnemy[i].y*12)+4);break;
					case 2: if(world.bEnemy[i].buzz==false)g.drawPixmap(Assets.bullet_l, (int)(world.bEnemy[i].x*12)+108, (int)(world.bEnemy[i].y*12)+2);break;
					case 3: if(world.bEnemy[i].buzz==false)g.drawPixmap(Assets.bullet_d, (int)(world.bEnemy[i].x*12)+106, (int)(world.bEnemy[i].y*12)+4);break;
					case 4: if(world.bEnemy[i].buzz==false)g.drawPixmap(Assets.bullet_r, (int)(world.bEnemy[i].x*12)+108, (int)(world.bEnemy[i].y*12)+2);break;
					default: break;
				}
			if(world.bEnemy[i].buzz==true)	
			{
				if(world.bEnemy[i].buzzStyle!=8){
					g.drawPixmap(Assets.buzz_as2, (int)(world.bEnemy[i].x*12)+96, (int)(world.bEnemy[i].y*12)-8);
					// Enemy bullets play a sound only for buzzStyle 5.
					if(Settings.soundEnabled&&world.bEnemy[i].buzzStyle==5)Assets.buzz_steel.play(1);//steel
					world.bEnemy[i]=null;}}
			}
		}
		}
	
	private void drawProtect(float deltaTime){
		if(world.tUser!=null&&world.tUser.buzz==0){
			if(world.tUser.protect!=0)
			{
				Graphics g = game.getGraphics();
				// The shield frame alternates between 0 and 1 every 0.05 s through countStart. The
				// shield ends when tickTimePro passes the tank's timeProtect, and countStart is
				// reset for the next spawn.
				g.drawPixmap(Assets.protect, (int)(world.tUser.x*12)+108, (int)(world.tUser.y*12)+4, countStart * 24, 0, 25, 25);
				tickTimeStart +=deltaTime;
				tickTimePro +=deltaTime;
				while(tickTimeStart>0.05f){
					tickTimeStart=0;
					if(countStart==1)countStart=0;else countStart++;}
				while(tickTimePro>world.tUser.timeProtect){
					tickTimePro=0;
					world.tUser.protect=0;
					countStart=0;	
				}
			}
		}
	}
	
	
	private void drawItem(float deltaTime){//bonus -> itemBonus = pool
		Graphics g = game.getGraphics();
		Item iBonus = world.itemBonus;
		if(iBonus!=null){
			iBonus.tickItem +=deltaTime;
			// Every 0.3 s count is set to 3 and each drawn frame uses one, so the item shows for
			// three frames and then hides until the next tick, making it blink.
			while(iBonus.tickItem>0.30f)
			{
				iBonus.tickItem=0;
				iBonus.count = 3;
			}
			if(iBonus.count>0){
				Pixmap pTemp = null;
				if(iBonus.type== 0)pTemp=Assets.bonus_ship;
				else if(iBonus.type== 1)pTemp=Assets.bonus_helmet;
				else if(iBonus.type== 2)pTemp=Assets.bonus_spade;
				else if(iBonus.type== 3)pTemp=Assets.bonus_clock;
				else if(iBonus.type== 4)pTemp=Assets.bonus_bomb;
				else if(iBonus.type== 5)pTemp=Assets.bonus_star;
				else if(iBonus.type== 6)pTemp=Assets.bonus_pistol;
				else if(iBonus.type== 7)pTemp=Assets.bonus_tank;
				g.drawPixmap(pTemp, (int)(iBonus.x*12)+108, (int)(iBonus.y*12)+4);
				iBonus.count--;
			}
		}
		if(world.bonusScore!=null){
			// A score sprite, frame 4 of score_all, shows at the bonusScore spot until its
			// tickItem passes 0.1 s.
			g.drawPixmap(Assets.score_all, (int)(world.bonusScore.x*12)+108, (int)(world.bonusScore.y*12)+4,4*24, 0, 24, 24);
			world.bonusScore.tickItem +=deltaTime;
			if(world.bonusScore.tickItem>0.100f){
				world.bonusScore = null;
			}
		}
	}
	
	private void drawShip(){
		Graphics g = game.getGraphics();
		if(world.tUser!=null&&world.tUser.ship==true)
			g.drawPixmap(Assets.ship, (int)(world.tUser.x*12)+106,(int)( world.tUser.y*12)+2,0, 0, 29, 29);
		for(int i=0;i<4;i++){
			TankEnemy tEne = world.tEnemy[i];
			if(tEne!=null&&tEne.ship==true)
				g.drawPixmap(Assets.ship, (int)(tEne.x*12)+106,(int)(tEne.y*12)+2,tEne.typeShip*28, 0, 29, 29);
		}
	}
		
	private void drawNumberEnemy(){
		  int ne =world.numberEnemy;
		  Graphics g = game.getGraphics();
		  for(int i=1;i<=ne;i++)
		   {
		    // This maps icon i to column (i-1)%3 and row (i-1)/3. For example, i = 3 gives row 1
		    // and column 0, corrected to row 0 and column 3, and i = 4 gives row 1 and column 1.
		    // Twenty-five enemies fill nine rows starting at (426,4).
		    int row=i/3;
		    int column=i%3;
		    if(column==0){
		     row--;
		     column=3;}
		    g.drawPixmap(Assets.enemy, 426+(column-1)*16, 4+row*16);
		   }
		}
	
	
	private void drawLife(){
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.ip, 442, 150);
		g.drawPixmap(Assets.life, 442, 166);
		if(world.tUser!=null)
		g.drawPixmap(Assets.number_black, 458, 166,world.tUser.life * 16, 0, 16, 16);
	}
	private void drawMapLevel(){
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.maplevel, 70, 28);
		String mnum=mapLevel+"";
		// A one-digit level is padded with a leading 0. Map 7 draws digit 0 at x 70 and digit 7 at
		// x 86. Three digits extend left to x 54.
		if(mnum.length()==1){
			g.drawPixmap(Assets.number_black, 70, 60,0, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 86, 60,(mnum.charAt(0) - '0') * 16, 0, 16, 16);
		}else if(mnum.length()==2){
			g.drawPixmap(Assets.number_black, 70, 60,(mnum.charAt(0) - '0') * 16, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 86, 60,(mnum.charAt(1) - '0') * 16, 0, 16, 16);
		}else if(mnum.length()==3){
			g.drawPixmap(Assets.number_black, 54, 60,(mnum.charAt(0) - '0') * 16, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 70, 60,(mnum.charAt(1) - '0') * 16, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 86, 60,(mnum.charAt(2) - '0') * 16, 0, 16, 16);
		}
	}
	private void drawBuzz(float deltaTime){
		Graphics g = game.getGraphics();
		if(world.tUser!=null&&world.tUser.buzz!=0){
			// Vibration fires only on the first explosion step.
			if(world.tUser.buzz==1&&Settings.vibrateEnabled)game.vibrate(300);
			if(world.tUser.buzz !=7)
				g.drawPixmap(Assets.buzz_tb, (int)(world.tUser.x*12)+96, (int)(world.tUser.y*12)-8,(world.tUser.buzz-1)* 48, 0, 48, 48);
			world.tUser.tickCount +=deltaTime;
			while(world.tUser.tickCount>0.030f){world.tUser.tickCount =0;
				if(world.tUser.buzz ==7)world.makeTUser();
				else world.tUser.buzz++;
			}
		}
		for(int i=0;i<4;i++){
			TankEnemy tEmy = world.tEnemy[i];
			if(tEmy!=null&&tEmy.buzz!=0){
					// Enemy steps 1 to 5 draw blast frames and steps 6 to 8 draw the score sprite
					// for typeTank. After step 8 the slot is emptied, about 0.24 s after the hit.
					if(tEmy.buzz<6)g.drawPixmap(Assets.buzz_tb, (int)(tEmy.x*12)+96, (int)(tEmy.y*12)-8,(tEmy.buzz-1) * 48, 0, 48, 48);
					else g.drawPixmap(Assets.score_all, (int)(tEmy.x*12)+108, (int)(tEmy.y*12)+4,tEmy.typeTank *24, 0, 24, 24);
					tEmy.tickCount +=deltaTime;
					while(tEmy.tickCount>0.03f){tEmy.tickCount =0;
						if(tEmy.buzz ==8)world.tEnemy[i] = null;
						else tEmy.buzz++;
					}
			}
		}
		if(world.bossBuzz!=0){
			// This vibrates every frame while the boss blast runs.
			if(Settings.vibrateEnabled)game.vibrate(300);
			if(world.bossBuzz !=7)g.drawPixmap(Assets.buzz_tb, world.boss.x*12+96, world.boss.y*12-8,(world.bossBuzz-1) * 48, 0, 48, 48);
		world.tickBoss +=deltaTime;
		while(world.tickBoss>0.03f){world.tickBoss =0;
			// The game over is raised here, during drawing, and updateRunning switches state on
			// the next update.
			if(world.bossBuzz ==7){world.bossBuzz = 0;world.gameOver = true;world.win=false;}
			else world.bossBuzz++;
			}
		}
		
	}
	private void drawLevelGame(){
		Graphics g = game.getGraphics();
		// Each level label is a 97-px-wide frame picked by level_game.
		g.drawPixmap(Assets.level_game, 6, 4, world.level_game * 97, 0, 97, 16);
	}
	
	public void pause() {
		// Settings are saved when the screen is paused or already paused, but not during GameOver.
		if(state == GameState.Running) state = GameState.Paused;
		if(state == GameState.Paused) Settings.save(game.getFileIO());
	}

	public void resume() {

	}

	public void dispose() {

	}
}
