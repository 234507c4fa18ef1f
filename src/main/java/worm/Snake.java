package worm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Main class which is the outer controller.
 */
public class Snake
    extends MIDlet
    implements Runnable, CommandListener, Backable {

  static Playground playground;

  private static Snake instance = null;
  private static Random rand = new Random();
  static Worm worm;

  /** Initial number of sections of the worm. */
  static int INITIAL_LENGTH;

  /** Delay between redrawings. Decrease ==> faster worm. */
  static final int DELAY = 100;

  /** Initial ratio of growth. */
  static int GROWTH_RATE;

  /** Initial number of lives. */
  static final int INITIAL_LIVES = 5;

  /** Initial number of food pieces. */
  static final int FOOD_PIECES = 10;

  // State machine:

  /**
   * States:
   * <ul>
   * <li>INIT</li>
   * <li>WAIT_FOR_KEY: Welcome screen</li>
   * <li>IDLE: Walk through</li>
   * <li>PAUSED: Pause play mode, e.g., when make call</li>
   * <li>PLAY</li>
   * </ul>
   */
  static final int INIT = 0,
      WAIT_FOR_KEY = 1,
      IDLE = 2,
      PAUSED = 3,
      PLAY = 4;

  /** Initial state of the game.*/
  static volatile int state = INIT;

  /** Is game over flag? */
  static boolean gameOver;

  /**
   * Has worm eaten all sections of food?
   */
  static boolean allEaten;

  /** Number of lives that are left. */
  static int lives;

  /** Current score. */
  static int score;

  /**
   * Change direction only if worm was displayed at least once
   * on this location, or it won't show up!
   */
  static boolean mayChangeDirection;

  static boolean newHighScore = false;

  static boolean insidegame = false;

  static boolean languagetosave = false;

  /** Instance created by main. */
  private static Snake snake;

  static final int STATUS_HEIGHT = 12;

  /** Area available for the game. */
  static int GAME_HEIGHT, GAME_WIDTH;

  Display display;

  // Objects in use:
  ShowInfo showinformation;
  ShowHelp showhelpinfo;
  GameOver gameoverinfo;
  ShowHighScore highscoreinfo;
  LanguageSelect languageselect;

  /*
      K a p i t e l:     R e c o r d S t o r e   M a n a g e m e n t
      ***************************************************************************
   */

  // We save three things in the RecordStore: name, highscore and chosen language

  static String RSname = "Initvalues";
  static RecordStore recordscore = null;

  static String nameval;
  static int scoreval;
  static int languageval;

  static byte[] scoredata;
  static byte[] namedata;
  static byte[] languagedata;

  static int nameid = 2;
  static int scoreid = 1;
  static int languageid = 3;


  /*
      K a p i t e l:     U s e r   I n t e r f a c e   M e n u     A c t i o n
  ***************************************************************************
   */

  // Commands
  static Command exitCommand,
      infoCommand, helpCommand, backCommand,
      scoreCommand, languageCommand, newgameCommand;

  static SnakeCanvas canvas;

  static int randomInt() {
    // Math.abs keeps the random value non-negative.
    return Math.abs(rand.nextInt());
  }

  public Snake() {
    // Remember the current instance.
    instance = this;

    InitGame initgame = new InitGame(this);
    initgame.getRecords();
  }

  public static void main(String[] args) {
    // Initialise the Snake MIDlet.
    snake = new Snake();
    // Start the Snake MIDlet.
    snake.startApp();
  }

  static Snake getInstance() {
    return instance;
  }


  /** Remove old commands and set labels of commands in the
   *  list of strings for current language.
   */

  static void setMenuLanguage() {
    canvas.removeCommand(languageCommand);
    canvas.removeCommand(exitCommand);
    canvas.removeCommand(infoCommand);
    canvas.removeCommand(helpCommand);
    canvas.removeCommand(backCommand);
    canvas.removeCommand(scoreCommand);
    canvas.removeCommand(newgameCommand);

    exitCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_EXIT),
                              Command.EXIT, 0);
    infoCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_INFO),
                              Command.SCREEN, 4);
    helpCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_HELP),
                              Command.SCREEN, 3);
    backCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_BACK),
                              Command.BACK, 2);
    scoreCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.HIGH_SCORE),
                               Command.SCREEN, 1);
    languageCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_LANGUAGE),
                                  Command.SCREEN, 5);
    newgameCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_NEW_GAME),
                                  Command.SCREEN, 6);

    canvas.addCommand(exitCommand);
    canvas.addCommand(infoCommand);
    canvas.addCommand(helpCommand);
    canvas.addCommand(backCommand);
    canvas.addCommand(scoreCommand);
    canvas.addCommand(languageCommand);
    canvas.addCommand(newgameCommand);
  }

  public void run() {
    if (!insidegame) {
    canvas.displayHelpScreen();
    long Systemtime1 = System.currentTimeMillis();
    while ((Systemtime1 + 3500) > System.currentTimeMillis()) {}
    }
    insidegame = true;

    canvas.repaint();

    exitCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_EXIT),
                              Command.EXIT, 0);
    infoCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_INFO),
                              Command.SCREEN, 4);
    helpCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_HELP),
                              Command.SCREEN, 3);
    backCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_BACK),
                              Command.BACK, 2);
    scoreCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.HIGH_SCORE),
                               Command.SCREEN, 1);
    languageCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_LANGUAGE),
                                  Command.SCREEN, 5);
    newgameCommand = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_NEW_GAME),
                                  Command.SCREEN, 6);

    canvas.addCommand(exitCommand);
    canvas.addCommand(infoCommand);
    canvas.addCommand(helpCommand);
    canvas.addCommand(backCommand);
    canvas.addCommand(scoreCommand);
    canvas.addCommand(languageCommand);
    canvas.addCommand(newgameCommand);

    canvas.setCommandListener(this);

    canvas.repaint();
    canvas.run();
    // The game was left for a new one, which shows its own Game over
    if (!gameOver) {
      return;
    }

    gameoverinfo = new GameOver(this);

    canvas.serviceRepaints();
    gameoverinfo.shows(display, this);

    gameoverinfo.compareScore(scoreval, score);
    canvas.displayScores();

  }

  /**
   * Destroy the MIDlet.
   */
  protected void destroyApp(boolean arg0) {
    Display.getDisplay(this).setCurrent(null);
    notifyDestroyed();
  }

  /** Pause the MIDlet. */
  protected void pauseApp() {
    state = PAUSED;
  }


  protected void startApp() {
    Thread t = new Thread(this);
    display = Display.getDisplay(this);
    canvas = new SnakeCanvas();
    display.setCurrent(canvas);
    t.setPriority(Thread.MAX_PRIORITY);
    t.start();
  }

  public void shows() {
    display.setCurrent(canvas);
  }

  public void commandAction(Command c, Displayable s) {
    if (c == exitCommand) {
      canvas.displayGoodByeScreen();
      if (languagetosave) {
        saveRecords();
      }
      destroyApp(false);
    }

    if (c == infoCommand) {
      showinformation = new ShowInfo();
      canvas.serviceRepaints();
      showinformation.shows(display, this);
    }

    if (c == helpCommand) {
      showhelpinfo = new ShowHelp();
      canvas.serviceRepaints();
      showhelpinfo.shows(display, this);
    }

    if (c == scoreCommand) {
      highscoreinfo = new ShowHighScore(this);
      canvas.serviceRepaints();
      highscoreinfo.shows(display, this);
    }

    if (c == languageCommand) {
      languageselect = new LanguageSelect();
      canvas.serviceRepaints();
      languageselect.shows(display,this);
    }

    if (c == newgameCommand) {
      startApp();
    }

  }

  static void saveRecords() {
    int score1;
    languagetosave = false;

    if (newHighScore) {
      score1 = score;
    } else {
      score1 = scoreval;
    }

    try {
      recordscore = RecordStore.openRecordStore(RSname, false);

      ByteArrayOutputStream outnamestream = new ByteArrayOutputStream();
      DataOutputStream outnamedata = new DataOutputStream(outnamestream);

      ByteArrayOutputStream outscorestream = new ByteArrayOutputStream();
      DataOutputStream outscoredata = new DataOutputStream(outscorestream);

      ByteArrayOutputStream outlanguagestream = new ByteArrayOutputStream();
      DataOutputStream outlanguagedata = new DataOutputStream(outlanguagestream);

      try {
        outnamedata.writeBoolean(true);
        outnamedata.writeUTF(nameval);

        namedata = outnamestream.toByteArray();

        outscoredata.writeBoolean(true);
        outscoredata.writeInt(score1);
        scoredata = outscorestream.toByteArray();

        outlanguagedata.writeBoolean(true);
        outlanguagedata.writeInt(WormText.SAVEDLANGUAGE);
        languagedata = outlanguagestream.toByteArray();


        if (recordscore.getNumRecords() == 0) {
          scoreid = recordscore.addRecord(scoredata, 0, scoredata.length);
          nameid = recordscore.addRecord(namedata, 0, namedata.length);
          languageid = recordscore.addRecord(languagedata, 0, languagedata.length);
        } else {
          recordscore.closeRecordStore();
          recordscore.deleteRecordStore(RSname);
          recordscore = RecordStore.openRecordStore(RSname, true);

          scoreid = recordscore.addRecord(scoredata, 0, scoredata.length);
          nameid = recordscore.addRecord(namedata, 0, namedata.length);
          languageid = recordscore.addRecord(languagedata, 0, languagedata.length);
        }

        scoredata = recordscore.getRecord(scoreid);
        DataInputStream inscoredata = new DataInputStream(new ByteArrayInputStream(scoredata));
        inscoredata.readBoolean();
        scoreval = inscoredata.readInt();

        namedata = recordscore.getRecord(nameid);
        DataInputStream innamedata = new DataInputStream(new ByteArrayInputStream(namedata));
        innamedata.readBoolean();
        nameval = innamedata.readUTF();

        recordscore.closeRecordStore();


      } catch (IOException ioe) {
      }

    } catch (RecordStoreNotFoundException nfe) {
    } catch (RecordStoreException rse) {
    }

  }

}
