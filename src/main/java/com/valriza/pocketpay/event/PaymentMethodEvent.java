/*
 * Declares an event type with no fields or methods.
 */
package com.valriza.pocketpay.event;

public class PaymentMethodEvent {

}
