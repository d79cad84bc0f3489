// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served from Maven Central: only the members the app calls.
package ru.terrakok.cicerone;

public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }

    public static Cicerone<Router> create() {
        return new Cicerone<>(new Router());
    }
}
