/*
 * Form that asks for a name for a new high score and shows the score being saved. Save stores the
 * typed name, writes the records and opens the high score form with this form as its back target.
 * Back clears the high-score flag and shows a newly built game-over form.
 */
package worm;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Ask User for name.
 */


class RecordHighScore extends Form implements CommandListener, Backable {

  private final String text;
  private final TextField highscorename;
  private final Command cmdOk, backCommand;
  private final Snake snake;

  /**
   * Construct form asking for the name of the new high score.
   *
   * @param midlet Parent midlet that called this
   */
  public RecordHighScore(Snake midlet) {
    super(WormText.getText(WormText.LANGUAGE, WormText.NEW_HIGH_SCORE));
    snake = midlet;
    text = new StringBuffer()
        .append(WormText.getText(WormText.LANGUAGE, WormText.SAVE_SCORE))
        .append(Integer.toString(snake.score))
        .toString();
    // The name field allows at most 3 characters of any kind.
    highscorename = new TextField(WormText.getText(WormText.LANGUAGE, WormText.NAME),
                                  "", 3, TextField.ANY);
    cmdOk = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_SAVE),
                        Command.OK, 0);
    backCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_BACK),
                              Command.BACK, 1);
    append(text);
    append(highscorename);
    addCommand(cmdOk);
    addCommand(backCommand);
  }

  /**
   * Display the name entry screen.
   */
  public void shows() {
    // Uses the display that Snake.startApp set.
    snake.display.setCurrent(this);
    setCommandListener(this);
  }

  public void commandAction(Command c, Displayable s) {
    if (c == backCommand) {
      // With the flag cleared, a later saveRecords keeps the old stored score instead of this
      // game's score.
      Snake.newHighScore = false;
      snake.gameoverinfo = new GameOver(snake);
      snake.gameoverinfo.shows(snake.display, this);
    }

    if (c == cmdOk) {
      snake.nameval = highscorename.getString();
      // newHighScore is still true here, so saveRecords writes snake.score and reads it back into
      // scoreval, which the high score form then shows.
      snake.saveRecords();
      snake.highscoreinfo = new ShowHighScore(snake);
      snake.highscoreinfo.shows(snake.display, this);
    }
  }

}
