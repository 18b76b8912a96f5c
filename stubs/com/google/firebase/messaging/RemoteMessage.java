// Stand-in for Firebase Cloud Messaging: RemoteMessage over the delivered bundle; data is its data
// map and notification its notification part, both filled by the reader.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params, Object resources) {
            this.title = params.getString("title");
            this.body = params.getString("body");
        }
    }
}
