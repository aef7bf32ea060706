package com.selrivel.app;

import android.app.Application;

import com.selrivel.app.player.AudioBookPlayer;
import com.selrivel.app.player.GhessehPlayer;

/**
 * Holds the app's two players, each created on first use with the application context.
 */
public class BaseApplication extends Application {

    private GhessehPlayer ghessehPlayer;
    private AudioBookPlayer audioBookPlayer;

    public GhessehPlayer getGhessehPlayer() {
        if (ghessehPlayer == null) {
            ghessehPlayer = new GhessehPlayer(this);
        }
        return ghessehPlayer;
    }

    public AudioBookPlayer getAudioBookPlayer() {
        if (audioBookPlayer == null) {
            audioBookPlayer = new AudioBookPlayer(this);
        }
        return audioBookPlayer;
    }
}
