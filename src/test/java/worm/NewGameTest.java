/*
 * Chooses New game while the worm runs on a later board. Only one game thread must survive, and
 * the game restarts with five lives, a score of 0, the first board's walls and a worm that moves
 * normally.
 */
package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class NewGameTest extends GameTest {

    /**
     * Counts the threads whose stack is inside worm.Snake.run, that is, the game loops that are
     * running.
     */
    static int gameThreads() {
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack)
                if (frame.getClassName().equals("worm.Snake") && frame.getMethodName().equals("run"))
                    n++;
        return n;
    }

    @Test
    public void newGameDuringPlayReplacesTheRunningGame() {
        int x = Playground.WIDTH / 2, y = Playground.HEIGHT / 2;
        loseLife(x - 1, y, Canvas.LEFT);
        waitForBoard();
        key(Canvas.LEFT);

        choose("New game");
        waitFor("one game running", () -> gameThreads() == 1);
        waitForBoard();
        assertEquals(5, Snake.lives);
        assertEquals(0, Snake.score);
        // Only the border is brick: 2 * (WIDTH + HEIGHT) - 4 cells, with each corner counted once.
        assertEquals(2 * (Playground.WIDTH + Playground.HEIGHT) - 4, count(Playground.BRICK));
        assertEquals(Playground.WORM, at(x, y));

        key(Canvas.LEFT);
        assertMovesOneCellAStep(x, y, -1);
        assertEquals(1, gameThreads());
        assertSame(Snake.canvas, current());
    }
}
