// Stand-in for Google Play services' com.google.android.gms.tasks.Task (not reachable here): the members the
// app calls on the Firebase instance-id task.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
