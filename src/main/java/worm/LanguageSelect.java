/*
 * Shows a form with one choice list of languages and, on OK, stores the choice in WormText,
 * refreshes the menu texts through Snake and returns to the screen given to shows(display, back).
 */
package worm;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class LanguageSelect extends Form implements CommandListener, Backable {

    private static final Command cmdOk = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_OK), Command.OK, 2);
    private Backable back;
    private Display display;
    private ChoiceGroup langgroup = new ChoiceGroup("", Choice.EXCLUSIVE, WormText.getLanguages(), null);


    public LanguageSelect() {
        super(WormText.getText(WormText.LANGUAGE, WormText.CMD_LANGUAGE));
        // List entry 0 stands for the phone's own language, so a saved index of -1 selects entry 0
        // and saved language n selects entry n+1.
        langgroup.setSelectedIndex(WormText.SAVEDLANGUAGE + 1, true);
        append(langgroup);
        addCommand(cmdOk);
    }

    public void shows(final Display display, final Backable back) {
        this.display = display;
        this.back = back;
        shows();
    }

    public void shows() {
        display.setCurrent(this);
        setCommandListener(this);
    }

     public void commandAction(final Command command, final Displayable displayable) {
        if (command == cmdOk) {
            // Reverses the constructor's offset: entry 0 gives -1, so LANGUAGE is taken from the
            // phone, while entry 3 saves and uses language 2.
            WormText.SAVEDLANGUAGE = langgroup.getSelectedIndex()-1;
            if (WormText.SAVEDLANGUAGE==WormText.AUTO)
		WormText.LANGUAGE=WormText.getPhoneLanguage();
	    else
	    	WormText.LANGUAGE=WormText.SAVEDLANGUAGE;
            Snake.setMenuLanguage();
	    Snake.languagetosave=true;
            back.shows();
        }
    }

}
