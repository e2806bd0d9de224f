/*
 * Creates sounds from asset files. The constructor points the activity's volume keys at the music
 * stream and makes one SoundPool of up to 20 streams; newSound loads each file into that pool and
 * wraps the returned id.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    /**
     * Throws a RuntimeException when the asset can't be opened.
     */
    @Override
    public Sound newSound(String filename) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            // SoundPool loads asynchronously, so the id comes back before the sample is ready to
            // play.
            int soundId = soundPool.load(assetDescriptor, 0);
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'");
        }
    }
}
