/*
 * Runs one round of a grid-based tank game. update advances the player tank, up to four enemy
 * tanks, their bullets, one bonus item and a timed fortification around the boss cell, and all of
 * these read and rewrite the shared Map grid mapMatrix. Player steps go through updateMove and
 * checkMove, and enemy steps go through updateTEneMove and checkTEneMove. Both bullet passes chip
 * or clear wall cells by rewriting cell type codes. The bullet, spawn and enemy-bullet passes are
 * gated by the tickUpdate accumulator, while movement, turning and bonuses run on their own
 * timers. Kills and pickups feed score and tankStt, and the round ends through gameOver or win.
 */
package com.mivavel.emulatorgame.tank1990;

import java.util.Random;

public class World {
	static float tick = 0.5f;
	public boolean gameOver = false;
	public boolean win = false;
	public int score = 0;
	/**
	 * Kill counts for enemy typeTank 0 to 3, filled by countScore. A typeTank 4 kill adds score
	 * but has no count here.
	 */
	public int[] tankStt = new int[4];
	float tickTime = 0;
	Boolean water = true;
	Random random = new Random();
	
	/**
	 * level_game is copied from Settings.level and sets the enemy fire chance, the enemy step
	 * interval and the weights in randomMove. map sets the color weights for spawned enemies, in
	 * three bands: 20 or below, 21 to 50, and above 50.
	 */
	public int level_game = 0,  map;
	
	/**
	 * The boss cell. Its x and y anchor the rings that changeProtectBoss rewrites, and a bullet
	 * inside its 2x2 box sets bossBuzz to 1 and its type to 8. The constructor sets neither boss
	 * nor mapMatrix, and update reads both, so both must be assigned before the first update.
	 */
	public Map boss = null;
	public Map[] mapGrass;
	public Map[] mapSand;
	public Map[] mapWater;
	public int bossBuzz = 0;
	public float tickBoss = 0;
	/**
	 * Grid of cells indexed [row][column], that is [y][x]; each tank covers the 2x2 cells from its
	 * floored position. An index outside the grid throws, and the collision checks treat that as
	 * blocked.
	 */
	Map[][] mapMatrix;
	/**
	 * Enemies still to spawn. Each spawn takes one, and win needs this at 0 with all four slots
	 * empty.
	 */
	public int numberEnemy = 20;
	public TankUser tUser;
	/**
	 * Four enemy slots. A null slot is free for updateMakeTankEnemy, and slot i owns bEnemy[i].
	 */
	public TankEnemy[] tEnemy = new TankEnemy[4];
	public Item itemBonus = null;
	/**
	 * Up to two player bullets. updateUShot moves them and removes one by setting its slot to
	 * null.
	 */
	public Bullet[] bUser = new Bullet[2];
	/**
	 * One bullet per enemy slot: tEneShot fires for slot i only while bEnemy[i] is null.
	 */
	public Bullet[] bEnemy = new Bullet[4];
	/**
	 * Direction of the player move in progress (0 none, 1 up, 2 left, 3 down, 4 right). Each
	 * queued step replays it.
	 */
	public int actionTU = 0;
	/**
	 * Player steps still queued: 4 for a normal move and 8 for a slide on type 4 cells. While this
	 * is nonzero, new input is ignored.
	 */
	int countM1 = 0;
	/**
	 * tickTimeM1 paces queued player steps (over 0.03 s). tickTimeM2 paces the enemy direction
	 * change (5 s) and tickTimeM3 the enemy steps. The two bonus timers run the 10 s enemy freeze
	 * and the 5 s player freeze.
	 */
	float tickTimeM1 = 0;
	float tickTimeM2 = 0;
	float tickTimeM3 = 0;
	float tickTimeBonus3 = 0;
	float tickTimeBonusTC = 0;
	/**
	 * Accumulates time until it exceeds 0.02 s. All three gated passes in update see the same
	 * value, because it is zeroed only at the end of update.
	 */
	float tickUpdate = 0;
	
	public Item bonusScore = null;
	/**
	 * Set once a slide starts, so a stop on a type 4 cell slides only once. It is cleared when the
	 * next input move begins.
	 */
	boolean slippery = false;
	/**
	 * Set by a player type 3 pickup. For 10 s enemies neither turn, step nor fire, though their
	 * bullets already in flight keep moving.
	 */
	boolean bonus3 = false;
	/**
	 * Set by an enemy type 3 pickup. For 5 s the player tank takes no input and does not move.
	 */
	boolean bonusTC = false;
	/**
	 * Fortification state. tickProBoss times the 25 s hold, tickCProBoss times the half-second
	 * blink steps, countProBoss holds the steps left, and protectBossLevel decides whether the
	 * outer ring is included.
	 */
	boolean protectBoss = false;
	float tickProBoss = 0, tickCProBoss = 0; 
	int countProBoss = 0;
	int protectBossLevel = 0;
	
	/**
	 * Takes the difficulty from Settings.level and creates the player tank with arguments 8 and
	 * 24, the same ones makeTUser uses for a respawn.
	 */
	World(int map){

		level_game = Settings.level;
		
		tUser = new TankUser(8,24);
		this.map = map;
		
		for (int i = 0; i < 4; i++) {
			tankStt[i] = 0;
		}
	}
	
	/**
	 * Advances the world by deltaTime seconds using the current input action (0 none, 1 up, 2
	 * left, 3 down, 4 right). Nothing changes once gameOver is set. The order within a call is:
	 * player freeze timer, player movement, player bullets, enemy spawn, enemy turning and
	 * stepping, enemy bullets, enemy firing, bonus pickup, fortification timer, then the win
	 * check.
	 */
	public void update(float deltaTime, int action){
		if(!gameOver){
			tickUpdate += deltaTime;
			if(bonusTC){
				tickTimeBonusTC += deltaTime;
				if(tickTimeBonusTC > 5){
					tickTimeBonusTC = 0;
					bonusTC = false;
				}
			}
			// Player movement runs only while the player is not frozen and while tUser.start and
			// tUser.buzz are both 0.
			if(!bonusTC && tUser.start == 0 && tUser.buzz == 0){
				if(action != 0 && countM1 == 0){
					// A tank that is off a grid line first finishes with one SPEED step along its
					// last axis, with no collision check; only an aligned tank begins a new move.
					// For example, x = 4.25 with last action 2 steps left before the input is
					// taken.
					if(tUser.x - Math.floor(tUser.x) != 0){  
						if(tUser.action == 2){
							tUser.x -= tUser.SPEED;
						}
						else if(tUser.action == 4){
							tUser.x += tUser.SPEED;
						}
					}
					else
						if(tUser.y - Math.floor(tUser.y) != 0){
							if(tUser.action == 1){
								tUser.y -= tUser.SPEED;
							}else if(tUser.action == 3){
								tUser.y += tUser.SPEED;
							}
						}
						else{
							// Queues four steps in the new direction and takes the first one at
							// once; the loop below takes the rest. Starting a move clears
							// slippery, so the next stop may slide again.
							countM1 = 4;
							actionTU = action;
							tickTimeM1 +=deltaTime;
							updateMove(actionTU);
							slippery = false;
						}

				}
				else
					if(countM1 != 0){
						// A move is already in progress, so this input is dropped and only the
						// step timer runs.
						tickTimeM1 += deltaTime;
					}
					else
						if(action == 0 && countM1 == 0){
							// With no input, an off-grid tank still completes its step toward the
							// grid line. After that, the cells under it are checked for a slide,
							// which can queue 8 more steps.
							actionTU = action;
							if(tUser.x - Math.floor(tUser.x) != 0){  
								if(tUser.action == 2){
									tUser.x -= tUser.SPEED;
								}else 
									if(tUser.action == 4){
										tUser.x += tUser.SPEED;
									}
							}else
								if(tUser.y - Math.floor(tUser.y) != 0){
									if(tUser.action == 1){
										tUser.y -= tUser.SPEED;
									}else if(tUser.action == 3){
										tUser.y += tUser.SPEED;
									}
								}
							if(!slippery){
								//Slippery
								checkSlippery(deltaTime);
							}
						}
				// The timer is zeroed inside the loop, so the loop runs at most once per call. At
				// most one queued step is therefore taken per update, however large deltaTime is.
				while(countM1 != 0 && tickTimeM1 > 0.03f){
					updateMove(actionTU);
					tickTimeM1 = 0;
				}
			}
			if(tickUpdate > 0.02f){
				updateUShot();
			}
			if(tickUpdate > 0.02f){
				updateMakeTankEnemy(deltaTime);
			}
			if(!bonus3){
				//update change dir
				tickTimeM2 += deltaTime;
				// Every 5 s each spawned, non-buzzing enemy draws m from 0 to 4. A draw of 0 keeps
				// its direction; 1 to 4 becomes the new move after the tank is snapped to the
				// grid.
				if(tickTimeM2 > 5){
					tickTimeM2 = 0; 
					for(int i = 0; i < 4; i++){
						TankEnemy tEne = tEnemy[i];
						if(tEne != null && tEne.start == 0 && tEne.buzz == 0){
							int m = random.nextInt(5);
							if(m != 0){
								//change dir
								if(tEne.x - Math.floor(tEne.x) != 0){ 
									// Snapping rounds along the current move: floor when going
									// left or up, ceil when going right or down. For example, x =
									// 6.5 moving right becomes 7.
									if(tEne.move == 2){
										tEne.x = Math.floor(tEne.x);
									}else if(tEne.move == 4){
										tEne.x = Math.ceil(tEne.x);
									}
								}
								else
									if(tEne.y - Math.floor(tEne.y) != 0){
										if(tEne.move == 1){
											tEne.y = Math.floor(tEne.y);
										}else if(tEne.move == 3){
											tEne.y = Math.ceil(tEne.y);
										}
									}

								tEne.move = m;
							}
						}
					}
				}
				//update move
				tickTimeM3 += deltaTime;
				// Enemy step interval is more than 0.07 s, or more than 0.04 s at level 2. As with
				// the player loop, updateTEneMove runs at most once per call.
				float lv = 0.07f;
				if(level_game == 2)
					lv = 0.04f;
				while(tickTimeM3 > lv){
					tickTimeM3 = 0; 
					updateTEneMove();
				}
			}else{
				// While enemies are frozen, their turn and step timers do not advance, so they
				// resume with whatever time they had left before the freeze.
				tickTimeBonus3 += deltaTime;
				if(tickTimeBonus3 > 10){
					tickTimeBonus3 = 0;
					bonus3 = false;
				}
			}
			// Enemy bullets keep flying during the freeze; only tEneShot, which fires new ones, is
			// skipped.
			if(tickUpdate > 0.02f){
				updateTEneShot();
			}
			if(!bonus3)
				tEneShot();
			//Eat bonus
			eatBonus();
			//Protect Boss
			if(protectBoss){
				// Both timers count from the pickup. tickProBoss decides when blinking begins, and
				// tickCProBoss paces each blink step.
				tickProBoss += deltaTime;
				tickCProBoss += deltaTime;
				// Expiry. When the steps run out, the ring is rewritten to type 1 before
				// protectBossLevel is reset, so a level 2 fortification has both rings restored to
				// 1.
				if(countProBoss == 0){
					changeProtectBoss(1);
					protectBoss = false;
					tickProBoss = 0;
					tickCProBoss = 0; 
					countProBoss = 0; 
					protectBossLevel = 0;
				}else
					if(tickProBoss > 25){
						while(tickCProBoss > 0.5f){
							tickCProBoss = 0;
							countProBoss--;
							if(countProBoss%2 == 0)
								changeProtectBoss(1);
							else
								changeProtectBoss(5);
						}
					}
			}
			
			// Win needs no enemies left to spawn and all four slots null. Any non-null slot blocks
			// it, whatever its buzz value.
			if(numberEnemy == 0){
				boolean flag = true;
				for(int i = 0; i < 4; i++){
					if(tEnemy[i] != null)
						flag = false;
				}
				if(flag)
					win = true;
			}
			if(tickUpdate > 0.02f){
				tickUpdate = 0;
			}
		}
	}
	
	/**
	 * Takes one queued player step. It decrements countM1 and records the direction in
	 * tUser.action even when the step is blocked. The tank moves by SPEED only if checkMove finds
	 * no obstacle, and action 0 only uses up the step.
	 */
	private void updateMove(int action){
		countM1--;
		// left : 2; right: 4; up: 1; down: 3; not: 0
		if(action == 0){

		}
		else
			if(action == 1){
				tUser.action = 1;
				if(!checkMove(tUser.x, tUser.y, 1)){
					tUser.y -= tUser.SPEED;
				}
			}else
				if(action == 2){
					tUser.action = 2;
					if(!checkMove(tUser.x, tUser.y, 2)){
						tUser.x -= tUser.SPEED;
					}
				}else
					if(action == 3){
						tUser.action = 3;
						if(!checkMove(tUser.x, tUser.y, 3)){
							tUser.y+= tUser.SPEED;
						}
					}else
						if(action == 4){
							tUser.action = 4;
							if(!checkMove(tUser.x, tUser.y, 4)){
								tUser.x += tUser.SPEED;
							}
						}
	}

	/**
	 * Returns true when the player tank at (x, y) may not step in direction type (1 up, 2 left, 3
	 * down, 4 right). Walls are checked only when the leading edge sits on a grid line. The
	 * blocking cell types are 1, 3 unless tUser.ship is set, 5, and anything above 8. Enemy tanks
	 * are then tested with a fixed 0.25 probe past the leading edge.
	 */
	private Boolean checkMove(double x, double y, int type){
		try{//check map
			if(type == 1){
				// Up checks row y - 1, the row just above the tank, across the tank's width.
				if(Math.floor(y) == y){
					//move not ceil
					//check along d1
					if(x == Math.floor(x)){
						// An aligned tank covers two columns. Example x = 4, y = 6: cells [5][4]
						// and [5][5].
						int temp = mapMatrix[(int)y-1][(int) x].type;
						if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
							return true;
						temp = mapMatrix[(int)y-1][(int) x + 1].type;
						if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
							return true;
					}else{
						// A tank between columns touches three, floor(x) to floor(x) + 2. Example
						// x = 4.5, y = 6: cells [5][4], [5][5] and [5][6].
						int temp = mapMatrix[(int)y-1][(int) Math.floor(x)].type;
						if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
							return true;
						temp = mapMatrix[(int)y-1][(int) Math.floor(x) + 1].type;
						if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
							return true;
						temp = mapMatrix[(int)y-1][(int) Math.floor(x) + 2].type;
						if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
							return true;
					}
				}
			}else
				if(type == 2){
					if(Math.floor(x) == x){
						//move not ceil
						//check along d2
						if(y == Math.floor(y)){
							// Left checks column x - 1 across rows y and y + 1, or across three
							// rows when y is fractional.
							int temp = mapMatrix[(int)y][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
								return true;
							temp = mapMatrix[(int) y+1][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
								return true;
						}else{
							int temp = mapMatrix[(int)Math.floor(y)][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
								return true;
							temp = mapMatrix[(int) Math.floor(y) +1][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
								return true;
							temp = mapMatrix[(int) Math.floor(y) + 2][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
								return true;
						}
					}
				}else
					if(type == 3){
						if(Math.floor(y) == y){//move not ceil
							//check along d1
							if(x == Math.floor(x)){
								// Down checks row y + 2, just below the 2-cell-high tank; y = 6
								// checks row 8.
								int temp = mapMatrix[(int)y + 2][(int) x].type;
								if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
									return true;
								temp = mapMatrix[(int)y + 2][(int) x + 1].type;
								if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
									return true;
							}else{
								int temp = mapMatrix[(int)y + 2][(int) Math.floor(x)].type;
								if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
									return true;
								temp = mapMatrix[(int)y + 2][(int) Math.floor(x) + 1].type;
								if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
									return true;
								temp = mapMatrix[(int)y + 2][(int) Math.floor(x) + 2].type;
								if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
									return true;
							}
						}
					}else
						if(type == 4){
							if(Math.floor(x) == x){//move not ceil
								//check along d2
								if(y == Math.floor(y)){
									// Right checks column x + 2, just past the tank's width.
									int temp = mapMatrix[(int)y][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
										return true;
									temp = mapMatrix[(int) y+1][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
										return true;
								}else{
									int temp = mapMatrix[(int)Math.floor(y)][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
										return true;
									temp = mapMatrix[(int) Math.floor(y) + 1][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
										return true;
									temp = mapMatrix[(int) Math.floor(y) + 2][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tUser.ship) || temp == 5 ||temp > 8)
										return true;
								}
							}
						}
		}catch(Exception e){
			// An index outside mapMatrix throws, so the map edge counts as a wall.
			return true;
		}
		//check with enemy
		try{
			// Only enemies with buzz 0 can block, including enemies whose start is not yet 0.
			for(int i = 0; i < 4; i++){
				TankEnemy tEne = tEnemy[i];
				if(tEne != null && tEne.buzz == 0){
					if(type == 1){
						// This tests overlap across the move: the enemy span (e.x, e.x + 2) holds
						// x or x + 2, or both spans start at the same x. Example x = 4, e.x = 5: 5
						// < 6 < 7 holds.
						if((tEne.x < x && tEne.x + 2 > x)||((tEne.x < x + 2 && tEne.x + 2 > x + 2)||(tEne.x == x && tEne.x + 2== x + 2))){
							// Along the move, the point 0.25 past the leading edge must fall
							// strictly inside the enemy span. Example y = 8, e.y = 6: 7.75 lies in
							// (6, 8), so the step is blocked.
							if((y - 0.25) < (tEne.y + 2) && (y - 0.25) > tEne.y)
								return true;
						}
					}else
						if(type == 2){
							if((tEne.y < y && tEne.y + 2 > y)||((tEne.y < y + 2 && tEne.y + 2 > y + 2)||(tEne.y == y && tEne.y + 2 == y + 2))){
								if((x - 0.25) < (tEne.x + 2) && (x - 0.25) > tEne.x)
									return true;
							}
						}else
							if(type == 3){
								if((tEne.x < x && tEne.x + 2 > x)||((tEne.x < x + 2 && tEne.x + 2 > x + 2)||(tEne.x == x && tEne.x + 2== x + 2))){
									if((2.25 + y) < (tEne.y + 2) && (2.25 + y) > tEne.y)
										return true;
								}
							}else
								if(type == 4){
									if((tEne.y < y && tEne.y + 2 > y)||((tEne.y < y + 2 && tEne.y + 2 > y + 2)||(tEne.y == y && tEne.y + 2 == y + 2))){
										if((2.25 + x) < (tEne.x + 2) && (2.25 + x) > tEne.x)
											return true;
									}
								}
				}
			}
		}catch(Exception e){
			return true;
		}

		return false;
	}
	
	/**
	 * Looks at the 2x2 cells under the player. If any has type 4, it queues 8 steps in
	 * tUser.action, takes the first at once and plays the slide sound. The tank must lie inside
	 * the grid, because these reads have no try block.
	 */
	private void checkSlippery(float deltaTime){
		int x = (int) Math.floor(tUser.x), y = (int) Math.floor(tUser.y);
		if(mapMatrix[y][x].type == 4 || mapMatrix[y][x+1].type == 4 || mapMatrix[y+1][x].type == 4 ||mapMatrix[y+1][x+1].type == 4){
			countM1 = 8;
			actionTU = tUser.action;
			tickTimeM1 +=deltaTime;
			updateMove(actionTU);
			slippery = true;
			if(Settings.soundEnabled)
				Assets.slippery.play(1);
		}
	}
	
	/**
	 * Resolves a pickup of itemBonus. The player is tested first (only while its buzz is 0), so
	 * the player gets the item when it and an enemy both touch it. Any pickup sets itemBonus to
	 * null, which stops the enemy loop. Effects depend on who picks the item up, and only a player
	 * pickup scores.
	 */
	private void eatBonus(){
		
		if(itemBonus != null){
			double xb = itemBonus.x;
			double yb = itemBonus.y;
			//eat My user
			if(tUser != null && tUser.buzz == 0){
				if(itemBonus != null){
					double x = tUser.x;
					double y = tUser.y;
					// This is the touch test. The item is taken when a corner of the tank's box
					// falls inside the item's 2x2 box, with x and y in [xb, xb + 2) and x + 2 and
					// y + 2 in (xb, xb + 2]. Example item at (10, 10), tank at (11, 9): the corner
					// (11, 11) is inside.
					if((xb <= x && x < xb + 2) && (yb <= y && y < yb + 2) 
					|| (xb < x + 2 && x + 2 <= xb + 2) && (yb <= y && y < yb + 2)
					|| (xb <= x && x < xb + 2) && (yb < y + 2 && y + 2 <= yb + 2)
					|| (xb < x + 2 && x + 2 <= xb + 2) && (yb < y + 2 && y + 2 <= yb + 2)){
						if(Settings.soundEnabled)
							Assets.eat_bonus.play(1);
						// Player effects: 2 fortifies the boss for the timed cycle in update, 3
						// freezes enemies, 4 sets buzz to 1 on every enemy slot, and any other
						// type goes to tUser.eatBonus.
						if(itemBonus.type == 2){
							// protectBossLevel counts player type 2 pickups, up to a maximum of 2.
							// From the second pickup on, changeProtectBoss also sets the outer
							// ring.
							if(protectBossLevel == 0)
								protectBossLevel = 1;
							else protectBossLevel = 2;
							// Writes type 5 after protectBossLevel has been updated, so a second
							// pickup also covers the outer ring. Every pickup restarts the cycle
							// with 10 blink steps.
							changeProtectBoss(5);
							protectBoss = true;
							tickProBoss = 0;
							tickCProBoss = 0; 
							countProBoss = 10; 
						}else
							if(itemBonus.type == 3){
								tickTimeBonus3 = 0;
								bonus3 = true;
							}else
								if(itemBonus.type == 4){
									// Enemies put into buzz here do not go through countScore, so
									// they add nothing to score or tankStt.
									for(int i = 0; i < 4; i++){
										if(tEnemy[i] != null)
											tEnemy[i].buzz = 1;
									}
									if(Settings.soundEnabled)
										Assets.buzz_enemy.play(1);
								}else
									tUser.eatBonus(itemBonus.type);
						// bonusScore holds a type 0 item at the pickup spot. Only a pickup by the
						// player sets it and adds 500 to the score.
						bonusScore = new Item(0, itemBonus.x, itemBonus.y);
						score += 500;
						itemBonus = null;
					}
				}
			}
			//eat Enemy
			for(int i = 0; i < 4; i++){
				TankEnemy  tEne = tEnemy[i];
				// An enemy can take the item only once spawned (start 0), while not buzzing, and
				// while the item is still present.
				if(tEne != null && tEne.start == 0 && tEne.buzz == 0 && itemBonus != null){
					double xE = tEne.x;
					double yE = tEne.y;
					if((xb <= xE && xE < xb + 2) && (yb <= yE && yE < yb + 2) 
					|| (xb < xE + 2 && xE + 2 <= xb + 2) && (yb <= yE && yE < yb + 2)
					|| (xb <= xE && xE < xb + 2) && (yb < yE + 2 && yE + 2 <= yb + 2)
					|| (xb < xE + 2 && xE + 2 <= xb + 2) && (yb < yE + 2 && yE + 2 <= yb + 2)){
						if(Settings.soundEnabled)
							Assets.eat_bonus.play(1);
						// Enemy effects: 1 marks every live enemy with rootColor 3, so hits on
						// them drop new items; 2 removes the fortification; 3 freezes the player
						// for 5 s; 4 sets buzz on the player; other types go to tEne.eatBonus.
						if(itemBonus.type == 1){
							//change rot color
							for(int j = 0; j < 4; j++){
								if(tEnemy[j] != null && tEnemy[j].buzz == 0){
									tEnemy[j].rootColor = 3;
								}
							}
						}else
							if(itemBonus.type == 2){
								// Every fortification field is reset first, so update's timer
								// branch stops at once. Type 0 then clears both rings whatever
								// protectBossLevel was.
								protectBoss = false;
								tickProBoss = 0;
								tickCProBoss = 0; 
								countProBoss = 0; 
								protectBossLevel = 0;
								changeProtectBoss(0);
							}else
								if(itemBonus.type == 3){
									tickTimeBonusTC = 0;
									bonusTC = true;
								}else
									if(itemBonus.type == 4){
										// This puts the player into buzz directly, without going
										// through tUser.tankBuzz as an enemy bullet hit does.
										tUser.buzz = 1;
										if(Settings.soundEnabled)
											Assets.buzz_enemy.play(1);
									}else
										tEne.eatBonus(itemBonus.type);
						// An enemy pickup gives no score and no bonusScore.
						itemBonus = null;
					}
				}
			}
		}
	}
	
	/**
	 * Sets the ring cells around the 2x2 boss at (x, y) to typeChange. The inner ring covers
	 * columns x - 1 to x + 2 on row y - 1, plus columns x - 1 and x + 2 on rows y and y + 1; row y
	 * + 2 is left untouched. The outer ring adds row y - 2 from x - 2 to x + 3 and columns x - 2
	 * and x + 3 down to row y + 1. It is written when protectBossLevel is 2 or when clearing with
	 * 0.
	 */
	private void changeProtectBoss(int typeChange){
		int x = boss.x, y = boss.y;
		mapMatrix[y-1][x-1].type = typeChange;
		mapMatrix[y][x-1].type = typeChange;
		mapMatrix[y+1][x-1].type = typeChange;
		mapMatrix[y-1][x].type = typeChange;
		mapMatrix[y-1][x+1].type = typeChange;
		mapMatrix[y-1][x+2].type = typeChange;
		mapMatrix[y][x+2].type = typeChange;
		mapMatrix[y+1][x+2].type = typeChange;
		if(protectBossLevel == 2 || typeChange == 0){
			mapMatrix[y-2][x-2].type = typeChange;
			mapMatrix[y-1][x-2].type = typeChange;
			mapMatrix[y][x-2].type = typeChange;
			mapMatrix[y+1][x-2].type = typeChange;
			
			mapMatrix[y-2][x-1].type = typeChange;
			mapMatrix[y-2][x].type = typeChange;
			mapMatrix[y-2][x+1].type = typeChange;
			mapMatrix[y-2][x+2].type = typeChange;
			mapMatrix[y-2][x+3].type = typeChange;
			
			mapMatrix[y-1][x+3].type = typeChange;
			mapMatrix[y][x+3].type = typeChange;
			mapMatrix[y+1][x+3].type = typeChange;
		}
	}

	/**
	 * Moves each player bullet one speed step and resolves hits in order: wall cells ahead, then
	 * the boss, enemy tanks and enemy bullets. Bullets with buzz set are skipped, so an exploding
	 * bullet stays in its slot and is not moved here.
	 */
	private void updateUShot(){
		// up: 1; left: 2; down: 3; right: 4
		for(int j =0; j < 2; j++){
			Bullet bTemp =  bUser[j];
			if(!(bTemp == null) && !bTemp.buzz){
				// Position before this step's move. The boss, tank and bullet tests all use it.
				double x = bTemp.x;
				double y = bTemp.y;
				try{
					boolean check = false;
					int t1, t2; 
					switch(bTemp.type){
					case 1:// up
						// Up uses the two cells of row ceil(y) - 1 on either side of column line
						// floor(x). Example x = 5.2, y = 9.5: m1 = [9][4], m2 = [9][5].
						Map m1 = mapMatrix[(int) Math.ceil(y) - 1][(int) Math.floor(x) - 1];
						Map m2 = mapMatrix[(int) Math.ceil(y) - 1][(int) Math.floor(x)];
						t1 = m1.type;
						t2 = m2.type; 
						// A level 2 bullet sets to 0 every cell among the two whose type is 5, 1
						// or above 10, and explodes with style 1. Other types let it pass.
						if(bTemp.level == 2){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 11;
									}else
										if(t2 == 12){
											m2.type = 21;
										}else
											if(t2 == 13 || t2 == 23){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 11;
										}else
											if(t1 == 14){
												m1.type = 22;
											}else
												if(t1 == 13 || t1 == 24){
													m1.type = 0;
												}
									}
							}else{
								// Brick chipping going up. An intact cell (1) becomes 11, and 14
								// in m1 or 12 in m2 becomes 22 or 21. 13 or 24 in m1, and 13 or 23
								// in m2, clear to 0. Each case explodes the bullet with style 2.
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 11;
								}else
									if(t1 == 13 || t1 == 24){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 22 || t1 == 11 )&& !(t2 == 1 || t2 == 12 || t2 == 13 || t2 == 23)){
											check = true;
											bTemp.y -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 14){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 22;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 11;
								}else
									if(t2 == 13 || t2 == 23){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 21 || t2 == 11) && !(t1 == 1 || t1 == 14 || t1 == 13 || t1 == 24)){
											if(!check)
												bTemp.y -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 12){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 21;
											}
							}
						// Only a bullet that hit nothing moves a full step.
						if(!bTemp.buzz)
							bTemp.y -= bTemp.speed;
						break;
					case 2://left
						// Left uses the two cells of column ceil(x) - 1 on either side of row line
						// floor(y). Example x = 7.3, y = 4.5: m1 = [3][7], m2 = [4][7]. Here a
						// first hit makes 12, and a second makes 21 or 23.
						m1 = mapMatrix[(int) Math.floor(y) - 1][(int) Math.ceil(x) - 1];
						m2 = mapMatrix[(int) Math.floor(y)][(int) Math.ceil(x) - 1];
						t1 = m1.type;
						t2 = m2.type; 
						if(bTemp.level == 2){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 12;
									}else
										if(t2 == 11){
											m2.type = 21;
										}else
											if(t2 == 14 || t2 == 22){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 12;
										}else
											if(t1 == 13){
												m1.type = 23;
											}else
												if(t1 == 14 || t1 == 24){
													m1.type = 0;
												}
									}
							}else{
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 12;
								}else
									if(t1 == 14 || t1 == 24){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 23 || t1 == 12) && !(t2 == 1 || t2 == 11 || t2 == 14 || t2 == 22)){
											check = true;
											bTemp.x -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 13){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 23;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 12;
								}else
									if(t2 == 14 || t2 == 22){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 21 || t2 == 12) && !(t1 == 1 || t1 == 13 || t1 == 14 || t1 == 24)){
											if(!check)
												bTemp.x -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 11){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 21;
											}
							}
						if(!bTemp.buzz)
							bTemp.x -= bTemp.speed;
						break;
					case 3://down
						// Down uses row floor(y), columns floor(x) - 1 and floor(x). A first hit
						// makes 13, and a second makes 23 or 24.
						m1 = mapMatrix[(int) Math.floor(y)][(int) Math.floor(x) - 1];
						m2 = mapMatrix[(int) Math.floor(y)][(int) Math.floor(x)];
						t1 = m1.type;
						t2 = m2.type; 
						if(bTemp.level == 2){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 13;
									}else
										if(t2 == 12){
											m2.type = 23;
										}else
											if(t2 == 11 || t2 == 21){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 13;
										}else
											if(t1 == 14){
												m1.type = 24;
											}else
												if(t1 == 11 || t1 == 22){
													m1.type = 0;
												}
									}
							}else{
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 13;
								}else
									if(t1 == 11 || t1 == 22){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 24 || t1 == 13) && !(t2 == 1 || t2 == 11 || t2 == 12 || t2 == 21)){
											check = true;
											bTemp.y += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 14){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 24;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 13;
								}else
									if(t2 == 11 || t2 == 21){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 23 || t2 == 13) && !(t1 == 1 || t1 == 11 || t1 == 14 || t1 == 22)){
											if(!check)
												bTemp.y += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 12){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 23;
											}
							}
						if(!bTemp.buzz)
							bTemp.y += bTemp.speed;
						break;
					case 4://right

						// Right uses column floor(x), rows floor(y) - 1 and floor(y). A first hit
						// makes 14, and a second makes 22 or 24.
						m1 = mapMatrix[(int) Math.floor(y) - 1][(int) Math.floor(x)];
						m2 = mapMatrix[(int) Math.floor(y)][(int) Math.floor(x)];
						t1 = m1.type;
						t2 = m2.type; 
						if(bTemp.level == 2){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 14;
									}else
										if(t2 == 11){
											m2.type = 22;
										}else
											if(t2 == 12 || t2 == 21){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 14;
										}else
											if(t1 == 13){
												m1.type = 24;
											}else
												if(t1 == 12 || t1 == 23){
													m1.type = 0;
												}
									}
							}else{
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 14;
								}else
									if(t1 == 12 || t1 == 23){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 24 || t1 == 14) && !(t2 == 1 || t2 == 11 || t2 == 12 || t2 == 21)){
											check = true;
											bTemp.x += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 13){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 24;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 14;
								}else
									if(t2 == 12 || t2 == 21){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 22 || t2 == 14) && !(t1 == 1 || t1 == 12 || t1 == 13 || t1 == 23)){
											if(!check)
												bTemp.x += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 11){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 22;
											}
							}
						if(!bTemp.buzz)
							bTemp.x += bTemp.speed;
					}
				}catch(Exception e){
					// A read outside mapMatrix, at the map edge, explodes the bullet with style 1.
					bTemp.buzzStyle = 1;
					bTemp.buzz = true;
				}
				//check enemy Boss
				if(bossBuzz == 0){
					// up: 1; left: 2; down: 3; right: 4
					if(bTemp.type == 1){
						// Boss hit. Across the shot, x or x + 0.5 (y or y + 0.5 for sideways
						// shots) must lie in the closed 2-wide boss span. Along the shot, the
						// leading point must lie strictly inside that span: y or x itself for up
						// and left, plus 0.5 for down and right. A hit sets bossBuzz, turns the
						// boss cell to type 8 and removes the bullet.
						if(((boss.x <= x && boss.x + 2 >= x) || (boss.x <= x + 0.5 && boss.x + 2 >= x + 0.5)) && (y < boss.y + 2 && y > boss.y)){
							bossBuzz = 1;
							boss.type = 8;
							bUser[j] = null;
							if(Settings.soundEnabled)
								Assets.buzz_boss.play(1);
						}
					}else
						if(bTemp.type == 2){
							if(((boss.y <= y && boss.y + 2 >= y) || (boss.y <= y + 0.5 && boss.y + 2 >= y + 0.5)) && (x < boss.x + 2 && x > boss.x)){
								bossBuzz = 1;
								boss.type = 8;
								bUser[j] = null;
								if(Settings.soundEnabled)
									Assets.buzz_boss.play(1);
							}
						}else
							if(bTemp.type == 3){
								if(((boss.x <= x && boss.x + 2 >= x) || (boss.x <= x + 0.5 && boss.x + 2 >= x + 0.5)) && (y + 0.5 < boss.y + 2 && y + 0.5 > boss.y)){
									bossBuzz = 1;
									boss.type = 8;
									bUser[j] = null;
									if(Settings.soundEnabled)
										Assets.buzz_boss.play(1);
								}
							}else
								if(bTemp.type == 4){
									if(((boss.y <= y && boss.y + 2 >= y) || (boss.y <= y + 0.5 && boss.y + 2 >= y + 0.5)) && (x + 0.5 < boss.x + 2 && x + 0.5 > boss.x)){
										bossBuzz = 1;
										boss.type = 8;
										bUser[j] = null;
										if(Settings.soundEnabled)
											Assets.buzz_boss.play(1);
									}
								}
				}

				//check enemy tanks
				for(int i = 0; i < 4; i++){
					TankEnemy tEne = tEnemy[i];
					// Only spawned, non-buzzing enemies can be hit. The box tests match the boss
					// test above.
					if(tEne != null && bTemp != null && tEne.buzz == 0 && tEne.start == 0){
						// up: 1; left: 2; down: 3; right: 4
						if(bTemp.type == 1){
							if(((tEne.x <= x && tEne.x + 2 >= x) || (tEne.x <= x + 0.5 && tEne.x + 2 >= x + 0.5)) && (y < tEne.y + 2 && y > tEne.y)){
								// An enemy with rootColor 3 drops a bonus when hit. This happens
								// before tankBuzz, so it also happens on hits the tank survives.
								if(tEne.rootColor == 3)
									// make item
									makeItem();

								// If tankBuzz returns 1, only the bullet explodes. Any other
								// result counts the tank for score and removes the bullet.
								if(tEne.tankBuzz() == 1){
									bTemp.buzzStyle = 1;
									bTemp.buzz = true;
								}else{
									countScore(tEne);
									bUser[j] = null; 
									if(Settings.soundEnabled)
										Assets.buzz_enemy.play(1);
								}
							}
						}else
							if(bTemp.type == 2){
								if(((tEne.y <= y && tEne.y + 2 >= y) || (tEne.y <= y + 0.5 && tEne.y + 2 >= y + 0.5)) && (x < tEne.x + 2 && x > tEne.x)){
									if(tEne.rootColor == 3)
										// make item
										makeItem();

									if(tEne.tankBuzz() == 1){
										bTemp.buzzStyle = 1;
										bTemp.buzz = true;
									}else{
										countScore(tEne);
										bUser[j] = null;
										if(Settings.soundEnabled)
											Assets.buzz_enemy.play(1);
									}
								}
							}else
								if(bTemp.type == 3){
									if(((tEne.x <= x && tEne.x + 2 >= x) || (tEne.x <= x + 0.5 && tEne.x + 2 >= x + 0.5)) && (y + 0.5 < tEne.y + 2 && y + 0.5 > tEne.y)){
										if(tEne.rootColor == 3)
											// make item
											makeItem();

										if(tEne.tankBuzz() == 1){
											bTemp.buzzStyle = 1;
											bTemp.buzz = true;
										}else{
											countScore(tEne);
											bUser[j] = null; 
											if(Settings.soundEnabled)
												Assets.buzz_enemy.play(1);
										}
									}
								}else
									if(bTemp.type == 4){
										if(((tEne.y <= y && tEne.y + 2 >= y) || (tEne.y <= y + 0.5 && tEne.y + 2 >= y + 0.5)) && (x + 0.5 < tEne.x + 2 && x + 0.5 > tEne.x)){
											if(tEne.rootColor == 3)
												// make item
												makeItem();

											if(tEne.tankBuzz() == 1){
												bTemp.buzzStyle = 1;
												bTemp.buzz = true;
											}else{
												countScore(tEne);
												bUser[j] = null;
												if(Settings.soundEnabled)
													Assets.buzz_enemy.play(1);
											}
										}
									}
					}
				}
				//check with other Shot
				for(int i = 0; i < 4; i++){
					Bullet bEne = bEnemy[i];
					if(bEne != null && !bEne.buzz){
						double xb = bEne.x;
						double yb = bEne.y;
						// Two bullets collide when a corner of this bullet's 0.5 box lies in the
						// enemy bullet's box, with closed bounds. Both slots are cleared at once,
						// even if this bullet already exploded on a wall in this pass.
						if((xb <= x && x <= xb + 0.5) && (yb <= y && y <= yb + 0.5)
						|| (xb <= x + 0.5 && x + 0.5 <= xb + 0.5) && (yb <= y && y <= yb + 0.5)
						|| (xb <= x && x <= xb + 0.5) && (yb <= y + 0.5 && y + 0.5 <= yb + 0.5)
						|| (xb <= x + 0.5 && x + 0.5 <= xb + 0.5) && (yb <= y + 0.5 && y + 0.5 <= yb + 0.5)){
							bEnemy[i] = null;
							bUser[j] = null;
						}
					}
				}
			}
		}
	}

	/**
	 * Spawns at most one enemy per call, into the first free slot, while numberEnemy is above 0.
	 */
	private void updateMakeTankEnemy(float deltaTime){
		if(numberEnemy != 0){
			for(int i = 0; i < 4; i++){
				if(tEnemy[i] == null){
					// Slots 0 to 2 use place 0, 1 or 2, and slot 3 picks one of these at random.
					// Times 12, this gives the spawn argument 0, 12 or 24.
					int place = 0;
					if(i == 3)
						place =random.nextInt(3);
					else
						place = i;
					// type is 0 to 3. Type 1 gets speed 0.5 and the others 0.25.
					int type = random.nextInt(4);
					int color = random.nextInt(10);
					double speed = 0.25;
					if(type == 1)
						speed = 0.5;
					// The color draw of 0 to 9 is mapped onto four colors with weights out of 10:
					// 3, 2, 2, 3 for map 20 or below; 2, 3, 2, 3 for maps 21 to 50; and 1, 2, 4, 3
					// above that. Example: map 30 with a draw of 4 gives color 1.
					if(map <= 20){
						if(color == 0 || color == 1 || color == 2)
							color = 0;
						else if(color == 3 || color == 4)
							color = 1;
						else if(color == 5 || color == 6)
							color = 2;
						else if(color == 7 || color == 8 || color == 9)
							color = 3;
					}else
						if(map <= 50){
							if(color == 0 || color == 1)
								color = 0;
							else if(color == 2 || color == 3 || color == 4)
								color = 1;
							else if(color == 5 || color == 6)
								color = 2;
							else if(color == 7 || color == 8 || color == 9)
								color = 3;
						}else{
							if(color == 0)
								color = 0;
							else if(color == 1 || color == 2)
								color = 1;
							else if(color == 3 || color == 4 || color == 5 || color == 6)
								color = 2;
							else if(color == 7 ||color == 8 ||color == 9)
								color = 3;
						}
					tEnemy[i] = new TankEnemy(3, type, color, speed, place*12, 0);
					numberEnemy--;
					break;
				}
			}
		}
	}

	/**
	 * Takes one step for each spawned, non-buzzing enemy in its move direction, and move 0 stands
	 * still. A blocked enemy does not step; it is snapped to the grid (floor for up and left, ceil
	 * for down and right) and gets a new direction from randomMove.
	 */
	private void updateTEneMove(){
		for(int i = 0; i < 4; i++){
			TankEnemy tEne = tEnemy[i];
			if(tEne != null && tEne.start == 0 && tEne.buzz == 0){
				// left : 2; right: 4; up: 1; down: 3; not: 0
				int action = tEne.move;
				if(action == 0){

				}
				else
					if(action == 1){
						if(!checkTEneMove(tEne.x, tEne.y, 1, tEne)){
							tEne.y -= tEne.SPEED;
						}else{
							tEne.y = Math.floor(tEne.y);
							//change dir
							tEne.move = randomMove();
						}
					}else
						if(action == 2){
							if(!checkTEneMove(tEne.x, tEne.y, 2, tEne)){
								tEne.x -= tEne.SPEED;
							}else{
								tEne.x = Math.floor(tEne.x);
								//change dir
								tEne.move = randomMove();
							}
						}else
							if(action == 3){
								if(!checkTEneMove(tEne.x, tEne.y, 3, tEne)){
									tEne.y+= tEne.SPEED;
								}else{
									tEne.y = Math.ceil(tEne.y);
									//change dir
									tEne.move = randomMove();
								}
							}else
								if(action == 4){
									if(!checkTEneMove(tEne.x, tEne.y, 4, tEne)){
										tEne.x += tEne.SPEED;
									}else{
										tEne.x = Math.ceil(tEne.x);
										//change dir
										tEne.move = randomMove();
									}
								}
			}
		}
	}

	/**
	 * Runs the same wall test as checkMove, but with the enemy's own ship flag. It then blocks on
	 * the player (when its buzz is 0) and on every other non-buzzing enemy, probing tEne.SPEED
	 * past the leading edge instead of 0.25.
	 */
	private Boolean checkTEneMove(double x, double y, int type, TankEnemy tEne){ //up: 1; left: 2; down: 3; right: 4
		try{//check map
			if(type == 1){
				if(Math.floor(y) == y){//move not ceil
					//check along d1
					if(x == Math.floor(x)){
						int temp = mapMatrix[(int)y-1][(int) x].type;
						if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
							return true;
						temp = mapMatrix[(int)y-1][(int) x + 1].type;
						if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
							return true;
					}else{
						int temp = mapMatrix[(int)y-1][(int) Math.floor(x)].type;
						if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
							return true;
						temp = mapMatrix[(int)y-1][(int) Math.floor(x) + 1].type;
						if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
							return true;
						temp = mapMatrix[(int)y-1][(int) Math.floor(x) + 2].type;
						if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
							return true;
					}
				}
			}else
				if(type == 2){
					if(Math.floor(x) == x){//move not ceil
						//check along d2
						if(y == Math.floor(y)){
							int temp = mapMatrix[(int)y][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
								return true;
							temp = mapMatrix[(int) y+1][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
								return true;
						}else{
							int temp = mapMatrix[(int)Math.floor(y)][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
								return true;
							temp = mapMatrix[(int) Math.floor(y) + 1][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
								return true;
							temp = mapMatrix[(int) Math.floor(y) + 2][(int) x - 1].type;
							if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
								return true;
						}
					}
				}else
					if(type == 3){
						if(Math.floor(y) == y){//move not ceil
							//check along d1
							if(x == Math.floor(x)){
								int temp = mapMatrix[(int)y + 2][(int) x].type;
								if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
									return true;
								temp = mapMatrix[(int)y + 2][(int) x + 1].type;
								if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
									return true;
							}else{
								int temp = mapMatrix[(int)y + 2][(int) Math.floor(x)].type;
								if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
									return true;
								temp = mapMatrix[(int)y + 2][(int) Math.floor(x) + 1].type;
								if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
									return true;
								temp = mapMatrix[(int)y + 2][(int) Math.floor(x) + 2].type;
								if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
									return true;
							}
						}
					}else
						if(type == 4){
							if(Math.floor(x) == x){//move not ceil
								//check along d2
								if(y == Math.floor(y)){
									int temp = mapMatrix[(int)y][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
										return true;
									temp = mapMatrix[(int) y+1][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
										return true;
								}else{
									int temp = mapMatrix[(int)Math.floor(y)][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
										return true;
									temp = mapMatrix[(int) Math.floor(y) + 1][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
										return true;
									temp = mapMatrix[(int) Math.floor(y) + 2][(int) x + 2].type;
									if(temp == 1 || (temp == 3 && !tEne.ship) || temp == 5 ||temp > 8)
										return true;
								}
							}
						}
		}catch(Exception e){
			return true;
		}

		//TankUser
		if(tUser != null && tUser.buzz == 0){
			if(type == 1){
				if((tUser.x < x && tUser.x + 2 > x)||((tUser.x < x + 2 && tUser.x + 2 > x + 2)||(tUser.x == x && tUser.x + 2== x + 2))){
					// Example: with SPEED 0.25, moving up from y = 8 toward a player at y = 6,
					// 7.75 lies in (6, 8), so the step is refused.
					if((y - tEne.SPEED) < (tUser.y + 2) && (y - tEne.SPEED) > tUser.y)
						return true;
				}
			}else
				if(type == 2){
					if((tUser.y < y && tUser.y + 2 > y)||((tUser.y < y + 2 && tUser.y + 2 > y + 2)||(tUser.y == y && tUser.y + 2 == y + 2))){
						if((x - tEne.SPEED) < (tUser.x + 2) && (x - tEne.SPEED) > tUser.x)
							return true;
					}
				}else
					if(type == 3){
						if((tUser.x < x && tUser.x + 2 > x)||((tUser.x < x + 2 && tUser.x + 2 > x + 2)||(tUser.x == x && tUser.x + 2== x + 2))){
							// Down and right probe 2 + position + SPEED, the point just past the
							// tank's far edge.
							if((2 + y + tEne.SPEED) < (tUser.y + 2) && (2 + y + tEne.SPEED) > tUser.y)
								return true;
						}
					}else
						if(type == 4){
							if((tUser.y < y && tUser.y + 2 > y)||((tUser.y < y + 2 && tUser.y + 2 > y + 2)||(tUser.y == y && tUser.y + 2 == y + 2))){
								if((2 + x + tEne.SPEED) < (tUser.x + 2) && (2 + x + tEne.SPEED) > tUser.x)
									return true;
							}
						}
		}
		//check with EnemyTank
		for(int i = 0; i < 4; i++){
			TankEnemy tEne2 = tEnemy[i];
			// The equals test skips the moving tank itself.
			if(tEne2 != null && tEne2.buzz == 0 && !tEne2.equals(tEne)){
				if(type == 1){
					if((tEne2.x < x && tEne2.x + 2 > x)||((tEne2.x < x + 2 && tEne2.x + 2 > x + 2)||(tEne2.x == x && tEne2.x + 2== x + 2))){
						if((y - tEne.SPEED) < (tEne2.y + 2) && (y - tEne.SPEED) > tEne2.y)
							return true;
					}
				}else
					if(type == 2){
						if((tEne2.y < y && tEne2.y + 2 > y)||((tEne2.y < y + 2 && tEne2.y + 2 > y + 2)||(tEne2.y == y && tEne2.y + 2 == y + 2))){
							if((x - tEne.SPEED) < (tEne2.x + 2) && (x - tEne.SPEED) > tEne2.x)
								return true;
						}
					}else
						if(type == 3){
							if((tEne2.x < x && tEne2.x + 2 > x)||((tEne2.x < x + 2 && tEne2.x + 2 > x + 2)||(tEne2.x == x && tEne2.x + 2== x + 2))){
								if((2 + y + tEne.SPEED) < (tEne2.y + 2) && (2 + y + tEne.SPEED) > tEne2.y)
									return true;
							}
						}else
							if(type == 4){
								if((tEne2.y < y && tEne2.y + 2 > y)||((tEne2.y < y + 2 && tEne2.y + 2 > y + 2)||(tEne2.y == y && tEne2.y + 2 == y + 2))){
									if((2 + x + tEne.SPEED) < (tEne2.x + 2) && (2 + x + tEne.SPEED) > tEne2.x)
										return true;
								}
							}
			}
		}
		return false;
	}
	
	/**
	 * Each spawned, non-buzzing enemy whose slot has no bullet fires with a chance of 1 in 30, 20
	 * or 15 for level_game 0, 1 or higher. The bullet starts at the tank's position in tEne.move,
	 * with 0.75 and typeTank as its other arguments.
	 */
	private void tEneShot(){ //up: 1; left: 2; down: 3; right: 4
		for(int i = 0; i < 4; i ++){
			TankEnemy tEne = tEnemy[i];
			Bullet bEne = bEnemy[i];
			if(tEne != null && tEne.buzz == 0 && tEne.start == 0 && bEne == null){
				int s;
				if (level_game == 0) {
					s = random.nextInt(30);
				}else if (level_game == 1) {
					s = random.nextInt(20);
				}else {
					s = random.nextInt(15);
				}
				if(s == 0){
					this.bEnemy[i] = new Bullet(tEne.x, tEne.y, tEne.move, 0.75, tEne.typeTank);
				}
			}
		}
	}
	
	/**
	 * Mirror of updateUShot for the four enemy bullets, with the same cells and chip codes for
	 * each direction. The strong bullet is level 4 here. Instead of enemy tanks, it tests the
	 * player, and the player's tankBuzz result decides the outcome.
	 */
	private void updateTEneShot(){
		// up: 1; left: 2; down: 3; right: 4
		for(int j =0; j < 4; j++){
			Bullet bTemp =  bEnemy[j];
			if(!(bTemp == null) && !bTemp.buzz){
				double x = bTemp.x;
				double y = bTemp.y;
				try{
					boolean check = false;
					int t1, t2; 
					switch(bTemp.type){
					case 1:// up
						Map m1 = mapMatrix[(int) Math.ceil(y) - 1][(int) Math.floor(x) - 1];
						Map m2 = mapMatrix[(int) Math.ceil(y) - 1][(int) Math.floor(x)];
						t1 = m1.type;
						t2 = m2.type; 
						if(bTemp.level == 4){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 11;
									}else
										if(t2 == 12){
											m2.type = 21;
										}else
											if(t2 == 13 || t2 == 23){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 11;
										}else
											if(t1 == 14){
												m1.type = 22;
											}else
												if(t1 == 13 || t1 == 24){
													m1.type = 0;
												}
									}
							}else{
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 11;
								}else
									if(t1 == 13 || t1 == 24){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 22 || t1 == 11 )&& !(t2 == 1 || t2 == 12 || t2 == 13 || t2 == 23)){
											check = true;
											bTemp.y -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 14){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 22;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 11;
								}else
									if(t2 == 13 || t2 == 23){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 21 || t2 == 11) && !(t1 == 1 || t1 == 14 || t1 == 13 || t1 == 24)){
											if(!check)
												bTemp.y -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 12){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 21;
											}
							}
						if(!bTemp.buzz)
							bTemp.y -= bTemp.speed;
						break;
					case 2://left
						m1 = mapMatrix[(int) Math.floor(y) - 1][(int) Math.ceil(x) - 1];
						m2 = mapMatrix[(int) Math.floor(y)][(int) Math.ceil(x) - 1];
						t1 = m1.type;
						t2 = m2.type; 
						if(bTemp.level == 4){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 12;
									}else
										if(t2 == 11){
											m2.type = 21;
										}else
											if(t2 == 14 || t2 == 22){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 12;
										}else
											if(t1 == 13){
												m1.type = 23;
											}else
												if(t1 == 14 || t1 == 24){
													m1.type = 0;
												}
									}
							}else{
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 12;
								}else
									if(t1 == 14 || t1 == 24){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 23 || t1 == 12) && !(t2 == 1 || t2 == 11 || t2 == 14 || t2 == 22)){
											check = true;
											bTemp.x -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 13){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 23;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 12;
								}else
									if(t2 == 14 || t2 == 22){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 21 || t2 == 12) && !(t1 == 1 || t1 == 13 || t1 == 14 || t1 == 24)){
											if(!check)
												bTemp.x -= bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 11){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 21;
											}
							}
						if(!bTemp.buzz)
							bTemp.x -= bTemp.speed;
						break;
					case 3://down
						m1 = mapMatrix[(int) Math.floor(y)][(int) Math.floor(x) - 1];
						m2 = mapMatrix[(int) Math.floor(y)][(int) Math.floor(x)];
						t1 = m1.type;
						t2 = m2.type; 
						if(bTemp.level == 4){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 13;
									}else
										if(t2 == 12){
											m2.type = 23;
										}else
											if(t2 == 11 || t2 == 21){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 13;
										}else
											if(t1 == 14){
												m1.type = 24;
											}else
												if(t1 == 11 || t1 == 22){
													m1.type = 0;
												}
									}
							}else{
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 13;
								}else
									if(t1 == 11 || t1 == 22){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 24 || t1 == 13) && !(t2 == 1 || t2 == 11 || t2 == 12 || t2 == 21)){
											check = true;
											bTemp.y += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 14){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 24;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 13;
								}else
									if(t2 == 11 || t2 == 21){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 23 || t2 == 13) && !(t1 == 1 || t1 == 11 || t1 == 14 || t1 == 22)){
											if(!check)
												bTemp.y += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 12){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 23;
											}
							}
						if(!bTemp.buzz)
							bTemp.y += bTemp.speed;
						break;
					case 4://right

						m1 = mapMatrix[(int) Math.floor(y) - 1][(int) Math.floor(x)];
						m2 = mapMatrix[(int) Math.floor(y)][(int) Math.floor(x)];
						t1 = m1.type;
						t2 = m2.type; 
						if(bTemp.level == 4){// strong bullet clears brick and steel
							if(t1 == 5||t1 == 1||t1 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m1.type = 0;
							}
							if(t2 == 5||t2 == 1||t2 > 10 ){
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								m2.type = 0;
							}
						}else
							if(t1 == 5||t2 == 5 ){// steel stops the bullet
								bTemp.buzzStyle = 1;
								bTemp.buzz = true;
								if(t1 == 5){
									if(t2 == 1){
										m2.type = 14;
									}else
										if(t2 == 11){
											m2.type = 22;
										}else
											if(t2 == 12 || t2 == 21){
												m2.type = 0;
											}
								}else
									if(t2 == 5){
										if(t1 == 1){
											m1.type = 14;
										}else
											if(t1 == 13){
												m1.type = 24;
											}else
												if(t1 == 12 || t1 == 23){
													m1.type = 0;
												}
									}
							}else{
								if(t1 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m1.type = 14;
								}else
									if(t1 == 12 || t1 == 23){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m1.type = 0;
									}else
										if((t1 == 24 || t1 == 14) && !(t2 == 1 || t2 == 11 || t2 == 12 || t2 == 21)){
											check = true;
											bTemp.x += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m1.type = 0;
										}else
											if(t1 == 13){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m1.type = 24;
											}
								if(t2 == 1){
									bTemp.buzzStyle = 2;
									bTemp.buzz = true;
									m2.type = 14;
								}else
									if(t2 == 12 || t2 == 21){//brick
										bTemp.buzzStyle = 2;
										bTemp.buzz = true;
										m2.type = 0;
									}else
										if((t2 == 22 || t2 == 14) && !(t1 == 1 || t1 == 12 || t1 == 13 || t1 == 23)){
											if(!check)
												bTemp.x += bTemp.speed;
											bTemp.buzzStyle = 2;
											bTemp.buzz = true;
											m2.type = 0;
										}else
											if(t2 == 11){
												bTemp.buzzStyle = 2;
												bTemp.buzz = true;
												m2.type = 22;
											}
							}
						if(!bTemp.buzz)
							bTemp.x += bTemp.speed;
					}
				}catch(Exception e){
					bTemp.buzzStyle = 1;
					bTemp.buzz = true;
				}
				//check enemy Boss
				if(bossBuzz == 0){
					// up: 1; left: 2; down: 3; right: 4
					if(bTemp.type == 1){
						if(((boss.x <= x && boss.x + 2 >= x) || (boss.x <= x + 0.5 && boss.x + 2 >= x + 0.5)) && (y < boss.y + 2 && y > boss.y)){
							bossBuzz = 1;
							boss.type = 8;
							bEnemy[j] = null;
							if(Settings.soundEnabled)
								Assets.buzz_boss.play(1);
						}
					}else
						if(bTemp.type == 2){
							if(((boss.y <= y && boss.y + 2 >= y) || (boss.y <= y + 0.5 && boss.y + 2 >= y + 0.5)) && (x < boss.x + 2 && x > boss.x)){
								bossBuzz = 1;
								boss.type = 8;
								bEnemy[j] = null;
								if(Settings.soundEnabled)
									Assets.buzz_boss.play(1);
							}
						}else
							if(bTemp.type == 3){
								if(((boss.x <= x && boss.x + 2 >= x) || (boss.x <= x + 0.5 && boss.x + 2 >= x + 0.5)) && (y + 0.5 < boss.y + 2 && y + 0.5 > boss.y)){
									bossBuzz = 1;
									boss.type = 8;
									bEnemy[j] = null;
									if(Settings.soundEnabled)
										Assets.buzz_boss.play(1);
								}
							}else
								if(bTemp.type == 4){
									if(((boss.y <= y && boss.y + 2 >= y) || (boss.y <= y + 0.5 && boss.y + 2 >= y + 0.5)) && (x + 0.5 < boss.x + 2 && x + 0.5 > boss.x)){
										bossBuzz = 1;
										boss.type = 8;
										bEnemy[j] = null;
										if(Settings.soundEnabled)
											Assets.buzz_boss.play(1);
									}
								}
				}

				//check enemy user
				if(tUser != null && bTemp != null && tUser.buzz == 0 && tUser.start == 0){
					// up: 1; left: 2; down: 3; right: 4
					if(bTemp.type == 1){
						if(((tUser.x <= x && tUser.x + 2 >= x) || (tUser.x <= x + 0.5 && tUser.x + 2 >= x + 0.5)) && (y < tUser.y + 2 && y > tUser.y)){
							// tankBuzz result: 1 or 2 only explodes the bullet with style 5; 3
							// removes the bullet and drops the player's queued move; any other
							// value leaves the bullet flying. The player is tested only while its
							// start is 0.
							int t = tUser.tankBuzz();
							if(t == 1){
								bTemp.buzzStyle = 5;
								bTemp.buzz = true;
							}else
								if(t == 2){
									bTemp.buzzStyle = 5;
									bTemp.buzz = true;
								}else
									if(t == 3){
										// Clearing countM1, actionTU and tickTimeM1 drops the
										// queued steps, so none replay after the hit.
										countM1 = 0;
										actionTU = 0;
										tickTimeM1 = 0;
										bEnemy[j] = null;
										if(Settings.soundEnabled)
											Assets.buzz_enemy.play(1);
									}
						}
					}else
						if(bTemp.type == 2){
							if(((tUser.y <= y && tUser.y + 2 >= y) || (tUser.y <= y + 0.5 && tUser.y + 2 >= y + 0.5)) && (x < tUser.x + 2 && x > tUser.x)){
								int t = tUser.tankBuzz();
								if(t == 1){
									bTemp.buzzStyle = 5;
									bTemp.buzz = true;
								}else
									if(t == 2){
										bTemp.buzzStyle = 5;
										bTemp.buzz = true;
									}else
										if(t == 3){
											countM1 = 0;
											actionTU = 0;
											tickTimeM1 = 0;
											bEnemy[j] = null;
											if(Settings.soundEnabled)
												Assets.buzz_enemy.play(1);
										}
							}
						}else
							if(bTemp.type == 3){
								if(((tUser.x <= x && tUser.x + 2 >= x) || (tUser.x <= x + 0.5 && tUser.x + 2 >= x + 0.5)) && (y + 0.5 < tUser.y + 2 && y + 0.5 > tUser.y)){
									int t = tUser.tankBuzz();
									if(t == 1){
										bTemp.buzzStyle = 5;
										bTemp.buzz = true;
									}else
										if(t == 2){
											bTemp.buzzStyle = 5;
											bTemp.buzz = true;
										}else
											if(t == 3){
												countM1 = 0;
												actionTU = 0;
												tickTimeM1 = 0;
												bEnemy[j] = null;
												if(Settings.soundEnabled)
													Assets.buzz_enemy.play(1);
											}
								}
							}else
								if(bTemp.type == 4){
									if(((tUser.y <= y && tUser.y + 2 >= y) || (tUser.y <= y + 0.5 && tUser.y + 2 >= y + 0.5)) && (x + 0.5 < tUser.x + 2 && x + 0.5 > tUser.x)){
										int t = tUser.tankBuzz();
										if(t == 1){
											bTemp.buzzStyle = 5;
											bTemp.buzz = true;
										}else
											if(t == 2){
												bTemp.buzzStyle = 5;
												bTemp.buzz = true;
											}else
												if(t == 3){
													countM1 = 0;
													actionTU = 0;
													tickTimeM1 = 0;
													bEnemy[j] = null;
													if(Settings.soundEnabled)
														Assets.buzz_enemy.play(1);
												}
									}
								}
				}

				//check with other Shot
				for(int i = 0; i < 2; i++){
					Bullet bU = bUser[i];
					if(bU != null && !bU.buzz){
						double xb = bU.x;
						double yb = bU.y;
						// Same corner test as in updateUShot, with this enemy bullet as the moving
						// box.
						if((xb <= x && x <= xb + 0.5) && (yb <= y && y <= yb + 0.5)
						|| (xb <= x + 0.5 && x + 0.5 <= xb + 0.5) && (yb <= y && y <= yb + 0.5)
						|| (xb <= x && x <= xb + 0.5) && (yb <= y + 0.5 && y + 0.5 <= yb + 0.5)
						|| (xb <= x + 0.5 && x + 0.5 <= xb + 0.5) && (yb <= y + 0.5 && y + 0.5 <= yb + 0.5)){
							bUser[i] = null;
							bEnemy[j] = null;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Spends one life. With lives left, a new TankUser at 8, 24 gets life - 1 and the move queue
	 * is cleared. With none left (life 0 becomes -1), gameOver is set and win is cleared.
	 */
	public void makeTUser(){
		int life = tUser.life - 1;
		if(life < 0){
			actionTU = 0;
			countM1 = 0;
			gameOver = true;
			win = false;
		}else{
			countM1 = 0;
			actionTU = 0;
			tickTimeM1 = 0;
			tUser = new TankUser(8,24);
			tUser.life = life;
		}
	}
	
	/**
	 * Drops a bonus of random type 0 to 7 at a random cell from 3 to 22 on both axes. The position
	 * is redrawn until the item's 2x2 box touches neither the player nor any spawned, non-buzzing
	 * enemy. Any item already present is replaced.
	 */
	private void makeItem(){
		int xx, yy, type = random.nextInt(8);
		boolean flag;
		do{
			flag = true;
			xx = random.nextInt(20) + 3;
			yy = random.nextInt(20) + 3;
			double xb = xx;
			double yb = yy;
			if(tUser != null){
				double x = tUser.x;
				double y = tUser.y;
				if((xb <= x && x < xb + 2) && (yb <= y && y < yb + 2)
				|| (xb < x + 2 && x + 2 <= xb + 2) && (yb <= y && y < yb + 2)
				|| (xb <= x && x < xb + 2) && (yb < y + 2 && y + 2 <= yb + 2)
				|| (xb < x + 2 && x + 2 <= xb + 2) && (yb < y + 2 && y + 2 <= yb + 2)){
					flag = false;
					// continue in a do-while jumps to the condition; flag is false, so a new
					// position is drawn.
					continue;
				}
			}
			for(int i = 0; i < 4; i++){
				TankEnemy tEne = tEnemy[i];
				if(tEne != null && tEne.start == 0 && tEne.buzz == 0){
					double xE = tEne.x;
					double yE = tEne.y;
					if((xb <= xE && xE < xb + 2) && (yb <= yE && yE < yb + 2) 
					|| (xb < xE + 2 && xE + 2 <= xb + 2) && (yb <= yE && yE < yb + 2)
					|| (xb <= xE && xE < xb + 2) && (yb < yE + 2 && yE + 2 <= yb + 2)
					|| (xb < xE + 2 && xE + 2 <= xb + 2) && (yb < yE + 2 && yE + 2 <= yb + 2)){
						flag = false;
						break;
					}
				}
			}
		}while(!flag);
		itemBonus = new Item(type, xx, yy);
		itemBonus.count = 3;
		if(Settings.soundEnabled)
			Assets.show_bonus.play(1);
	}
	
	/**
	 * Picks a new direction for a blocked enemy. Level 0 draws 1 to 4 evenly. Level 1 draws r from
	 * 0 to 7: up 1/8, left 2/8, right 2/8, down 3/8. Higher levels draw from 0 to 11: up 1/12,
	 * left 3/12, right 3/12, down 5/12.
	 */
	private int randomMove(){
		int mo = 0;
		if (level_game == 0) {
			mo = random.nextInt(4) + 1;
		}else if (level_game  == 1) {
			int r = random.nextInt(8);
			if (r == 0) {
				mo = 1;
			}else if (r == 1 || r == 2) {
				mo = 2;
			}else if (r == 3 || r == 4) {
				mo = 4;
			}else {
				mo = 3;
			}
		}else {
			int r = random.nextInt(12);
			if (r == 0) {
				mo = 1;
			}else if (r == 1 || r == 2 || r == 3) {
				mo = 2;
			}else if (r == 4 || r == 5 || r == 6) {
				mo = 4;
			}else {
				mo = 3;
			}
		}
		return mo;
	}
	
	/**
	 * Adds 100, 200, 300 or 400 for typeTank 0 to 3 and counts the kill in tankStt. typeTank 4
	 * adds 500 without a count, and any other value adds nothing.
	 */
	private void countScore(TankEnemy tEne){
		if(tEne.typeTank == 0){
			score += 100;
			tankStt[0]++;
		}
		else 
			if(tEne.typeTank == 1){
				score += 200;
				tankStt[1]++;
			}
			else 
				if(tEne.typeTank == 2){
					score += 300;
					tankStt[2]++;
				}
				else 
					if(tEne.typeTank == 3){
						score += 400;
						tankStt[3]++;
					}
					else 
						if(tEne.typeTank == 4){
							score += 500;
						}
	}

}
