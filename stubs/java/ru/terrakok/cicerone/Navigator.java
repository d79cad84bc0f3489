// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served from Maven Central: only the members the app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
