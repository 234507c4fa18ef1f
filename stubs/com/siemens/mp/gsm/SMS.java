/*
 * Stand-in for the phone maker's SMS service, com.siemens.mp.gsm.SMS. There is no network here,
 * so it prints the message it would send, and fails as the network would when there is no number
 * to send to. Only what the game uses.
 */
package com.siemens.mp.gsm;

import com.siemens.mp.NotAllowedException;

import java.io.IOException;

public class SMS {
    public static void send(String number, String data) throws IOException, NotAllowedException {
        if (number == null || number.length() == 0) {
            throw new IOException("SMS: no number to send to");
        }
        System.out.println("SMS to " + number + ":\n" + data);
    }
}
