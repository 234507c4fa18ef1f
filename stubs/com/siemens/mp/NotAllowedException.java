/*
 * Stand-in for the phone maker's com.siemens.mp.NotAllowedException, the checked exception the
 * phone throws when it refuses an action such as sending an SMS. Only what the game uses.
 */
package com.siemens.mp;

public class NotAllowedException extends Exception {
}
