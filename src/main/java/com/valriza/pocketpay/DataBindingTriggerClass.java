package com.valriza.pocketpay;

/**
 * Empty class that makes Data Binding generate its boilerplate classes in the app module.
 */
public class DataBindingTriggerClass {

}
