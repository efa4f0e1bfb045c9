package com.peldevo.data.recovery.utils;

import cn.hutool.core.util.StrUtil;

/**
 * 线程工具
 */
public class ThreadUtils {

    /**
     * 停止点: called inside a worker loop. When the calling thread is the one named threadName and
     * has been interrupted (BaseActivity.stopThread, ThreadUtil.interrupt), it clears the flag and
     * throws, which unwinds the worker. Any other thread returns at once.
     */
    public static void stopThread(String threadName) throws InterruptedException {
        Thread current = Thread.currentThread();
        if (StrUtil.equals(threadName, current.getName()) && Thread.interrupted()) {
            throw new InterruptedException(threadName + " stopped");
        }
    }
}
