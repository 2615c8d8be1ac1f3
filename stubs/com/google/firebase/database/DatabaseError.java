/*
 * Stand-in for the Firebase Realtime Database client: a failed read, as handed to onCancelled.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
