/*
 * Stands between a presenter and any attached PriceListView. Each interface call becomes a command
 * object that is queued in mViewCommands, forwarded to every view in mViews, and then handed back
 * to the queue through afterApply. Every method keeps that order: build the command, call
 * beforeApply, return if no view is attached, call each view, then call afterApply. The inner
 * command classes fix a tag and a strategy class for each call, and the strategy decides which
 * earlier commands the queue drops, so a view attaching later can be brought up to date from what
 * remains.
 */
package co.jalrovex.profiklinik.presentation.pricelist

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.presentation.PriceModel

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PriceListView$$State` : MvpViewState<PriceListView>(), PriceListView {

  override fun setTitle(title: String) {
    // The command is built even with no view attached, because the queue, not a view, is what
    // keeps the latest title.
    val command = SetTitleCommand(title)
    // AddToEndSingleStrategy drops an earlier SetTitleCommand before adding this one, so
    // setTitle("A") then setTitle("B") leaves only the "B" command to replay.
    mViewCommands.beforeApply(command)
    // With no view attached the method returns after queuing, so afterApply is skipped and the
    // command stays as beforeApply left it.
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.setTitle(title)
    }
    // Runs only after all attached views got the call; for AddToEndSingleStrategy it changes
    // nothing, while for ShowToastCommand it is the step that removes the command.
    mViewCommands.afterApply(command)
  }

  override fun setPrices(prices: List<PriceModel>) {
    val command = SetPricesCommand(prices)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.setPrices(prices)
    }
    mViewCommands.afterApply(command)
  }

  override fun setSearchEnabled(enabled: Boolean) {
    val command = SetSearchEnabledCommand(enabled)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.setSearchEnabled(enabled)
    }
    mViewCommands.afterApply(command)
  }

  override fun showBackButton(show: Boolean) {
    val command = ShowBackButtonCommand(show)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showBackButton(show)
    }
    mViewCommands.afterApply(command)
  }

  override fun showToast(message: String) {
    val command = ShowToastCommand(message)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showToast(message)
    }
    mViewCommands.afterApply(command)
  }

  override fun showPricesLoading(show: Boolean) {
    val command = ShowPricesLoadingCommand(show)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showPricesLoading(show)
    }
    mViewCommands.afterApply(command)
  }

  override fun setQuery(query: String) {
    val command = SetQueryCommand(query)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.setQuery(query)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * [Search page]
   */
  override fun showSearchPageProgress(show: Boolean) {
    // Kept out of the "search" group: its own class and AddToEndSingleStrategy keep just the
    // latest show value, whatever global search state was last set.
    val command = ShowSearchPageProgressCommand(show)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showSearchPageProgress(show)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * [Global search]
   */
  override fun showSearchProgress() {
    // First of four calls whose commands share tag "search" and AddToEndSingleByTagStateStrategy,
    // along with showSearchError, showSearchEmpty and setSearchResults; which of them stay queued
    // together is up to that strategy.
    val command = ShowSearchProgressCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showSearchProgress()
    }
    mViewCommands.afterApply(command)
  }

  override fun showSearchError() {
    val command = ShowSearchErrorCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showSearchError()
    }
    mViewCommands.afterApply(command)
  }

  override fun showSearchEmpty(hasQuery: Boolean) {
    val command = ShowSearchEmptyCommand(hasQuery)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showSearchEmpty(hasQuery)
    }
    mViewCommands.afterApply(command)
  }

  override fun setSearchResults(categories: List<PriceCategoryEntity>,
                                prices: List<PriceModel>) {
    // Both lists go into one command, so they are queued and replayed together as a single call.
    val command = SetSearchResultsCommand(categories, prices)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.setSearchResults(categories, prices)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * [Categories]
   */
  override fun showCategoriesLoading() {
    // The three categories calls share tag "categories" and AddToEndSingleByTagStateStrategy, as
    // the search calls share "search".
    val command = ShowCategoriesLoadingCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showCategoriesLoading()
    }
    mViewCommands.afterApply(command)
  }

  override fun showCategoriesError() {
    val command = ShowCategoriesErrorCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showCategoriesError()
    }
    mViewCommands.afterApply(command)
  }

  override fun setCategories(categories: List<PriceCategoryEntity>) {
    val command = SetCategoriesCommand(categories)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.setCategories(categories)
    }
    mViewCommands.afterApply(command)
  }

  inner class SetCategoriesCommand(val categories: List<PriceCategoryEntity>)
    : ViewCommand<PriceListView>(
      "categories",
      AddToEndSingleByTagStateStrategy::class.java
  ) {

    /**
     * apply is the replay path: the queue calls it to repeat the stored call on a view, apart from
     * the forwarding loop in setCategories.
     */
    override fun apply(view: PriceListView) {
      view.setCategories(categories)
    }
  }

  inner class ShowCategoriesErrorCommand
    : ViewCommand<PriceListView>(
      "categories",
      AddToEndSingleByTagStateStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showCategoriesError()
    }
  }

  inner class ShowCategoriesLoadingCommand
    : ViewCommand<PriceListView>(
      "categories",
      AddToEndSingleByTagStateStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showCategoriesLoading()
    }
  }

  /**
   * Stores categories and prices side by side so a replay passes both to setSearchResults at once.
   */
  inner class SetSearchResultsCommand(val categories: List<PriceCategoryEntity>,
                                      val prices: List<PriceModel>)
    : ViewCommand<PriceListView>(
      "search",
      AddToEndSingleByTagStateStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.setSearchResults(categories, prices)
    }
  }

  /**
   * Keeps the hasQuery flag so the same empty state is shown again on replay.
   */
  inner class ShowSearchEmptyCommand(val hasQuery: Boolean)
    : ViewCommand<PriceListView>(
      "search",
      AddToEndSingleByTagStateStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showSearchEmpty(hasQuery)
    }
  }

  inner class ShowSearchErrorCommand
    : ViewCommand<PriceListView>(
      "search",
      AddToEndSingleByTagStateStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showSearchError()
    }
  }

  inner class ShowSearchProgressCommand
    : ViewCommand<PriceListView>(
      "search",
      AddToEndSingleByTagStateStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showSearchProgress()
    }
  }

  /**
   * With AddToEndSingleStrategy the command class, not this tag string, decides which queued
   * command is replaced; the tag only matters to strategies that read it.
   */
  inner class ShowSearchPageProgressCommand(val show: Boolean)
    : ViewCommand<PriceListView>(
      "showSearchPageProgress",
      AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showSearchPageProgress(show)
    }
  }

  inner class SetQueryCommand(val query: String)
    : ViewCommand<PriceListView>(
      "setQuery",
      AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.setQuery(query)
    }
  }

  /**
   * Stores the show flag, so a replay puts the prices loading indicator back in whichever state
   * was set last.
   */
  inner class ShowPricesLoadingCommand(val show: Boolean)
    : ViewCommand<PriceListView>(
      "showPricesLoading",
      AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showPricesLoading(show)
    }
  }

  /**
   * OneExecutionStateStrategy adds this command in beforeApply and removes it in afterApply, so a
   * message reaches attached views once and is not repeated to views attached after that.
   */
  inner class ShowToastCommand(val message: String)
    : ViewCommand<PriceListView>(
      "showToast",
      OneExecutionStateStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showToast(message)
    }
  }

  inner class ShowBackButtonCommand(val show: Boolean)
    : ViewCommand<PriceListView>(
      "showBackButton",
      AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.showBackButton(show)
    }
  }

  inner class SetSearchEnabledCommand(val enabled: Boolean)
    : ViewCommand<PriceListView>(
      "setSearchEnabled",
      AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.setSearchEnabled(enabled)
    }
  }

  /**
   * Like the other AddToEndSingleStrategy commands, at most one SetTitleCommand stays queued.
   */
  inner class SetTitleCommand(val title: String)
    : ViewCommand<PriceListView>(
      "setTitle",
      AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.setTitle(title)
    }
  }

  /**
   * Holds the price list passed to setPrices; replay hands this same list to the view.
   */
  inner class SetPricesCommand(val prices: List<PriceModel>)
    : ViewCommand<PriceListView>(
      "setPrices",
      AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: PriceListView) {
      view.setPrices(prices)
    }
  }
}
