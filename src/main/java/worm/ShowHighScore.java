package worm;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shows the stored high score and its holder.
 */

class ShowHighScore
    extends Form
    implements CommandListener, Backable {

  private final String score;
  private final Command cmdSend, cmdOk;
  private Backable back;
  private Display display;
  private GameOver showgameover;
  private final Snake snake;

  /**
   * Construct the high score form.
   * It contains the stored high score and the name of its holder.
   * The Form will be displayed by a call of shows.
   *
   * @param midlet Parent midlet that called this
   */

  public ShowHighScore(Snake midlet) {
    super(WormText.getText(WormText.LANGUAGE, WormText.HIGH_SCORE));
    snake = midlet;
    score = new StringBuffer()
        .append(WormText.getText(WormText.LANGUAGE, WormText.SCORE))
        .append(" ")
        .append(Integer.toString(snake.scoreval))
        .append("\n")
        .append(WormText.getText(WormText.LANGUAGE, WormText.NAME))
        .append(snake.nameval)
        .toString();
    cmdSend = new Command("SMS",
                          Command.SCREEN, 0);
    cmdOk = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_OK),
                        Command.OK, 1);
    append(score);

    addCommand(cmdSend);
    addCommand(cmdOk);
  }

  /**
   * Show the high score form.
   * @param disp Display object to be used for the Display call.
   * @param back Backable form from which this was called.
   */
  public void shows(Display disp, Backable back) {
    display = disp;
    this.back = back;
    shows();
  }

  public void shows() {
    display.setCurrent(this);
    setCommandListener(this);
  }

  public void commandAction(Command c, Displayable s) {
    if (c == cmdOk) {
      if (Snake.newHighScore) {
        Snake.newHighScore = false;
        showgameover = new GameOver(snake);
        showgameover.shows(display, this);
      } else {
        back.shows();
      }
    }

    if (c == cmdSend) {
      (new ShowSMSEdit()).shows(display, this);
    }
  }
}
