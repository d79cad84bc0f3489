// Stand-in for Firebase's com.google.firebase.FirebaseApp (the real one reaches Google's services).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    /**
     * Always creates or returns one shared instance and reads no options, whereas Firebase's
     * initializeApp(Context) gives null when no default options can be loaded from the app's
     * resources.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
