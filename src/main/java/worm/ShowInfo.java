/*
 * Shows a form with fixed version text and an OK command that returns to the screen passed to
 * shows(display, back).
 */
package worm;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * displays information about the version
 */
class ShowInfo extends Form implements CommandListener, Backable {

    private static final String version = "\n" + "Ported version 2.0" + "\n"
                                          + "15.08.2001" +
                                          "\n\n";
    /**
     * The label is read from WormText once, at class load, so it keeps the language in effect
     * then.
     */
    private static final Command cmdOk = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_OK), Command.OK, 0);
    private Backable back;
    private Display display;

    public ShowInfo() {
        super("version");
        append(version);
        addCommand(cmdOk);
    }

    public void shows(final Display display, final Backable back) {
        this.display = display;
        this.back = back;
        shows();
    }

    /**
     * Re-registers this form as its own listener each time it is shown; the two-argument shows
     * must have run first so that display is set.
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
