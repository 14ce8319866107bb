/*
 * Firebase messaging service with no overrides; base-class behaviour applies.
 */
package com.lorbera.dmpschool_app_Syun;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MessagingService extends FirebaseMessagingService {

}
