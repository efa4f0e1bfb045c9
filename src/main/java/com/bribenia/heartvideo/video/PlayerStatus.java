/*
 * Holds the player's int constants: playback states from -1 to 7, two display modes, then restart
 * and change-line states.
 */
package com.bribenia.heartvideo.video;

public @interface PlayerStatus {
    int STATE_IDLE = 0;
    int STATE_PREPARING = 1;
    int STATE_PREPARED = 2;
    int STATE_PLAYING = 3;
    int STATE_PAUSED = 4;
    int STATE_BUFFERING_PLAYING = 5;
    int STATE_BUFFERING_PAUSED = 6;
    int STATE_COMPLETED = 7;
    int STATE_ERROR = -1;

    /**
     * Numbering continues past the states, so no mode shares a value with a state.
     */
    int MODE_NORMAL = 8;
    int MODE_FULL_SCREEN = 9;

    int STATE_RESTART = 10;
    int STATE_CHANGE_LINE = 11;
}
