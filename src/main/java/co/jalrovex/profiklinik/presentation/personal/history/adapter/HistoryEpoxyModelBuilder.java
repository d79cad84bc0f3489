/*
 * Chainable setup for a history row model. Every setter returns the builder, and together they
 * cover the bind listener, ids, the Appointment and a start-appointment callback that receives an
 * Integer.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.domain.Appointment;

import com.airbnb.epoxy.OnModelBoundListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HistoryEpoxyModelBuilder {
  HistoryEpoxyModelBuilder onBind(OnModelBoundListener<HistoryEpoxyModel_, ConstraintLayout> listener);

  HistoryEpoxyModelBuilder id(Number... ids);

  HistoryEpoxyModelBuilder appointment(Appointment appointment);

  HistoryEpoxyModelBuilder startAppointmentClickListener(Function1<Integer, Unit> startAppointmentClickListener);
}
