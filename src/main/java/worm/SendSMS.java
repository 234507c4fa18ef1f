/*
 * Gives the platform's SMS class a package-visible subclass used to send the score.
 */
package worm;

import com.siemens.mp.gsm.SMS;

/**
 * SMS object used for sending the score
 */
	class SendSMS extends SMS {
    public SendSMS() {
        super();
    }
}
