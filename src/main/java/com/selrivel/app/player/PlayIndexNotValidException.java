package com.selrivel.app.player;

/**
 * Thrown when a player is asked to play an index outside its playlist.
 */
public class PlayIndexNotValidException extends RuntimeException {
    public PlayIndexNotValidException(int index, int size) {
        super("Play index " + index + " is not valid for a playlist of " + size);
    }
}
