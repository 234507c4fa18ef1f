/*
 * Shows a form listing the game keys with their translated meanings, and an OK command that calls
 * shows() on the screen passed to shows(display, back).
 */
package worm;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * displays important information about game
 */

class ShowHelp extends Form implements CommandListener, Backable {


    /**
     * Static, so the text is built once when the class loads, in the language current then; a
     * later language change does not alter it.
     */
    private static final String help = "\n5: " + WormText.getText(WormText.LANGUAGE, WormText.START_PAUSE) +
                                       "\n2/4/6/8: " + WormText.getText(WormText.LANGUAGE, WormText.DIRECTION) +
                                       "\n1/3: " + WormText.getText(WormText.LANGUAGE, WormText.LEFT_RIGHT);

    private static final Command cmdOk = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_OK), Command.OK, 0);

    private Backable back;
    private Display display;



    public ShowHelp() {
        super(WormText.getText(WormText.LANGUAGE, WormText.CMD_HELP));
        append(help);
        addCommand(cmdOk);
    }

    public void shows(final Display display, final Backable back) {
        this.display = display;
        this.back = back;
        shows();
    }

    /**
     * Needs the display set by shows(display, back) beforehand, or display is still null.
     */
    public void shows() {
        display.setCurrent(this);
        setCommandListener(this);
    }

    public void commandAction(final Command command, final Displayable displayable) {
        if (command == cmdOk) {
            back.shows();
        }
    }
}
