/*
 * Static holders for the pixmaps, sounds and map data that all screens share, so any screen can
 * draw or play them without passing references. The single image and sound fields start as null
 * and the tank lists start empty. Screens read them directly (AboutScreen calls tankuser.get(0),
 * for example), so they must be filled before those screens run.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Sound;

import java.util.ArrayList;
import java.util.List;

public class Assets {
    public static Pixmap background, mainMenu, new_hscore, black, gameover, okscreen,
            logo, choicemap, gamescreen, aboutscreen, 
            pausescreen, settingscreen, statisticscreen, highscorescreen;
    public static Pixmap btn_next, btn_back, btn_home, btn_pause, btn_save_clicked,
            btn_save, btn_reset_clicked, btn_sst_clicked,
            btn_checked, btnnavi, btnfire, btn_nb_clicked, btn_fire_clicked,
            btn_proversion_clicked;
    public static Pixmap enemy, ip, life, bonus_pistol, bonus_star, bonus_bomb, bonus_spade,
            bonus_clock, bonus_tank, bonus_helmet, bonus_ship, boss, ship;
    public static Pixmap messenger, maplevel, stage, lock, appear, protect, level_game;
    public static Pixmap water1, water2, sand, grass, bullet_l, bullet_r, bullet_u, bullet_d,
    		stone, brick1, brick2;
    public static Pixmap buzz_as1, buzz_as2, buzz_as3, buzz_tb;
    public static Pixmap number_black, number_white, number_yellow, score_all;
    public static Pixmap sound_off, sound_on;
    /**
     * Each list holds sprite sheets for one kind of tank. AboutScreen reads entry 0 of tankuser.
     */
    public static List<Pixmap> 
    	tankuser = new ArrayList<Pixmap>(),
        tankenemy1 = new ArrayList<Pixmap>(),
        tankenemy2 = new ArrayList<Pixmap>(),
        tankenemy3 = new ArrayList<Pixmap>(),
        tankenemy4 = new ArrayList<Pixmap>(),
        tankenemy5 = new ArrayList<Pixmap>();
    
    public static Sound click, startgame, game, pause, 
    	buzz_enemy, buzz_boss, buzz_brick, buzz_steel,
    	statistic, shot, slippery, eat_bonus, show_bonus, move;

    
    /**
     * ChoiceMapScreen uses its length as the number of selectable maps and the wrap point for
     * stepping.
     */
    public static String map[];
}
