/*
 * Renders one appointment row in the history list. bind formats the date and time range, shows
 * specialty and doctor, and wires the start button to the appointment id. For online appointments
 * it also shows paid or canceled text, greys out completed ones and reveals the start group only
 * while the appointment awaits connection.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter

import android.graphics.Color
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.domain.OnlineAppointmentStatus
import co.jalrovex.profiklinik.presentation.global.toPrice

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

import kotlinx.android.synthetic.main.item_history.view.*

import java.util.Locale

@EpoxyModelClass(layout = R.layout.item_history)
abstract class HistoryEpoxyModel : EpoxyModel<ConstraintLayout>() {
    @EpoxyAttribute
    lateinit var appointment: Appointment

    @EpoxyAttribute
    lateinit var startAppointmentClickListener: (Int) -> Unit

    override fun bind(view: ConstraintLayout) {
        // The date uses Russian month and weekday names whatever the device locale is; the times
        // use the pattern without a locale.
        val date = appointment.startsAt.toString("dd MMMM, EEEE", Locale("ru", "RU"))
        val time = view.context.getString(R.string.appointment_time, appointment.startsAt.toString("HH:mm"), appointment.endsAt.toString("HH:mm"))

        view.tvDateTime.text = "$date, $time"
        view.tvName.text = "${appointment.specialty.name}: ${appointment.doctor.name}"

        view.btnStartAppointment.setOnClickListener {
            startAppointmentClickListener(appointment.id)
        }

        // Only online appointments get the price line; other appointments hide it and use black
        // text.
        val textColor = if (appointment.onlineAppointmentStatus != null) {
            view.tvPricePaid.visibility = View.VISIBLE
            // A null isPaid counts as unpaid and shows the canceled text; a missing consult price
            // leaves the amount blank.
            view.tvPricePaid.text = if (appointment.isPaid == true) {
                view.context.getString(R.string.online_appointment_paid, appointment.doctor.onlineConsultPrice?.toPrice() ?: "")
            } else {
                view.context.getString(R.string.online_appointment_canceled)
            }


            if (appointment.onlineAppointmentStatus == OnlineAppointmentStatus.COMPLETE) {
                // Completed online appointments are greyed, and the colour chosen here is applied
                // to all three texts below.
                Color.parseColor("#aaaaaa")
            } else {
                ContextCompat.getColor(view.context, R.color.colorBlack)
            }

        } else {
            view.tvPricePaid.visibility = View.GONE
            ContextCompat.getColor(view.context, R.color.colorBlack)
        }

        view.tvDateTime.setTextColor(textColor)
        view.tvName.setTextColor(textColor)
        view.tvPricePaid.setTextColor(textColor)

        // Both branches set visibility because a recycled view may still carry the previous row's
        // state.
        if (appointment.onlineAppointmentStatus == OnlineAppointmentStatus.AWAITING_CONNECTION) {
            view.groupOnlineAppointment.visibility = View.VISIBLE
        } else {
            view.groupOnlineAppointment.visibility = View.GONE
        }
    }
}
