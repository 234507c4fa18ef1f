/*
 * Shows the end-of-game form with the final score and two commands, Play and Quit. The
 * two-argument shows stores the display and the caller, then makes the form current and listens
 * for commands. Quit shows a wait message, saves records if a language change is pending, and ends
 * the midlet. Play restarts through startApp. compareScore opens the name entry form when the new
 * score beats the stored one.
 */
package worm;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Screen;

/**
 *  Form that is displayed when game is over.
 */
class GameOver
    extends Form
    implements CommandListener {

  private final String gameover;
  private final Command playCommand, quitCommand;
  private Backable back;
  private Display display;
  private RecordHighScore recordnewscore;
  private int oldscore, newscore, appendindex;
  private final Snake snake;

  /**
   * Construct the Game Over form.
   *
   * @param midlet Parent midlet that called game over.
   */
  public GameOver(Snake midlet) {
    super("worm");
    snake = midlet;

    // The score is read once, here, so changes to snake.score after construction never appear on
    // this form.
    gameover = new StringBuffer().append("\n")
        .append(WormText.getText(WormText.LANGUAGE, WormText.GAME_OVER))
        .append("\n")
        .append("\n")
        .append(WormText.getText(WormText.LANGUAGE, WormText.FINAL_SCORE))
        .append(Integer.toString(snake.score))
        .toString();
    playCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_PLAY),
                              Command.SCREEN, 1);
    quitCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_QUIT),
                              Command.SCREEN, 1);
    // The item index is kept so Quit can delete exactly this text before adding its wait message.
    appendindex = append(gameover);
    addCommand(playCommand);
    addCommand(quitCommand);
  }

  /**
   * Brings up the game over screen.
   */
  public void shows(Display disp, Backable back) {
    display = disp;
    this.back = back;
    shows();
  }

  /**
   * Needs display already set by the two-argument shows, or setCurrent is called on null.
   */
  public void shows() {
    display.setCurrent(this);
    setCommandListener(this);
  }

  public void commandAction(Command c, Displayable s) {
    if (c == quitCommand) {

      setTitle("Exiting worm");
      delete(appendindex);
      append("\n     Please wait!");
      append("     Saving data");
      removeCommand(playCommand);
      removeCommand(quitCommand);
      if (snake.languagetosave) {
        snake.saveRecords();
      }
      snake.destroyApp(false);
    }

    if (c == playCommand) {
      snake.startApp();
    }
  }

  /**
   * Show the RecordHighScore form if new score is higher than old
   *
   */

  void compareScore(int oldscore0, int newscore0) {

    oldscore = oldscore0;
    newscore = newscore0;

    // The comparison is strict, so a score of 50 against a stored 50 does not open name entry.
    if (newscore > oldscore) {
      // While this flag is true, Snake.saveRecords writes the current score instead of the stored
      // scoreval.
      Snake.newHighScore = true;
      recordnewscore = new RecordHighScore(snake);
      snake.canvas.serviceRepaints();
      recordnewscore.shows();
    }
  }
}
