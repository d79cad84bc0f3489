/*
 * Runs paged loading through a single mode field: public calls and Single results move it between
 * modes. Each move hides what the old mode showed and shows what the new one needs. Only one
 * request is live at a time, because load disposes the previous one. Results that arrive outside a
 * loading mode are dropped, and RELEASED is final, since no call leaves it.
 */
package co.jalrovex.core.presentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

/**
 * Loads a list page by page (pages count from 1) and tells the ViewController what to show: progress, error or
 * empty view while nothing is loaded, then the data with refresh and next-page progress. The current state takes
 * restart, refresh, loadNewPage and release; the paginator passes the same calls to it.
 */
public class Paginator<T> {
    private static final int FIRST_PAGE = 1;

    /**
     * The EMPTY modes have no list on screen. DATA, REFRESH, PAGE_PROGRESS and ALL_DATA keep the
     * list visible, which hideCurrent relies on.
     */
    private enum Mode { EMPTY, EMPTY_PROGRESS, EMPTY_ERROR, EMPTY_DATA, DATA, REFRESH, PAGE_PROGRESS, ALL_DATA, RELEASED }

    public interface ViewController<T> {
        void showEmptyProgress(boolean show);

        void showEmptyError(boolean show, Throwable error);

        void showEmptyView(boolean show);

        void showData(boolean show, List<T> data);

        void showErrorMessage(Throwable error);

        void showRefreshProgress(boolean show);

        void showPageProgress(boolean show);
    }

    private final Function1<Integer, Single<List<T>>> requestFactory;
    private final ViewController<T> viewController;
    /**
     * Live list that grows page by page. getCurrentData returns it directly, while the view is
     * always given a copy.
     */
    private final List<T> currentData = new ArrayList<>();
    private final State currentState = new State();
    private Mode mode = Mode.EMPTY;
    private int currentPage = 0;
    private Throwable lastError;
    private Disposable disposable;

    public Paginator(Function1<Integer, Single<List<T>>> requestFactory, ViewController<T> viewController) {
        this.requestFactory = requestFactory;
        this.viewController = viewController;
    }

    public State getCurrentState() {
        return currentState;
    }

    public List<T> getCurrentData() {
        return currentData;
    }

    public void restart() {
        currentState.restart();
    }

    public void refresh() {
        currentState.refresh();
    }

    public void loadNewPage() {
        currentState.loadNewPage();
    }

    public void release() {
        currentState.release();
    }

    public class State {
        public void restart() {
            if (mode == Mode.RELEASED) return;
            hideCurrent();
            // The mode is set before load because a Single that emits at subscription calls onData
            // at once, and onData ignores anything outside a loading mode.
            mode = Mode.EMPTY_PROGRESS;
            viewController.showEmptyProgress(true);
            load(FIRST_PAGE);
        }

        public void refresh() {
            switch (mode) {
                case EMPTY:
                case EMPTY_ERROR:
                case EMPTY_DATA:
                    restart();
                    break;
                case PAGE_PROGRESS:
                    viewController.showPageProgress(false);
                    // fall through: the refresh replaces the page request
                case DATA:
                case ALL_DATA:
                    mode = Mode.REFRESH;
                    viewController.showRefreshProgress(true);
                    load(FIRST_PAGE);
                    break;
                // EMPTY_PROGRESS, REFRESH and RELEASED land here, so a refresh during a load
                // starts no second request.
                default:
                    break;
            }
        }

        public void loadNewPage() {
            // Only DATA may page: ALL_DATA means the last page came back empty, and in a loading
            // mode a new request would dispose the running one.
            if (mode != Mode.DATA) return;
            mode = Mode.PAGE_PROGRESS;
            viewController.showPageProgress(true);
            load(currentPage + 1);
        }

        public void release() {
            mode = Mode.RELEASED;
            // Disposing drops the pending request's callbacks, and restart, refresh and
            // loadNewPage all ignore RELEASED from now on.
            if (disposable != null) disposable.dispose();
        }
    }

    private void hideCurrent() {
        switch (mode) {
            case EMPTY_PROGRESS:
                viewController.showEmptyProgress(false);
                break;
            case EMPTY_ERROR:
                viewController.showEmptyError(false, lastError);
                break;
            case EMPTY_DATA:
                viewController.showEmptyView(false);
                break;
            case REFRESH:
                viewController.showRefreshProgress(false);
                viewController.showData(false, Collections.<T>emptyList());
                break;
            case PAGE_PROGRESS:
                viewController.showPageProgress(false);
                viewController.showData(false, Collections.<T>emptyList());
                break;
            case DATA:
            case ALL_DATA:
                viewController.showData(false, Collections.<T>emptyList());
                break;
            default:
                break;
        }
    }

    private void load(final int page) {
        if (disposable != null) disposable.dispose();
        // No scheduler is applied here, so onData and onError run on whichever thread the
        // factory's Single emits on.
        disposable = requestFactory.invoke(page).subscribe(data -> onData(page, data), this::onError);
    }

    private void onData(int page, List<T> data) {
        Mode was = mode;
        if (was == Mode.EMPTY_PROGRESS) viewController.showEmptyProgress(false);
        else if (was == Mode.REFRESH) viewController.showRefreshProgress(false);
        else if (was == Mode.PAGE_PROGRESS) viewController.showPageProgress(false);
        else return;

        // The first page replaces the list only when it arrives, so the old items stay on screen
        // during a refresh.
        if (page == FIRST_PAGE) currentData.clear();
        // Trace: in DATA on page 2, loadNewPage requests page 3. Five items give DATA with
        // currentPage 3, while an empty reply gives ALL_DATA and leaves currentPage at 2.
        if (!data.isEmpty()) {
            currentData.addAll(data);
            currentPage = page;
            mode = Mode.DATA;
            viewController.showData(true, new ArrayList<>(currentData));
        } else if (!currentData.isEmpty()) {
            mode = Mode.ALL_DATA;
        } else {
            // Only a refresh had the list on screen. When the first page comes back empty, the
            // list is hidden and the empty view is shown instead.
            if (was == Mode.REFRESH) viewController.showData(false, Collections.<T>emptyList());
            mode = Mode.EMPTY_DATA;
            viewController.showEmptyView(true);
        }
    }

    private void onError(Throwable error) {
        if (mode == Mode.EMPTY_PROGRESS) {
            viewController.showEmptyProgress(false);
            mode = Mode.EMPTY_ERROR;
            lastError = error;
            viewController.showEmptyError(true, error);
        } else if (mode == Mode.REFRESH || mode == Mode.PAGE_PROGRESS) {
            if (mode == Mode.REFRESH) viewController.showRefreshProgress(false);
            else viewController.showPageProgress(false);
            mode = Mode.DATA;
            viewController.showErrorMessage(error);
        }
    }
}
