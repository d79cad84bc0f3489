/*
 * A Moxy state strategy that keeps at most one recorded command per tag in the view state.
 */
package co.jalrovex.core.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * Like AddToEndSingleStrategy, but by tag: commands with the incoming command's tag are dropped, then it is appended.
 */
class AddToEndSingleByTagStateStrategy : StateStrategy {
    override fun <View : MvpView> beforeApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
        // For example, with [A tagged x, B tagged y], an incoming C tagged x leaves [B, C].
        currentState.removeAll { it.tag == incomingCommand.tag }
        currentState.add(incomingCommand)
    }

    override fun <View : MvpView> afterApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
    }
}
