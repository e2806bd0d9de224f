/*
 * After a stage ends, this screen records the stage score through Settings, registers the next map
 * through Settings.addMap on a win, and then counts up the kills for each enemy type before
 * showing the buttons. present moves the tally forward every 0.15 s using next and count, and
 * update accepts button presses only once next reaches 4. Pressing next sets nextPressed, which
 * makes present run a closing-curtain animation instead. Once the curtain closes and two more
 * seconds pass, present sets start, and the following update swaps in a GameScreen for the next
 * map with the same world.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

import java.util.List;

public class StatisticScreen extends Screen {
	/**
	 * Once this is true, the button branches in update stop responding, and present draws the
	 * stage transition instead of the statistics.
	 */
	boolean nextPressed = false;

	int mapLevel;
	World world;
	boolean start = false;
	/**
	 * tickSave times how long the save message stays up, cSave keeps that message visible, and
	 * save holds what Settings.saveGame returned.
	 */
	float tickSave = 0;
	boolean cSave = false;
	boolean save = false;
	/**
	 * Pressed-button highlight: 0 none, 1 next, 2 home, 3 save; present uses it to pick which
	 * clicked image to draw.
	 */
	int btn = 0;
	int level_game, old_score;
	float tickCount = 0;
	float tickStart = 0;
	float tickNewScore = 0;
	/**
	 * next is the index (0 to 3) of the tank type being tallied, and 4 once all are done; count is
	 * the value shown for that type so far.
	 */
	int count = 0;
	int next = 0;
	/**
	 * Asks present to play a sound once; the tally step sets it when count grows, and the curtain
	 * sets it on every frame.
	 */
	boolean check = false;

	/**
	 * Curtain state: each frame srcY drops by 5 and srcHeight grows by 5, starting at 320 and 0,
	 * until srcY reaches 160 after 32 frames.
	 */
	int srcY = 320;
	int srcHeight = 0;

	public StatisticScreen(Game game, int map, World worldTemp) {
		super(game);
		game.hideAd();
		this.mapLevel = map;
		this.world = worldTemp;
		this.level_game = world.level_game;
		// Read before addScore runs, so that present can still tell whether world.score beat the
		// earlier record.
		old_score = Settings.highscores[world.level_game];
		Settings.addScore(world.level_game, world.score);
		if (world.win)
			Settings.addMap(mapLevel + 1, level_game);
		AndroidGame.showStat = true;
	}

	@Override
	public void update(float deltaTime) {

		Graphics g = game.getGraphics();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// Every event in the bottom strip (y > 268) sets the highlight: right of x 410 is
			// next, the centre 50 px is home, and the left 100 px is save. Any other touch clears
			// it.
			if (event.x > 410 && event.y > 268) {
				if (world.win && !nextPressed && next == 4)
					btn = 1;
			} else if (event.x > g.getWidth() / 2 - 25
					&& event.x < g.getWidth() / 2 + 25 && event.y > 268) {
				if (next == 4 && !nextPressed)
					btn = 2;
			} else if (event.x > 0 && event.x < 100 && event.y > 268) {
				if (next == 4 && !nextPressed && world.win && mapLevel + 1 <= Assets.map.length)
					btn = 3;
			} else
				btn = 0;

			// Only a touch-up acts, and only if it lands on the same areas under the same
			// conditions as the highlight.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				this.btn = 0;
				if (event.x > 410 && event.y > 268) {
					if (world.win && !nextPressed && next == 4) {
						// If there is no later map, next opens AboutScreen instead of continuing.
						if (mapLevel + 1 <= Assets.map.length) {
							if (Settings.soundEnabled)
								Assets.click.play(1);
							if (Settings.vibrateEnabled)
								game.vibrate(50);
							nextPressed = true;
							return;
						} else {
							if (Settings.soundEnabled)
								Assets.click.play(1);
							if (Settings.vibrateEnabled)
								game.vibrate(50);
							game.setScreen(new AboutScreen(game), true);
							return;
						}
					}
				} else if (event.x > g.getWidth() / 2 - 25
						&& event.x < g.getWidth() / 2 + 25 && event.y > 268) {
					if (next == 4 && !nextPressed) {
						if (Settings.soundEnabled)
							Assets.click.play(1);
						if (Settings.vibrateEnabled)
							game.vibrate(50);
						game.setScreen(new MainMenuScreen(game), true);
						return;
					}
				} else if (event.x > 0 && event.x < 100 && event.y > 268) {
					if (next == 4 && !nextPressed && world.win && mapLevel + 1 <= Assets.map.length) {
						if (Settings.soundEnabled)
							Assets.click.play(1);
						if (Settings.vibrateEnabled)
							game.vibrate(50);
						// The result is shown by present for about 0.8 s.
						save = Settings.saveGame(game.getFileIO(), world);
						tickSave = 0;
						cSave = true;
						return;
					}
				}
			}
		}
		// present sets start only after the transition, so the next map begins after the curtain
		// and pause.
		if (start) {
			game.setScreen(new GameScreen(game, mapLevel + 1, world), false);
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		if (!nextPressed) {
			g.drawPixmap(Assets.statisticscreen, 0, 0);
			drawHighScore();
			drawStage();
			drawMyScore();
			tickCount += deltaTime;

			// Types already finished show their final tally. Points are 100, 200, 300 or 400 per
			// kill for indices 0 to 3, so tankStt[1] = 3 shows 3 and 600.
			for (int i = 0; i < next; i++) {
				if (i == 0) {
					drawScore(world.tankStt[i], 166, 139);
					drawScore(world.tankStt[i] * 100, 68, 139);
				} else if (i == 1) {
					drawScore(world.tankStt[i], 166, 187);
					drawScore(world.tankStt[i] * 200, 68, 187);
				} else if (i == 2) {
					drawScore(world.tankStt[i], 390, 139);
					drawScore(world.tankStt[i] * 300, 292, 139);
				} else if (i == 3) {
					drawScore(world.tankStt[i], 390, 187);
					drawScore(world.tankStt[i] * 400, 292, 187);
				}
			}

			if (next == 0) {
				drawScore(count, 166, 139);
				drawScore(count * 100, 68, 139);
			} else if (next == 1) {
				drawScore(count, 166, 187);
				drawScore(count * 200, 68, 187);
			} else if (next == 2) {
				drawScore(count, 390, 139);
				drawScore(count * 300, 292, 139);
			} else if (next == 3) {
				drawScore(count, 390, 187);
				drawScore(count * 400, 292, 187);
			} else if (next == 4) {
				// Total kills across the four types.
				drawScore(world.tankStt[0] + world.tankStt[1]
						+ world.tankStt[2] + world.tankStt[3], 166, 233);
				g.drawPixmap(Assets.btn_home, g.getWidth() / 2 - 25, 268);
				if (world.win) {
					g.drawPixmap(Assets.btn_next, 410, 272);
					if (mapLevel + 1 <= Assets.map.length)
						g.drawPixmap(Assets.btn_save, 0, 275);
				}
				if (btn == 1)
					g.drawPixmap(Assets.btn_sst_clicked, 410, 268, 0, 0, 56, 51);
				else if (btn == 2)
					g.drawPixmap(Assets.btn_sst_clicked, g.getWidth() / 2 - 25,
							268, 55, 0, 51, 51);
				else if (btn == 3)
					g.drawPixmap(Assets.btn_save_clicked, 4, 284);
			}
			if (check && Settings.soundEnabled) {
				Assets.statistic.play(1);
				check = false;
			}

			// This runs at most once per frame because tickCount is reset. Each step either raises
			// count or, once count equals tankStt[next], moves on. With tankStt[0] = 2 that takes
			// three steps; a type with zero kills still takes one.
			while (tickCount > 0.15f) {
				tickCount = 0;
				if (next < 4) {
					if (count == world.tankStt[next]) {
						count = 0;
						next++;
					} else {
						count++;
						check = true;
					}
				}
			}
			// Blinks: the banner is drawn while tickNewScore is between 0.2 and 0.4 s, then the
			// timer restarts.
			if (old_score < world.score) {
				tickNewScore += deltaTime;
				if (tickNewScore > 0.2f)
					g.drawPixmap(Assets.new_hscore, 94, 15);
				if (tickNewScore > 0.4f) {
					tickNewScore = 0;
				}
			}
			// level_game picks a 97-px-wide frame from the sprite strip.
			g.drawPixmap(Assets.level_game, 26, 48, (level_game) * 97, 0, 97,
					16);
			
			if(cSave){
				tickSave += deltaTime;
				// Success and failure draw different slices of the messenger strip, 80 and 160 px
				// wide.
				if(save)
					g.drawPixmap(Assets.messenger, 200, 148, 354, 0, 80, 16);
					else 
					g.drawPixmap(Assets.messenger, 160, 148, 195, 0, 160, 16);
				while(tickSave > 0.8f){
					tickSave = 0;
					cSave = false;
				}
		} 
	} else {
		g.drawPixmap(Assets.background, 0, 0);
		// Reveals the stage image from the top and bottom edges at the same time until the two
		// strips meet at y 160.
		if (srcY > 160) {
			check = true;
			srcY -= 5;
			srcHeight += 5;
			g.drawPixmap(Assets.stage, 0, 0, 0, 0, 480, srcHeight);
			g.drawPixmap(Assets.stage, 0, srcY, 0, srcY, 480, srcHeight);
		} else {
			// check was left true by the curtain, so the start sound plays once.
			if (check && Settings.soundEnabled) {
				Assets.startgame.play(1);
				check = false;
			}
			g.drawPixmap(Assets.stage, 0, 0);
			drawNextMap(mapLevel + 1);
			tickStart += deltaTime;
			while (tickStart > 2) {
				tickStart = 0;
				start = true;
			}
		}
	}
}


/**
 * Draws the map number as two or three digits, adding a leading zero for single digits: map 7
 * draws 0 at x 273 and 7 at x 289. Numbers with more digits draw nothing.
 */
private void drawNextMap(int map) {
		Graphics g = game.getGraphics();
		String mnum = "" + map;
		if (mnum.length() == 1) {
			g.drawPixmap(Assets.number_black, 273, 148, 0, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 289, 148, (mnum.charAt(0) - '0')
					* 16, 0, 16, 16);
		} else if (mnum.length() == 2) {
			g.drawPixmap(Assets.number_black, 273, 148, (mnum.charAt(0) - '0')
					* 16, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 289, 148, (mnum.charAt(1) - '0')
					* 16, 0, 16, 16);
		} else if (mnum.length() == 3) {
			g.drawPixmap(Assets.number_black, 257, 148, (mnum.charAt(0) - '0')
					* 16, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 273, 148, (mnum.charAt(1) - '0')
					* 16, 0, 16, 16);
			g.drawPixmap(Assets.number_black, 289, 148, (mnum.charAt(2) - '0')
					* 16, 0, 16, 16);
		}
	}

	/**
	 * Right-aligned: the last digit sits at x and each earlier digit 16 px to its left. 600 at x
	 * 68 puts the digits 0, 0 and 6 at 68, 52 and 36. The source offset is the digit times 16.
	 */
	private void drawScore(int c, int x, int y) {
		Graphics g = game.getGraphics();
		String mnum = c + "";
		int j = 0;
		for (int i = mnum.length() - 1; i >= 0; i--) {
			g.drawPixmap(Assets.number_white, x - j * 16, y,
					(mnum.charAt(i) - '0') * 16, 0, 16, 16);
			j++;
		}
	}

	/**
	 * Left-aligned digits starting at x 289, read from the high score of this level.
	 */
	private void drawHighScore() {
		Graphics g = game.getGraphics();
		String mnum = Settings.highscores[level_game] + "";
		for (int i = 0; i < mnum.length(); i++)
			g.drawPixmap(Assets.number_yellow, 16 * i + 289, 16,
					(mnum.charAt(i) - '0') * 16, 0, 16, 16);
	}

	private void drawStage() {
		Graphics g = game.getGraphics();
		String mnum = mapLevel + "";
		for (int i = 0; i < mnum.length(); i++)
			g.drawPixmap(Assets.number_white, 16 * i + 289, 48,
					(mnum.charAt(i) - '0') * 16, 0, 16, 16);
	}

	private void drawMyScore() {
		Graphics g = game.getGraphics();
		String mnum = world.score + "";
		for (int i = 0; i < mnum.length(); i++)
			g.drawPixmap(Assets.number_yellow, 16 * i + 178, 92,
					(mnum.charAt(i) - '0') * 16, 0, 16, 16);
	}

	@Override
	public void pause() {
		// Settings are written out whenever the screen pauses.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
