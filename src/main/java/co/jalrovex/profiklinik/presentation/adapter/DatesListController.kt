/*
 * Turns a list of appointment dates into one date cell per entry plus a trailing later sign-up
 * cell, and labels runs of dates in the same month with sticky headers. setDates and
 * selectedDatePosition each request a model rebuild, and the callback receives date clicks by
 * index.
 */
package co.jalrovex.profiklinik.presentation.adapter

import android.view.View
import android.widget.TextView

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.widget.StickyHeaderInterface

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

class DatesListController(private val callback: DateListControllerCallback) : EpoxyController(),
    StickyHeaderInterface {

  private val dates: MutableList<AppointmentDate> = mutableListOf()

  @AutoModel lateinit var laterSignUp: LaterSignUpEpoxyModel_
  /**
   * Null means no date is selected; every assignment, even of the same value, requests a rebuild.
   */
  var selectedDatePosition: Int? = null
    set(value) {
      field = value
      requestModelBuild()
    }

  /**
   * Walks back to the first date of the item's month; for example, dates in Mar, Mar, Apr, Apr
   * give header 2 for item 3.
   */
  override fun getHeaderPositionForItem(itemPosition: Int): Int {
    var headerPosition = itemPosition
    while (!shouldDrawHeader(headerPosition)) {
      headerPosition--
    }
    return headerPosition
  }

  override fun getHeaderLayout(headerPosition: Int): Int {
    return R.layout.layout_calendar_month
  }

  override fun bindHeaderData(header: View, headerPosition: Int) {
    val monthNames = header.context.resources.getStringArray(R.array.month_names)
    // monthOfYear is 1-based, so January maps to array index 0.
    header.findViewById<TextView>(R.id.tvMonth)
        ?.let { it.text = monthNames[dates[headerPosition].date.monthOfYear - 1] }
  }

  override fun shouldDrawHeader(headerPosition: Int): Boolean = when {
    // Out-of-range positions, including the trailing later sign-up cell, never start a header.
    headerPosition < 0 || dates.size <= headerPosition -> false
    headerPosition == 0 -> true
    else -> dates[headerPosition].date.monthOfYear() != dates[headerPosition - 1].date.monthOfYear()
  }

  override fun buildModels() {
    dates.forEachIndexed { index, appointmentDate ->
      DateEpoxyModel_()
          .id(index)
          .position(index)
          .date(appointmentDate)
          .callback(callback)
          .selected(index == selectedDatePosition)
          .addTo(this)
    }
    laterSignUp.clickListener(View.OnClickListener { callback.onLaterDatesClick() })
        .addIf(dates.isNotEmpty(), this)
  }

  fun setDates(dates: List<AppointmentDate>) {
    this.dates.clear()
    this.dates.addAll(dates)
    requestModelBuild()
  }

  interface DateListControllerCallback {
    fun onDateClick(position: Int)

    fun onLaterDatesClick()
  }
}
