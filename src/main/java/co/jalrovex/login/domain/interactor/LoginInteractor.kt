package co.jalrovex.login.domain.interactor

import co.jalrovex.login.domain.repository.LoginRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoginInteractor(private val loginRepository: LoginRepository) {

    private val timerRelay = BehaviorRelay.create<Long>()

    var phone: String? = null

    private var timerDisposable: Disposable? = null

    // Publishes the remaining seconds once per second, counting down to zero.
    internal fun startTimer(timeout: Int) {
        // Disposing first keeps a restarted countdown from interleaving with the old one.
        timerDisposable?.dispose()
        if (timeout == 0) {
            timerRelay.accept(0)
        } else {
            val limit = timeout.toLong()
            timerRelay.accept(limit)
            this.timerDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(limit)
                .map { limit - it - 1 }
                .subscribe(timerRelay)
        }
    }
}
