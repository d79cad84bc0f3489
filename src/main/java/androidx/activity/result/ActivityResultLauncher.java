package androidx.activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivity$2;
import androidx.activity.ComponentActivity$2$1;
import androidx.activity.ComponentActivity$2$2;
import androidx.activity.result.ActivityResultRegistry$3;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;

@SuppressWarnings("WeakerAccess")
public abstract class ActivityResultLauncher<I> {
    /**
     * Launch the activity result with the given {@code input}.
     * <p>
     * If the contract provides a synchronous result, it is posted to the main thread.
     * Otherwise the permissions are requested, the
     * {@link IntentSenderRequest} is started, or the activity is started for a result,
     * depending on the action of the intent created by the contract.
     * <p>
     * To cancel any in flight launches, call {@link #unregister()}.
     *
     * @param input The input type for this launch, as defined by {@link ActivityResultContract}.
     * @throws android.content.ActivityNotFoundException if there was no Activity found to run
     *                                                  the given {@code input}.
     */
    @SuppressWarnings("ConstantConditions")
    public void launch(@SuppressLint("UnknownNullness") I input) {
        // This method only works when the launcher is an ActivityResultRegistry$3 whose registry
        // is a ComponentActivity$2. Any other subclass fails these casts with a
        // ClassCastException.
        ActivityResultRegistry$3 launcher = (ActivityResultRegistry$3) this;
        ActivityResultRegistry registry = launcher.this$0;
        int requestCode = launcher.val$requestCode;
        ActivityResultContract contract = launcher.val$contract;

        ComponentActivity$2 owner = (ComponentActivity$2) registry;

        final ComponentActivity activity = owner.this$0;

        final ActivityResultContract.SynchronousResult<?> synchronousResult =
                contract.getSynchronousResult(activity, input);

        // A synchronous result is posted to the main looper rather than delivered inline, so the
        // callback always runs after launch returns, as it does on the asynchronous paths.
        if (synchronousResult != null) {

            // Do any needed work to preserve consistency between the
            // asynchronous and synchronous paths.
            new Handler(Looper.getMainLooper()).post(new ComponentActivity$2$1(owner, requestCode, synchronousResult));
            return;
        }

        // Not a synchronous result, so we go ahead and register for a result

        final Intent intent = contract.createIntent(activity, input);

        // Activity options similar to the ones passed in to startActivity
        Bundle optionsBundle = null;

        // The options bundle is removed from the intent before starting, so the target never
        // receives it as an extra. It is passed separately as start options.
        if (intent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
            optionsBundle = intent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
            intent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
        }

        if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // requestPermissions path

            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            // A missing permissions extra is treated as an empty array.
            if (permissions == null) {
                permissions = new String[0];
            }

            // Every permission is requested, granted ones too, so the result holds all of them and
            // the callback always fires.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);

        } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST".equals(intent.getAction())) {
            IntentSenderRequest request = intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");

            try {
                IntentSender intentSender = request.mIntentSender;
                Intent fillInIntent = request.mFillInIntent;
                int flagsMask = request.mFlagsMask;
                int flagsValues = request.mFlagsValues;

                ActivityCompat.startIntentSenderForResult(
                        activity,
                        intentSender,
                        requestCode,
                        fillInIntent,
                        flagsMask,
                        flagsValues,
                        0,
                        optionsBundle
                );
            } catch (final IntentSender.SendIntentException e) {
                // A send failure is posted to the main looper under the same request code instead
                // of being thrown to the caller.
                new Handler(Looper.getMainLooper()).post(new ComponentActivity$2$2(owner, requestCode, e));
            }

        } else {
            // startActivityForResult path

            ActivityCompat.startActivityForResult(activity, intent, requestCode, optionsBundle);
        }
    }


    /**
     * Remove any internal references this class has to the {@link ActivityResultCallback} or
     * any {@link ActivityResultContract}.
     */
    @SuppressWarnings("unused")
    public abstract void unregister();
}
