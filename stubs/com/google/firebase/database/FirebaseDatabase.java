// Stand-in for the Firebase Realtime Database client: FirebaseDatabase. Here the database is the
// tree of the JSON file that the system property "realtime.database.file" names.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
