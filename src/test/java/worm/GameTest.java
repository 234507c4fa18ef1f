package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Commands;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;

/**
 * Starts the MIDlet in the emulator's headless host, as the phone does, once for each test class
 * (each runs in a JVM of its own), and plays it as a user would.
 */
public abstract class GameTest {

    static long startedAt;

    @BeforeClass
    public static void startMidlet() {
        startedAt = System.currentTimeMillis();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "worm.Snake"});
        waitForBoard();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a new board, paused until a key is pressed, with its food placed and drawn. */
    static void waitForBoard() {
        waitFor("a paused board", () -> Snake.state == Snake.PAUSED && count(Playground.FOOD) > 0);
        sleep(200);
    }

    static int count(int type) {
        int n = 0;
        for (int x = 0; x < Playground.WIDTH; x++)
            for (int y = 0; y < Playground.HEIGHT; y++)
                if (Playground.field[x][y] == type)
                    n++;
        return n;
    }

    static int at(int x, int y) {
        return Playground.field[x][y];
    }

    static void put(int x, int y, int type) {
        if (type == Playground.FOOD)
            Playground.setFood(new Point(x, y));
        else
            Playground.setWorm(new Point(x, y), type);
        Playground.update();
    }

    /** Waits for the running worm to grow to 5 cells, a row from (x, y) one cell a step the dx way. */
    static void assertMovesOneCellAStep(int x, int y, int dx) {
        waitFor("the worm to move", () -> count(Playground.WORM) >= 5);
        int length = count(Playground.WORM);
        for (int i = 0; i < length; i++)
            assertEquals(Playground.WORM, at(x + i * dx, y));
    }

    static void key(int gameAction) {
        Snake.canvas.keyPressed(Snake.canvas.getKeyCode(gameAction));
    }

    /** On a new board, puts an obstacle on the cell (x, y) ahead of the worm and lets it run. */
    static void loseLife(int x, int y, int gameAction) {
        waitForBoard();
        int lives = Snake.lives;
        put(x, y, Playground.WORM);
        key(gameAction);
        waitFor("a life lost", () -> Snake.lives == lives - 1);
    }

    static Displayable current() {
        return Snake.getInstance().display.getCurrent();
    }

    static <T> T showing(Class<T> screen) {
        waitFor(screen.getName(), () -> screen.isInstance(current()));
        return screen.cast(current());
    }

    static String text(Form form) {
        return ((StringItem) form.get(0)).getText();
    }

    static boolean ended() {
        return MIDletBridge.getCurrentMIDlet() != Snake.getInstance();
    }

    /** The colour of a pixel as the game drew it, without alpha. */
    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        ((J2SEDisplayGraphics) Playground.g).getImage().getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    static void choose(String label) {
        waitFor(label, () -> Commands.labels(current()).contains(label + ";"));
        Commands.choose(current(), label);
    }
}
