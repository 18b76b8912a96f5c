// Stand-in for the Firebase Realtime Database client: DatabaseError.
package com.google.firebase.database;

public class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
