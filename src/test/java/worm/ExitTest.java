/*
 * Chooses Exit on the started game and checks that the MIDlet ends with no record saved, since the
 * language never changed.
 */
package worm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ExitTest extends GameTest {

    @Test
    public void exitEndsTheMidletAndSavesNothingWhenTheLanguageIsUnchanged() throws Exception {
        choose("Exit");
        assertTrue(ended());
        assertEquals(0, RecordStore.openRecordStore(Snake.RSname, false).getNumRecords());
    }
}
