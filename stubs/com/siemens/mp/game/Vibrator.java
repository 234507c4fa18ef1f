/*
 * Stand-in for the phone maker's vibrator, com.siemens.mp.game.Vibrator. There is no vibrator
 * here, so it prints what the phone would do. Only what the game uses.
 */
package com.siemens.mp.game;

public class Vibrator {
    public static void triggerVibrator(int duration) {
        System.out.println("Vibrator: vibrates for " + duration + " ms");
    }
}
