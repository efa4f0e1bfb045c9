package com.bribenia.heartvideo.video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The player's "position/duration" text. */
public class HeartVideoUtilTest {

    @Test
    public void minutesAndSeconds() {
        assertEquals("01:05/62:05", HeartVideoUtil.getTimeProgressFormat(65000, 3725000));
    }

    /** Under a second shows as 00:00 (leftover milliseconds drop); over an hour stays in minutes. */
    @Test
    public void edges() {
        assertEquals("00:00/00:59", HeartVideoUtil.getTimeProgressFormat(999, 59999));
        assertEquals("60:00/120:01", HeartVideoUtil.getTimeProgressFormat(3600000, 7201000));
    }
}
