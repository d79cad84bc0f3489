/*
 * Completion action for logout; its run does nothing.
 */
package co.jalrovex.profiklinik.presentation.main

import io.reactivex.functions.Action

object LogoutClickedAction: Action {
    override fun run() {}
}
