package com.valriza.pocketpay.event;

/**
 * Event used when the user has changed.
 */
public class UserChangedEvent {

}
