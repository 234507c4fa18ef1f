/*
 * The vibrator pulsed when the worm loses a life.
 */
package worm;

import com.siemens.mp.game.Vibrator;

/**
 * Vibrator used when a life is lost
 */
class DeadVibrator extends Vibrator {
}
