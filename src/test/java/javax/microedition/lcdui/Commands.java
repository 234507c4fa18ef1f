/*
 * Finds a screen's command by its label and hands it to the screen's listener, as a menu choice
 * would. An unknown label fails with the labels that are there, which labels also gives tests to
 * wait on.
 */
package javax.microedition.lcdui;

import java.util.Enumeration;

/**
 * Picks a screen's commands the way the host does when the user chooses one from its menu.
 */
public class Commands {

    public static void choose(Displayable screen, String label) {
        for (Enumeration e = screen.getCommands().elements(); e.hasMoreElements(); ) {
            Command command = (Command) e.nextElement();
            if (command.getLabel().equals(label)) {
                screen.getCommandListener().commandAction(command, screen);
                return;
            }
        }
        throw new AssertionError("no command " + label + " in " + labels(screen));
    }

    public static String labels(Displayable screen) {
        StringBuffer labels = new StringBuffer();
        for (Enumeration e = screen.getCommands().elements(); e.hasMoreElements(); ) {
            // Each label ends in ';', so a caller can look for a whole label by searching for
            // label + ';'.
            labels.append(((Command) e.nextElement()).getLabel()).append(';');
        }
        return labels.toString();
    }
}
