/*
 * Lookups on a history list item's root View rather than on a Fragment. View.findViewById checks
 * the view itself and then its descendants, and it repeats the search on every read.
 */
package kotlinx.android.synthetic.main.item_history.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import co.jalrovex.profiklinik.R

val View.tvDateTime: TextView get() = findViewById(R.id.tvDateTime)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.btnStartAppointment: Button get() = findViewById(R.id.btnStartAppointment)
val View.tvPricePaid: TextView get() = findViewById(R.id.tvPricePaid)
/**
 * A ConstraintLayout Group, so one visibility change covers all of its referenced views.
 */
val View.groupOnlineAppointment: Group get() = findViewById(R.id.groupOnlineAppointment)
