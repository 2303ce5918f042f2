// Stand-in for Parse's FCM module (com.parse:parse-fcm, not served): stores each new FCM token on the current Parse installation.
package com.parse.fcm;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.parse.ParseInstallation;

public class ParseFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.setPushType("gcm");
        installation.setDeviceToken(token);
        installation.saveInBackground();
    }
}
