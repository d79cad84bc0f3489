// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served from Maven Central: only the members the app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router extends BaseRouter {

    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    public void replaceScreen(Screen screen) {
        executeCommands(new Replace(screen));
    }

    /**
     * Back to the given screen, or to the root if it is null or not in the chain.
     */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    public void popToTheRoot() {
        executeCommands(new BackTo(null));
    }

    public void exit() {
        executeCommands(new Back());
    }
}
