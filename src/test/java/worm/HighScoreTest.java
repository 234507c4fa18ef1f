/*
 * Plays two games that each score 1, above the stored score. The first leaves the new high score
 * unnamed; the second saves the name ABC, which the record store then gives back.
 */
package worm;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class HighScoreTest extends GameTest {

    /** Eats one food item, for a score of 1, and loses all lives. */
    static void scoreOneAndLose() {
        int x = Playground.WIDTH / 2, y = Playground.HEIGHT / 2;
        waitForBoard();
        // Food one cell left of the head with an obstacle behind it: the worm eats it for a score
        // of 1, then hits the obstacle and loses its first life.
        put(x - 1, y, Playground.FOOD);
        put(x - 2, y, Playground.WORM);
        key(Canvas.LEFT);
        waitFor("a life lost", () -> Snake.lives == 4);
        for (int lives = 4; lives > 0; lives--)
            loseLife(x - 1, y, Canvas.LEFT);
    }

    @Test
    public void newHighScoreIsNamedSavedAndShown() {
        scoreOneAndLose();
        showing(RecordHighScore.class);
        choose("Back");
        showing(GameOver.class);
        choose("Play");
        // Without a saved name the next game's high score screen returns to the game.
        choose("High score");
        showing(ShowHighScore.class);
        choose("Ok");
        showing(SnakeCanvas.class);

        scoreOneAndLose();
        ((TextField) showing(RecordHighScore.class).get(1)).setString("ABC");
        choose("Save");
        assertEquals("Score: 1\nName: ABC", text(showing(ShowHighScore.class)));
        // Clearing both fields before reading the records shows that the values come from the
        // record store, not from memory.
        Snake.scoreval = 0;
        Snake.nameval = null;
        new InitGame(Snake.getInstance()).getRecords();
        assertEquals(1, Snake.scoreval);
        assertEquals("ABC", Snake.nameval);
        choose("Ok");
        showing(GameOver.class);
    }
}
