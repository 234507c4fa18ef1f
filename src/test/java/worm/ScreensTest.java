/*
 * Opens each menu screen from the running game and checks that it returns to the game canvas.
 * Hiding the canvas pauses the game, and showing it again repaints the whole board and status line
 * over what was drawn meanwhile. SMS sending fails without a number and prints the message when
 * there is one.
 */
package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Commands;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** The screens the menu opens during a game, each returning to it. */
public class ScreensTest extends GameTest {

    @Test
    public void hidingPausesTheGameAndShowingRedrawsAllOfIt() {
        // The key '0' resumes the paused board, so the pause checked below comes from hiding the
        // canvas.
        Snake.canvas.keyPressed('0');
        assertEquals(Snake.PLAY, Snake.state);
        choose("High score");
        showing(ShowHighScore.class);
        waitFor("the game to pause", () -> Snake.state == Snake.PAUSED);
        sleep(300);
        // What the other screen left on the display
        Playground.g.fillRect(0, 0, Snake.canvas.getWidth(), Snake.canvas.getHeight());

        choose("Ok");
        showing(SnakeCanvas.class);
        // The board's bottom-right pixel turning white marks the repaint. The loop then checks the
        // 3x3 pixel block of every free cell.
        waitFor("the board redrawn", () -> pixel(Snake.GAME_WIDTH - 1, Snake.canvas.getHeight() - 1) == 0xffffff);
        for (int x = 0; x < Playground.WIDTH; x++)
            for (int y = 0; y < Playground.HEIGHT; y++)
                if (at(x, y) == Playground.NONE)
                    for (int i = 0; i < 9; i++)
                        assertEquals(0xffffff, pixel(3 * x + i % 3, 3 * y + i / 3));
        // Row GAME_HEIGHT + 1 lies in the status line below the board, which must be white again
        // too.
        assertEquals(0xffffff, pixel(0, Snake.GAME_HEIGHT + 1));
        assertEquals(Snake.PAUSED, Snake.state);
    }

    @Test
    public void highScoreScreenShowsTheStoredScoreAndReturns() {
        choose("High score");
        assertEquals("Score: 0\nName: XXX", text(showing(ShowHighScore.class)));
        choose("Ok");
        showing(SnakeCanvas.class);
    }

    @Test
    public void sendsTheHighScoreBySms() {
        choose("High score");
        choose("SMS");
        Form sms = showing(ShowSMSEdit.class);
        ((TextField) sms.get(2)).setString("Beat this");
        // With no number filled in, sending fails and an alert reports it.
        Commands.choose(sms, "Send");
        assertEquals("Message not sent!", showing(Alert.class).getString());
        choose(Alert.DISMISS_COMMAND.getLabel());
        showing(ShowSMSEdit.class);

        ((TextField) sms.get(1)).setString("5550100");
        // The message is only printed, so stdout is captured to find the number and text in it.
        // Restoring it in finally keeps later output visible even if Send throws.
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(sent, true));
        try {
            Commands.choose(sms, "Send");
        } finally {
            System.setOut(out);
        }
        assertTrue(sent.toString(), sent.toString().contains("5550100"));
        assertTrue(sent.toString(), sent.toString().contains("New Worm high score\nBeat this\nName: XXX\nScore:0"));
        assertEquals("Message sent!", showing(Alert.class).getString());
        choose(Alert.DISMISS_COMMAND.getLabel());
        showing(ShowSMSEdit.class);
        choose("Back");
        showing(ShowHighScore.class);
        choose("Ok");
        showing(SnakeCanvas.class);
    }

    @Test
    public void infoReturnsToTheGame() {
        choose("Info");
        showing(ShowInfo.class);
        choose("Ok");
        showing(SnakeCanvas.class);
    }

    @Test
    public void helpReturnsToTheGame() {
        choose("Help");
        showing(ShowHelp.class);
        choose("Ok");
        showing(SnakeCanvas.class);
    }
}
