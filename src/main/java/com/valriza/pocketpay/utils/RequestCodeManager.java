package com.valriza.pocketpay.utils;

/**
 * Handles the management of request codes used in startActivityForResult calls
 */
public class RequestCodeManager {

    // Used to open the camera for picture taking
    public static final int CAMERA_PICTURE_REQUEST_CODE = 1;
    // Used to choose a picture from files
    public static final int CHOOSE_PICTURE_REQUEST_CODE = 2;
    // Used to crop a picture
    public static final int CROP_PICTURE_REQUEST_CODE = 4;
}
