/*
 * Keeps the game's preferences and progress in static fields and writes them, along with an
 * in-progress game, to two files through FileIO. Each int is stored by convertType1 as a
 * 100-character digit block, and loadType1 reads one back, returning -1 when it cannot. The
 * settings file has four boolean lines and then one line of six blocks: mapMaxE, level, three high
 * scores and mapMaxN. The saved-game file has one line of nine blocks and then two boolean lines.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

public class Settings {
	public static boolean proVersion = false;
	public static boolean soundEnabled = true;
	public static boolean soundGame = true;
	public static boolean soundMove = true;
	public static boolean vibrateEnabled = true;
	public static int[] highscores = new int[3];
	public static int mapMaxE=1;
	public static int mapMaxN=1;
	public static int level=0;
	public static String version="1.3";

	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(".tank1990")));
			// Any exception, such as a missing file or a short line, is swallowed. Fields read
			// before it keep their new values and the rest keep their old ones.
			soundEnabled = Boolean.parseBoolean(in.readLine());
			soundGame = Boolean.parseBoolean(in.readLine());
			soundMove = Boolean.parseBoolean(in.readLine());
			vibrateEnabled = Boolean.parseBoolean(in.readLine());	
			String line=in.readLine();
			// Block n is read as substring(100n, 100n+99), which still holds every hidden position
			// up to 91.
			mapMaxE=loadType1(line.substring(0, 99));
			if(mapMaxE == -1)mapMaxE=1;
			level=loadType1(line.substring(100, 199));
			if(level == -1)level=0;		
			for (int i = 0; i < 3; i++){
				highscores[i] = loadType1(line.substring(100*(i+2), 100*(i+2) + 99));
				if(highscores[i] == -1)highscores[i] = 0;
			}
			mapMaxN=loadType1(line.substring(500, 599));
			if(mapMaxN == -1)mapMaxN=1;
			// Level 2 falls back to 0 unless proVersion is set.
			if(!proVersion&&level == 2)level=0;
		} catch (Exception e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
		}
	}

	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(".tank1990")));

			// The write order must match what load reads.
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
			out.write(Boolean.toString(soundGame));
			out.write("\n");
			out.write(Boolean.toString(soundMove));
			out.write("\n");
			out.write(Boolean.toString(vibrateEnabled));
			out.write("\n");
			out.write(convertType1(mapMaxE));
			out.write(convertType1(level));
			for (int i = 0; i < 3; i++)
				out.write(convertType1(highscores[i]));
			out.write(convertType1(mapMaxN));
			out.write("\n");
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Keeps the best score per slot; i must be 0 to 2.
	 */
	public static void addScore(int i, int score) {
		if (highscores[i] < score)
			highscores[i] = score;
	}
	/**
	 * Mode 0 raises mapMaxE and mode 1 raises mapMaxN; no mode lowers either, and other modes are
	 * ignored.
	 */
	public static void addMap(int i, int mode) {
		
		if (mode ==0){if (mapMaxE < i)
			mapMaxE = i;}else if (mode ==1){
				if (mapMaxN < i)
					mapMaxN = i;
			}
	}
	
	/**
	 * Returns null on any failure, including an emptied file, where readLine gives null. The first
	 * block is the map passed to the World constructor, and tankStt takes blocks 5 to 8.
	 */
	public static World loadGame(FileIO files) {
		BufferedReader in = null;
		World world = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(".savetank")));
			String line=in.readLine();
			world=new World(loadType1(line.substring(0, 99)));
			world.level_game =loadType1(line.substring(100, 199));
			world.score=loadType1(line.substring(200, 299));
			world.tUser.life=loadType1(line.substring(300,399));
			world.tUser.type=loadType1(line.substring(400, 499));
			for (int i = 0; i < 4; i++)
				world.tankStt[i]=loadType1(line.substring(100*(i+5), 100*(i+5) + 99));
			world.tUser.ship = Boolean.parseBoolean(in.readLine());
			world.win = Boolean.parseBoolean(in.readLine());
			in.close();
		} catch (Exception e) {
			world = null;
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
		return world;
	}

	public static boolean saveGame(FileIO files,World world) {
		  // Becomes false only when an IOException is thrown.
		  boolean saved=   true;
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(".savetank")));
			out.write(convertType1(world.map));
			out.write(convertType1(world.level_game));
			out.write(convertType1(world.score));
			out.write(convertType1(world.tUser.life));
			out.write(convertType1(world.tUser.type));
			for (int i = 0; i < 4; i++)
				out.write(convertType1(world.tankStt[i]));
			out.write("\n");
			out.write(Boolean.toString(world.tUser.ship));
			out.write("\n");
			out.write(Boolean.toString(world.win));
			out.write("\n");
			out.close();
		} catch (IOException e) {
				saved=  false;
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
		
		return saved;
	}
	/**
	 * Writes an empty saved-game file, so a later loadGame returns null.
	 */
	public static void delete(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(".savetank")));
			out.write("");
			out.close();
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	// Pads the value to ten digits and hides them at fixed positions among 100 random digits.
	private static String convertType1(int i){
		Random r = new Random();
		  
		String value=String.valueOf(i);
		int t= value.length();
		// Pads with leading zeros to ten digits, for example 42 becomes "0000000042".
		for(int j=0;j< (10-t);j++)
			value="0"+value;
		String result="";
		int k=0;
		for(int j=0;j< 100;j++){
			// k moves forward once at each of the ten listed positions, so the ten digits are used
			// in order.
			if(j==5||j==8||j==16||j==20||j==32||j==48||j==56||j==68||j==76||j==91){
				// Subtracting 48 turns the digit character into its value, which is then appended.
				result+=(int)(value.charAt(k)-48);
				k++;
			}
			else result+=r.nextInt(10);
		}
		return result;
	}
	/**
	 * Reads the digits at the same ten positions and parses them: the block written for 42 gives
	 * "0000000042", which is 42. A string that is too short or not digits gives -1.
	 */
	private static int loadType1(String value){
		String s="";
		int result=-1;
		try{
			s+=(int)(value.charAt(5)-48);
			s+=(int)(value.charAt(8)-48);
			s+=(int)(value.charAt(16)-48);
			s+=(int)(value.charAt(20)-48);
			s+=(int)(value.charAt(32)-48);
			s+=(int)(value.charAt(48)-48);
			s+=(int)(value.charAt(56)-48);
			s+=(int)(value.charAt(68)-48);
			s+=(int)(value.charAt(76)-48);
			s+=(int)(value.charAt(91)-48);
			result=Integer.parseInt(s);
		}catch(Exception e){
		}
		return result;
	}
}
