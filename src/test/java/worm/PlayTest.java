package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest extends GameTest {

    @Test
    public void playsABoardThenLosesItsLivesAndEnds() {
        int x = Playground.WIDTH / 2, y = Playground.HEIGHT / 2, border = 2 * (Playground.WIDTH + Playground.HEIGHT) - 4;

        // Ten food items in a row ahead of the worm, eaten one a step, finish the first board.
        for (int i = 1; i <= 10; i++)
            put(x - i, y, Playground.FOOD);
        key(Canvas.LEFT);
        waitFor("the second board", () -> count(Playground.BRICK) > border);
        assertEquals(1 + 2 + 3 + 4 + 5 + 6 + 7 + 8 + 9 + 10, Snake.score);
        waitForBoard();
        assertEquals(Playground.BRICK, at(x, y));
        assertEquals(Playground.WORM, at(x, y / 2));

        // The worm heads right, one cell a step, into the wall; the status line is redrawn clean.
        Playground.g.fillRect(0, Snake.GAME_HEIGHT, Snake.GAME_WIDTH, 3);
        key(Canvas.RIGHT);
        assertMovesOneCellAStep(x, y / 2, 1);
        waitFor("a life lost", () -> Snake.lives == 4);
        waitForBoard();
        assertEquals(0xffffff, pixel(0, Snake.GAME_HEIGHT + 1));
        assertEquals(1, count(Playground.WORM));
        assertEquals(Playground.WORM, at(x, y / 2));
        assertEquals(Playground.BRICK, at(x, y));

        // A stored high score above this game's keeps Game over as the last screen.
        Snake.scoreval = 1000;
        for (int lives = 4; lives > 0; lives--)
            loseLife(x + 1, y / 2, Canvas.RIGHT);
        waitFor("Game over", () -> current() instanceof GameOver);
        assertTrue(Snake.gameOver);
    }
}
