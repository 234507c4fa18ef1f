/*
 * Loses all five lives twice. After the first time, Game over shows a score of 0 and Play starts a
 * fresh game with five lives; after the second, Quit ends the MIDlet.
 */
package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameOverTest extends GameTest {

    static void loseAllLives() {
        // Each board gets an obstacle on the cell just left of the worm's head in the middle, and
        // each costs one life.
        for (int lives = 5; lives > 0; lives--)
            loseLife(Playground.WIDTH / 2 - 1, Playground.HEIGHT / 2, Canvas.LEFT);
    }

    @Test
    public void gameOverShowsTheScoreAndPlaysAgainOrQuits() {
        loseAllLives();
        assertEquals("\n     GAME OVER\n\nFinal score: 0", text(showing(GameOver.class)));
        choose("Play");
        waitForBoard();
        assertSame(Snake.canvas, current());
        assertEquals(5, Snake.lives);

        loseAllLives();
        choose("Quit");
        waitFor("the MIDlet to end", GameTest::ended);
    }
}
