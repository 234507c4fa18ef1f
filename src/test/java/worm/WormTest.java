package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/**
 * The worm's rules on a level 1 board as the game sets it up: the head alone in the middle,
 * heading left. The game loop waits paused while the test moves the worm step by step, or runs it
 * when the test presses keys.
 */
public class WormTest extends GameTest {

    static final int UP = 0, RIGHT = 1, DOWN = 2;

    int x, y;

    @Before
    public void newBoard() {
        new Playground(1, Playground.g);
        x = Playground.WIDTH / 2;
        y = Playground.HEIGHT / 2;
    }

    int step() {
        int element = Snake.worm.checkNextFieldAndMove();
        Playground.update();
        return element;
    }

    @Test
    public void movesOneCellAStepGrowsToItsLengthAndEats() {
        assertEquals(Playground.NONE, step());
        assertEquals(Playground.WORM, at(x - 1, y));
        assertEquals(2, count(Playground.WORM));

        put(x - 2, y, Playground.FOOD);
        assertEquals(Playground.FOOD, step());
        assertEquals(Playground.WORM, at(x - 2, y));
        assertEquals(0, count(Playground.FOOD));

        // Grows out to its starting length, then keeps it.
        for (int i = 0; i < 18; i++)
            assertEquals(Playground.NONE, step());
        Snake.worm.changeDirectionTo(1);
        for (int i = 0; i < 20; i++)
            assertEquals(Playground.NONE, step());
        assertEquals(Snake.INITIAL_LENGTH, count(Playground.WORM));
        assertEquals(Playground.NONE, at(x, y));

        Snake.worm.grow(2);
        for (int i = 0; i < 3; i++)
            step();
        assertEquals(Snake.INITIAL_LENGTH + 2, count(Playground.WORM));
    }

    static Point head() {
        return (Point) Snake.worm.cells.lastElement();
    }

    static boolean headingTo(int dx, int dy) {
        Point neck = (Point) Snake.worm.cells.elementAt(Snake.worm.cells.size() - 2);
        return head().x - neck.x == dx && head().y - neck.y == dy;
    }

    /**
     * A key on the paused game resumes it and steers, but never straight back; once the worm has
     * gone at least the given cells and its last step went the chosen way, 5 pauses it again.
     */
    void steer(int keyCode, int dx, int dy, int cells) {
        Point from = head();
        Snake.canvas.keyPressed(keyCode);
        waitFor("steps the chosen way", () -> Math.abs(head().x - from.x) + Math.abs(head().y - from.y) >= cells
                && Snake.mayChangeDirection && headingTo(dx, dy));
        Snake.canvas.keyPressed('5');
        sleep(300);
        assertEquals(Snake.PAUSED, Snake.state);
        Point to = head();
        sleep(300);
        assertSame(to, head());
        assertTrue(headingTo(dx, dy));
    }

    @Test
    public void keysStartSteerTurnAndPauseTheGame() {
        steer('5', -1, 0, 1);
        steer('6', -1, 0, 1);
        steer('2', 0, -1, 1);
        steer('1', -1, 0, 1);
        steer('3', 0, -1, 1);
        steer('4', -1, 0, 1);
        steer(Snake.canvas.getKeyCode(Canvas.UP), 0, -1, 1);
        steer('6', 1, 0, 5);
        steer('8', 0, 1, 1);
    }

    @Test
    public void stopsAtAWallAndAtItsOwnBody() {
        for (int i = 1; i < x; i++)
            assertEquals(Playground.NONE, step());
        String before = Arrays.deepToString(Playground.field);
        assertEquals(Playground.BRICK, step());
        assertEquals(before, Arrays.deepToString(Playground.field));

        Snake.worm.changeDirection(UP);
        step();
        Snake.worm.changeDirection(RIGHT);
        step();
        Snake.worm.changeDirection(DOWN);
        before = Arrays.deepToString(Playground.field);
        assertEquals(Playground.WORM, step());
        assertEquals(before, Arrays.deepToString(Playground.field));
    }
}
