// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (the real one reaches Google's services):
// a random id and token made once per install and kept in SharedPreferences; completion comes on the main looper.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        if (!prefs.contains("token")) {
            prefs.edit()
                    .putString("id", UUID.randomUUID().toString())
                    .putString("token", UUID.randomUUID().toString().replace("-", ""))
                    .apply();
        }
        final String id = prefs.getString("id", null);
        final String token = prefs.getString("token", null);
        final InstanceIdResult result = new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        };
        return new Task<InstanceIdResult>() {
            @Override
            public boolean isSuccessful() {
                // Here the task always reports success, and getResult gives the id and token at
                // once, even before any listener runs. Google Play services' task can fail, and
                // its getResult throws IllegalStateException while the task is not complete.
                return true;
            }

            @Override
            public InstanceIdResult getResult() {
                return result;
            }

            @Override
            public Task<InstanceIdResult> addOnCompleteListener(final OnCompleteListener<InstanceIdResult> listener) {
                final Task<InstanceIdResult> task = this;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(task);
                    }
                });
                return this;
            }
        };
    }
}
