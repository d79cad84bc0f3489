package co.jalrovex.login.presentation.code

import io.reactivex.functions.Consumer

/**
 * It is stateless, so one shared object serves every resend. The Int result is discarded.
 */
object ResendCodeResultConsumer : Consumer<Int> {
    override fun accept(t: Int) {
        // The resend result is not used
    }
}
