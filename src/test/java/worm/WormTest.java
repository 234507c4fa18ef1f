package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
        int element = Snake.worm_2.checkNextFieldAndMove();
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
        Snake.worm_2.changeDirectionTo(1);
        for (int i = 0; i < 20; i++)
            assertEquals(Playground.NONE, step());
        assertEquals(Snake.INITIAL_LENGTH, count(Playground.WORM));
        assertEquals(Playground.NONE, at(x, y));

        Snake.worm_2.grow(2);
        for (int i = 0; i < 3; i++)
            step();
        assertEquals(Snake.INITIAL_LENGTH + 2, count(Playground.WORM));
    }

    /**
     * A key on the paused game resumes it and steers, but never straight back; after the worm has
     * gone some cells, the test pauses it again with 5.
     */
    void steer(int keyCode, int dx, int dy, int cells) {
        Point from = (Point) Snake.worm_2.cells.lastElement();
        Snake.canvas.keyPressed(keyCode);
        waitFor("the worm to move", () -> {
            Point head = (Point) Snake.worm_2.cells.lastElement();
            return Math.abs(head.x - from.x) + Math.abs(head.y - from.y) >= cells;
        });
        Snake.canvas.keyPressed('5');
        sleep(300);
        assertEquals(Snake.PAUSED, Snake.state);
        Point to = (Point) Snake.worm_2.cells.lastElement();
        int steps = Math.abs(to.x - from.x) + Math.abs(to.y - from.y);
        assertEquals(from.x + steps * dx, to.x);
        assertEquals(from.y + steps * dy, to.y);
        sleep(300);
        assertSame(to, Snake.worm_2.cells.lastElement());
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

        Snake.worm_2.changeDirection(UP);
        step();
        Snake.worm_2.changeDirection(RIGHT);
        step();
        Snake.worm_2.changeDirection(DOWN);
        before = Arrays.deepToString(Playground.field);
        assertEquals(Playground.WORM, step());
        assertEquals(before, Arrays.deepToString(Playground.field));
    }
}
