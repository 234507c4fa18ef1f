/*
 * Shows a form with the score, a phone number field and a message field, and sends the entered
 * text as an SMS on Send. Back calls shows() on the screen passed to shows(display, back). Send
 * builds fullText from fixed WormText lines, the message, Snake.nameval and Snake.scoreval, and
 * sends it to the typed number. It then shows an alert that returns to this form, whether the send
 * succeeded or threw.
 */
package worm;

import com.siemens.mp.NotAllowedException;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * displays the SMS composer
 * sends the SMS composed after the Send command is chosen
 */
class ShowSMSEdit extends Form implements CommandListener, Backable {

    // full text of the SMS
    private static String fullText;

    // player's score displayed
    private final String score = WormText.getText(WormText.LANGUAGE, WormText.SEND_HIGHSCORE)+
											Integer.toString(Snake.scoreval) + "\n" +
                                        WormText.getText(WormText.LANGUAGE, WormText.TO_A_FRIEND);

    //Number and text field objects to enter number and SMS
    private final TextField number = new TextField(WormText.getText(WormText.LANGUAGE, WormText.NUMBER),
            "", 15,
            TextField.PHONENUMBER);

    /**
     * The number field allows up to 15 characters of phone input, this one up to 130 characters of
     * any kind.
     */
    private final TextField message = new TextField(WormText.getText(WormText.LANGUAGE, WormText.TEXT),
            "", 130,
            TextField.ANY);


    //commands
    private static final Command cmdBack = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_BACK),
            Command.BACK, 2);
    private static final Command cmdSend = new Command(WormText.getText(WormText.LANGUAGE, WormText.CMD_SEND),
            Command.OK, 1);
    private Backable back;
    private Display display;


    public ShowSMSEdit() {
        super(WormText.getText(WormText.LANGUAGE, WormText.SMS_MESSAGE));
        // score is built with each form, so it holds the current Snake.scoreval and language.
        append(score);
        append(number);
        append(message);
        addCommand(cmdBack);
        addCommand(cmdSend);
    }

     public void shows(final Display display, final Backable back) {
        this.display = display;
        this.back = back;
        shows();
    }

    public void shows() {
        this.display.setCurrent(this);
        this.setCommandListener(this);
    }

    /**
     * Returns to the previous screen when the 'Back' command is called.
     * <p/>
     * Called when the 'Send' command is called; does the actual SMS
     * sending, including error-handling and confirmation-alerts
     *
     * @param command
     * @param displayable
     */
    public void commandAction(final Command command, final Displayable displayable) {
        if (command == cmdBack) {
            back.shows();
        }

        if (command == cmdSend) {

            // fullText is static and rebuilt on every Send; the typed number is read separately at
            // send time and is not part of the text.
            fullText = WormText.getText(WormText.LANGUAGE, WormText.NEW_WORM_H_SCORE) +
                    "\n" + message.getString() + "\n"
                    + WormText.getText(WormText.LANGUAGE, WormText.NAME) + Snake.nameval +
                    "\n" + WormText.getText(WormText.LANGUAGE, WormText.SCORE) + Integer.toString(Snake.scoreval);

            //create SMS object:
            final SendSMS sendsms= new SendSMS();

            //send the SMS to the specified destination number:
            try {
                // The inner try handles IOException from send and the outer one catches
                // NotAllowedException; both show the same error text, for 35 and 2 seconds
                // respectively.
                try {
                    sendsms.send(number.getString(), fullText);

	            //confirmation alert displayed
        	    final Alert alert = new Alert(WormText.getText(WormText.LANGUAGE, WormText.SMS_MESSAGE));
                    alert.setTimeout(3500);
                    alert.setString(WormText.getText(WormText.LANGUAGE, WormText.MESSAGE_SEND));
                    alert.setType(AlertType.CONFIRMATION);
                    // setCurrent(alert, this) shows this form again once the alert times out after
                    // 3.5 seconds, so the entered number and message stay for another send.
                    Display.getDisplay(Snake.getInstance()).setCurrent(alert, this);
               } catch (IOException e) {

		    // Exception
        	    final Alert alert = new Alert(WormText.getText(WormText.LANGUAGE, WormText.SMS_MESSAGE));
                    alert.setTimeout(35000);
                    alert.setString(WormText.getText(WormText.LANGUAGE, WormText.MESSAGE_NOT_SEND));
                    alert.setType(AlertType.ERROR);
                    // The error alert also returns to this form and keeps the input, so the user
                    // can retry.
                    Display.getDisplay(Snake.getInstance()).setCurrent(alert, this);
               }

            } catch (NotAllowedException e) {

		// Exception
        	final Alert alert = new Alert(WormText.getText(WormText.LANGUAGE, WormText.SMS_MESSAGE));
                alert.setTimeout(2000);
                alert.setString(WormText.getText(WormText.LANGUAGE, WormText.MESSAGE_NOT_SEND));
                alert.setType(AlertType.ERROR);
                Display.getDisplay(Snake.getInstance()).setCurrent(alert, this);
            }
        }
    }
}
