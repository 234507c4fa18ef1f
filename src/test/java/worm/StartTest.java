/*
 * Checks the first board once the title has passed: records read with their defaults, the phone's
 * language chosen, a brick border, the worm's head alone in the middle, one food item, paused,
 * score 0, five lives and English labels.
 */
package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Commands;

import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void startsOnThePausedFirstBoardAfterTheTitle() {
        // The title stays at least 3.5 s, counted from when startMidlet launched the emulator.
        assertTrue(System.currentTimeMillis() - startedAt >= 3500);
        assertNotNull(WormBitmapData.wormBitmap);
        assertEquals(0, Snake.scoreval);
        assertEquals("XXX", Snake.nameval);
        assertEquals(WormText.getPhoneLanguage(), WormText.LANGUAGE);

        int w = Playground.WIDTH, h = Playground.HEIGHT;
        for (int x = 0; x < w; x++) {
            assertEquals(Playground.BRICK, at(x, 0));
            assertEquals(Playground.BRICK, at(x, h - 1));
        }
        for (int y = 0; y < h; y++) {
            assertEquals(Playground.BRICK, at(0, y));
            assertEquals(Playground.BRICK, at(w - 1, y));
        }
        // 2 * (w + h) - 4 bricks means the border and nothing else, with each corner counted once.
        assertEquals(2 * (w + h) - 4, count(Playground.BRICK));
        assertEquals(Playground.WORM, at(w / 2, h / 2));
        assertEquals(1, count(Playground.WORM));
        assertEquals(1, count(Playground.FOOD));
        assertEquals(Snake.PAUSED, Snake.state);
        assertEquals(0, Snake.score);
        assertEquals(5, Snake.lives);
        assertEquals("Exit;High score;Back;Help;Info;Language;New game;", Commands.labels(Snake.canvas));
    }
}
