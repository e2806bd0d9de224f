/*
 * Loads every image, sound and map file the game uses into the static fields of Assets within one
 * update call. It then reads the saved settings and hands control to the main menu. Images come
 * from Graphics.newPixmap, sounds from Audio.newSound, and map text from FileIO.getMap. Because
 * all loading happens inside update, nothing is drawn while it runs, and present, pause, resume
 * and dispose are left empty.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Graphics.PixmapFormat;
import com.badlogic.androidgames.framework.Screen;

import java.io.IOException;

public class LoadingScreen extends Screen {
	public LoadingScreen(Game game) {
		super(game);
	}

	/**
	 * Does the whole load in a single frame. It ends by replacing this screen with the main menu,
	 * so the normal flow runs it only once. Each Assets field must be set here before any later
	 * screen draws or plays it.
	 */
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		FileIO f = game.getFileIO();

		// RGB565 stores no alpha channel and is used for full-screen opaque images such as
		// backgrounds and screen layouts. ARGB4444 keeps 4 bits of alpha for sprites and overlays
		// that need transparency.
		Assets.messenger = g.newPixmap("messenger.png",
				PixmapFormat.ARGB4444);
		Assets.stage = g.newPixmap("stage.png",
				PixmapFormat.ARGB4444);
		Assets.background = g.newPixmap("background.png",
				PixmapFormat.RGB565);
		Assets.logo = g.newPixmap("logo.png", PixmapFormat.ARGB4444);
		Assets.lock = g.newPixmap("lock.png", PixmapFormat.ARGB4444);
		Assets.ship = g.newPixmap("ship.png",
				PixmapFormat.ARGB4444);
		Assets.mainMenu = g.newPixmap("mainmenu.png",
				PixmapFormat.ARGB4444);
		Assets.gamescreen = g.newPixmap("gamescreen.png",PixmapFormat.RGB565);
		Assets.pausescreen = g.newPixmap("pausescreen.png",PixmapFormat.ARGB4444);
		Assets.statisticscreen = g.newPixmap("statisticscreen.png",PixmapFormat.RGB565);
		
		Assets.settingscreen = g.newPixmap("settingscreen.png",PixmapFormat.RGB565);
		Assets.highscorescreen = g.newPixmap("highscorescreen.png",PixmapFormat.RGB565);
		Assets.aboutscreen = g.newPixmap("aboutscreen.png",PixmapFormat.RGB565);		
		Assets.okscreen = g.newPixmap("okscreen.png",PixmapFormat.RGB565);
		Assets.sound_on = g.newPixmap("sound_on.png", PixmapFormat.ARGB4444);
		Assets.sound_off = g.newPixmap("sound_off.png", PixmapFormat.ARGB4444);
		
		Assets.appear = g.newPixmap("appear.png", PixmapFormat.ARGB4444);
		Assets.protect = g.newPixmap("protect.png", PixmapFormat.ARGB4444);
		Assets.brick1 = g.newPixmap("brick1.png", PixmapFormat.ARGB4444);
		Assets.brick2 = g.newPixmap("brick2.png", PixmapFormat.ARGB4444);
		Assets.grass = g.newPixmap("grass.png", PixmapFormat.ARGB4444);
		Assets.sand = g.newPixmap("sand.png", PixmapFormat.ARGB4444);
		Assets.stone = g.newPixmap("stone.png", PixmapFormat.ARGB4444);
		Assets.water1 = g.newPixmap("water1.png", PixmapFormat.ARGB4444);
		Assets.water2 = g.newPixmap("water2.png", PixmapFormat.ARGB4444);
		
		Assets.btn_save = g.newPixmap("btn_save.png",PixmapFormat.ARGB4444);
		// These three file names lack the btn_ prefix that their Assets fields carry, so a renamed
		// asset has to match the string here, not the field name.
		Assets.btn_back = g.newPixmap("back.png",PixmapFormat.ARGB4444);	
		Assets.btn_next = g.newPixmap("next.png",PixmapFormat.ARGB4444);
		Assets.btn_home = g.newPixmap("home.png",PixmapFormat.ARGB4444);
		Assets.btn_pause = g.newPixmap("btn_pause.png",PixmapFormat.ARGB4444);
		Assets.boss = g.newPixmap("boss.png",PixmapFormat.ARGB4444);
		
		Assets.btn_fire_clicked = g.newPixmap("buttonfire_click.png",
				PixmapFormat.ARGB4444);
		Assets.btn_nb_clicked = g.newPixmap("btn_nb_clicked.png",
				PixmapFormat.ARGB4444);
		Assets.btn_proversion_clicked = g.newPixmap("btn_proversion_clicked.png",
				PixmapFormat.ARGB4444);
		Assets.btn_save_clicked = g.newPixmap("btn_save_clicked.png",
				PixmapFormat.ARGB4444);
		Assets.btn_reset_clicked = g.newPixmap("btn_reset_clicked.png",
				PixmapFormat.ARGB4444);
		Assets.btn_sst_clicked = g.newPixmap("btn_sst_clicked.png",
				PixmapFormat.ARGB4444);
		
		Assets.btnfire = g.newPixmap("buttonfire.png", PixmapFormat.ARGB4444);
		Assets.btnnavi = g.newPixmap("navigate.png", PixmapFormat.ARGB4444);
		Assets.btn_checked = g.newPixmap("checked.png", PixmapFormat.ARGB4444);
		
		//new hscore
		Assets.new_hscore = g.newPixmap("new_hscore.png", PixmapFormat.ARGB4444);

		// tank user
		for (int i = 0; i < 3; i++) {
			// add appends, so the list index equals the file suffix only when the list starts
			// empty. For example, tank_0.png through tank_2.png land at indices 0 to 2.
			Assets.tankuser.add(g.newPixmap("tank_" + i + ".png",
					PixmapFormat.ARGB4444));
		}
		// tank enemy 1
		for (int i = 0; i < 4; i++) {
			// Each enemy type gets four frames, so enemy_1_0.png through enemy_1_3.png fill
			// indices 0 to 3 of tankenemy1. The same pattern holds for enemy types 2 to 5 below.
			Assets.tankenemy1.add(g.newPixmap("enemy_1_" + i + ".png",
					PixmapFormat.ARGB4444));
		}
		// tank enemy 2
		for (int i = 0; i < 4; i++) {
			Assets.tankenemy2.add(g.newPixmap("enemy_2_" + i + ".png",
					PixmapFormat.ARGB4444));
		}
		// tank enemy 3
		for (int i = 0; i < 4; i++) {
			Assets.tankenemy3.add(g.newPixmap("enemy_3_" + i + ".png",
					PixmapFormat.ARGB4444));
		}
		// tank enemy 4
		for (int i = 0; i < 4; i++) {
			Assets.tankenemy4.add(g.newPixmap("enemy_4_" + i + ".png",
					PixmapFormat.ARGB4444));
		}
		// tank enemy 5
		for (int i = 0; i < 4; i++) {
			Assets.tankenemy5.add(g.newPixmap("enemy_5_" + i + ".png",
					PixmapFormat.ARGB4444));
		}
		Assets.gameover = g.newPixmap("gameover.png", PixmapFormat.ARGB4444);
		Assets.black = g.newPixmap("black.png", PixmapFormat.ARGB4444);
		
		Assets.bullet_u = g.newPixmap("bullet_u.png", PixmapFormat.ARGB4444);
		Assets.bullet_d = g.newPixmap("bullet_d.png", PixmapFormat.ARGB4444);
		Assets.bullet_r = g.newPixmap("bullet_r.png", PixmapFormat.ARGB4444);
		Assets.bullet_l = g.newPixmap("bullet_l.png", PixmapFormat.ARGB4444);

		Assets.buzz_as1 = g.newPixmap("buzz_as1.png", PixmapFormat.ARGB4444);
		Assets.buzz_as2 = g.newPixmap("buzz_as2.png", PixmapFormat.ARGB4444);
		Assets.buzz_as3 = g.newPixmap("buzz_as3.png", PixmapFormat.ARGB4444);
		Assets.buzz_tb = g.newPixmap("buzz_tb.png", PixmapFormat.ARGB4444);
		
		
		Assets.choicemap = g.newPixmap("choicemapscreen.png", PixmapFormat.ARGB4444);
		Assets.number_black = g.newPixmap("number_black.png", PixmapFormat.ARGB4444);
		Assets.number_white = g.newPixmap("number_white.png", PixmapFormat.ARGB4444);
		Assets.number_yellow = g.newPixmap("number_yellow.png", PixmapFormat.ARGB4444);
		Assets.level_game = g.newPixmap("level_game.png", PixmapFormat.ARGB4444);
		Assets.score_all = g.newPixmap("score_all.png", PixmapFormat.ARGB4444);
		Assets.maplevel = g.newPixmap("maplevel.png", PixmapFormat.ARGB4444);
		Assets.ip = g.newPixmap("ip.png", PixmapFormat.ARGB4444);
		Assets.life = g.newPixmap("life.png", PixmapFormat.ARGB4444);
		Assets.enemy = g.newPixmap("enemy.png", PixmapFormat.ARGB4444);
		
		
		Assets.bonus_bomb = g.newPixmap("bonus_bomb.png", PixmapFormat.ARGB4444);
		Assets.bonus_clock = g.newPixmap("bonus_clock.png", PixmapFormat.ARGB4444);
		Assets.bonus_helmet = g.newPixmap("bonus_helmet.png", PixmapFormat.ARGB4444);
		Assets.bonus_pistol = g.newPixmap("bonus_pistol.png", PixmapFormat.ARGB4444);
		Assets.bonus_ship = g.newPixmap("bonus_ship.png", PixmapFormat.ARGB4444);
		Assets.bonus_spade = g.newPixmap("bonus_spade.png", PixmapFormat.ARGB4444);
		Assets.bonus_star = g.newPixmap("bonus_star.png", PixmapFormat.ARGB4444);
		Assets.bonus_tank = g.newPixmap("bonus_tank.png", PixmapFormat.ARGB4444);
		
		// Every clip, including the .mp3 and .wav files, is loaded through newSound rather than a
		// music API.
		Assets.click = game.getAudio().newSound("click.ogg");
		Assets.startgame = game.getAudio().newSound("startgame.ogg");
		Assets.shot = game.getAudio().newSound("shot.ogg");
		Assets.buzz_brick = game.getAudio().newSound("buzz_brick.ogg");
		Assets.buzz_steel = game.getAudio().newSound("buzz_steel.ogg");
		Assets.buzz_enemy = game.getAudio().newSound("buzz_enemy.ogg");
		Assets.buzz_boss = game.getAudio().newSound("buzz_boss.ogg");
		
		Assets.game = game.getAudio().newSound("game.mp3");
		Assets.move = game.getAudio().newSound("move.mp3");

		Assets.pause  = game.getAudio().newSound("pause.ogg");
		
		Assets.show_bonus  = game.getAudio().newSound("show_bonus.ogg");
		Assets.statistic  = game.getAudio().newSound("statistic.ogg");
		Assets.slippery  = game.getAudio().newSound("slippery.wav");
		Assets.eat_bonus  = game.getAudio().newSound("eat_bonus.ogg");
		
		// Sets the number of map files to read: 90 when Settings.proVersion is true, otherwise 30.
		int max = 0;
		if(Settings.proVersion)max = 90;
		else max = 30;
		try {
			// The array is created before the loop, so a failed read leaves the remaining slots
			// null instead of leaving Assets.map unset. For example, if map12.map throws, map[11]
			// through map[29] stay null in the 30-map case.
			Assets.map = new String[max];
			for (int i = 0; i < max; i++) {
				// Map file names are 1-based while array slots are 0-based: slot i holds "map" +
				// (i + 1) + ".map", so slot 0 is map1.map.
				Assets.map[i] = f.getMap("map" + (i + 1) + ".map");
			}
		} catch (IOException e) {
			// A read failure is only printed. Loading still goes on to the settings and the main
			// menu.
			e.printStackTrace();
		}
		// Settings are read only after all assets exist, right before the switch to the main menu.
		Settings.load(game.getFileIO());
		game.setScreen(new MainMenuScreen(game), true);
	}

	public void present(float deltaTime) {
		
	}

	public void pause() {
		
	}

	public void resume() {
		
	}

	public void dispose() {
		
	}
}
