/*
 * Picks the phone's language, set to Spanish here, and then German; each choice relabels the
 * game's commands. After exit, reading the records back finds German kept for the next start.
 */
package worm;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Commands;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class LanguageTest extends GameTest {

    @Test
    public void chosenLanguageRelabelsTheMenuAndIsSavedOnExitForTheNextStart() {
        // Index 0 follows this locale, so the labels below are Spanish, while each named language
        // sits at 1 plus its constant.
        System.setProperty("microedition.locale", "es-ES");
        choose("Language");
        ((ChoiceGroup) showing(LanguageSelect.class).get(0)).setSelectedIndex(0, true);
        choose("Ok");
        showing(SnakeCanvas.class);
        assertEquals("Salir;Score máximo;Atras;Ayuda;Info;Idioma;Juego Nuevo;", Commands.labels(Snake.canvas));

        choose("Idioma");
        Form select = showing(LanguageSelect.class);
        ((ChoiceGroup) select.get(0)).setSelectedIndex(1 + WormText.GERMAN, true);
        choose("Ok");
        showing(SnakeCanvas.class);
        assertEquals("Beenden;High Score;Zurück;Hilfe;Info;Sprache;Neue Spiel;", Commands.labels(Snake.canvas));

        choose("Beenden");
        waitFor("the MIDlet to end", GameTest::ended);
        // Resetting to English first shows that getRecords restores the German saved on exit.
        WormText.LANGUAGE = WormText.ENGLISH;
        new InitGame(Snake.getInstance()).getRecords();
        assertEquals(WormText.GERMAN, WormText.LANGUAGE);
    }
}
