package co.jalrovex.core.presentation

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

/**
 * Keeps one Cicerone navigation instance per container tag. Each instance is created on the first
 * request and the same one is returned afterwards.
 */
class CiceroneHolder {
    private var containers = HashMap<String, Cicerone<Router>>()

    fun getCicerone(containerTag: String): Cicerone<Router> {
        if (!containers.containsKey(containerTag)) {
            containers[containerTag] = Cicerone.create()
        }
        return containers[containerTag]!!
    }
}
