/*
 * Loads the saved high score, holder name and language from the record store into static fields,
 * then picks the active language. Each record starts with a boolean that is read and discarded
 * before its value. An empty store gives the defaults "XXX", 0 and automatic language.
 */
package worm;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Called once when the Snake game is initialized.
 *
 */
class InitGame {
  private final Snake snake;
  /**
   * Construct InitGame object.
   */
  InitGame(Snake midlet) {
    snake=midlet;
  }

  public void getRecords() {

    try {
      Snake.recordscore = RecordStore.openRecordStore(Snake.RSname, true);

      // Records are fetched by Snake's static ids, which are 1, 2 and 3 unless saveRecords has
      // reassigned them.
      if (Snake.recordscore.getNumRecords() > 0) {
        Snake.scoredata = Snake.recordscore.getRecord(Snake.scoreid);
        DataInputStream inscoredata = new DataInputStream(new ByteArrayInputStream(Snake.scoredata));
        inscoredata.readBoolean();
        Snake.scoreval = inscoredata.readInt();

        Snake.namedata = Snake.recordscore.getRecord(Snake.nameid);
        DataInputStream innamedata = new DataInputStream(new ByteArrayInputStream(Snake.namedata));
        innamedata.readBoolean();
        Snake.nameval = innamedata.readUTF();

        Snake.languagedata = Snake.recordscore.getRecord(Snake.languageid);
        DataInputStream inlanguagedata = new DataInputStream(new ByteArrayInputStream(Snake.languagedata));
        inlanguagedata.readBoolean();
        WormText.SAVEDLANGUAGE = inlanguagedata.readInt();

        Snake.recordscore.closeRecordStore();

      } else {
        Snake.nameval = "XXX";
        Snake.scoreval = 0;
        WormText.SAVEDLANGUAGE = WormText.AUTO;
        Snake.recordscore.closeRecordStore();
      }

    } catch (RecordStoreException rse) {
    } catch (IOException ioe) {
    }

    // This runs even after an exception above was caught and ignored, in which case SAVEDLANGUAGE
    // keeps whatever value it already had.
    if (WormText.SAVEDLANGUAGE == WormText.AUTO) {
      WormText.LANGUAGE = WormText.getPhoneLanguage();
    } else {
      WormText.LANGUAGE = WormText.SAVEDLANGUAGE;
    }

  }

}
