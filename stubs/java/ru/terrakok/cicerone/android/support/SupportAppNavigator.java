// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served from Maven Central: only the members the app calls.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Runs the router's commands as fragment transactions in one container: forward adds to the back
 * stack, back pops it (or finishes the activity at the root), backTo pops to a screen's key or to
 * the root. Screens with an activity intent start that activity.
 */
public class SupportAppNavigator implements Navigator {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        localStackCopy = new LinkedList<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) {
            if (command instanceof Forward) {
                forward((SupportAppScreen) ((Forward) command).getScreen());
            } else if (command instanceof Replace) {
                replace((SupportAppScreen) ((Replace) command).getScreen());
            } else if (command instanceof BackTo) {
                backTo((SupportAppScreen) ((BackTo) command).getScreen());
            } else if (command instanceof Back) {
                back();
            }
        }
    }

    /**
     * Unlike Cicerone, where forward, replace, back and backTo are protected methods a subclass
     * can override, these steps are private here.
     */
    private void forward(SupportAppScreen screen) {
        if (startActivity(screen)) return;
        // This stub calls no setupFragmentTransaction hook before commit, which Cicerone offers
        // for adding animations to the transaction.
        fragmentManager.beginTransaction()
                .replace(containerId, createFragment(screen))
                .addToBackStack(screen.getScreenKey())
                .commit();
        localStackCopy.add(screen.getScreenKey());
    }

    private void replace(SupportAppScreen screen) {
        if (startActivity(screen)) {
            activity.finish();
            return;
        }
        if (localStackCopy.isEmpty()) {
            fragmentManager.beginTransaction()
                    .replace(containerId, createFragment(screen))
                    .commit();
        } else {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
            forward(screen);
        }
    }

    private void back() {
        if (localStackCopy.isEmpty()) {
            activity.finish();
        } else {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        }
    }

    private void backTo(SupportAppScreen screen) {
        int index = screen == null ? -1 : localStackCopy.lastIndexOf(screen.getScreenKey());
        if (index == -1) {
            if (!localStackCopy.isEmpty()) {
                fragmentManager.popBackStack(localStackCopy.getFirst(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                localStackCopy.clear();
            }
        } else {
            while (localStackCopy.size() > index + 1) localStackCopy.removeLast();
            fragmentManager.popBackStack(screen.getScreenKey(), 0);
        }
    }

    private boolean startActivity(SupportAppScreen screen) {
        Intent intent = screen.getActivityIntent(activity);
        if (intent == null) return false;
        // An intent that resolves to no activity is dropped silently here, while Cicerone passes
        // it to an overridable unexistingActivity hook.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        return true;
    }

    private Fragment createFragment(SupportAppScreen screen) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) {
            throw new RuntimeException("Can't create a screen: " + screen.getScreenKey());
        }
        return fragment;
    }
}
