/*
 * Formats a playback position and a total length, both in milliseconds, as one "mm:ss/mm:ss"
 * string by splitting each into whole minutes and seconds first.
 */
package com.bribenia.heartvideo.video;

/**
 * 播放器工具类
 */
public class HeartVideoUtil {
    public static String getTimeProgressFormat(int currentPosition,
                                               int totalDuration) {
        int[] currentArray = getMinuteAndSecond(currentPosition);
        int[] totalArray = getMinuteAndSecond(totalDuration);
        String currentStr = String.format("%02d:%02d", currentArray[0],
                currentArray[1]);
        String totalStr = String.format("%02d:%02d", totalArray[0],
                totalArray[1]);
        return currentStr + "/" + totalStr;
    }

    /**
     * Truncates toward zero, so 125999 ms gives 125 s and then [2, 5]; minutes are not capped at
     * 59, so 3600000 ms prints as "60:00".
     */
    private static int[] getMinuteAndSecond(int millis) {
        int[] arr = new int[2];
        int totalSecond = millis / 1000;
        arr[0] = totalSecond / 60;
        arr[1] = totalSecond % 60;
        return arr;
    }
}
