/*
 * Row model for one appointment in the history list, bound to a ConstraintLayout from
 * item_history. The appointment, the start-appointment click callback and the bound listener
 * setters each call onMutation before storing a value, then return this for chaining. After a
 * bind, handlePostBind notifies the listener and then checks that nothing changed since the model
 * was added. Equality and hashing compare the appointment by value, but the two callbacks only by
 * whether they are set.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;
import co.jalrovex.profiklinik.domain.Appointment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HistoryEpoxyModel_ extends HistoryEpoxyModel implements GeneratedModel<ConstraintLayout>, HistoryEpoxyModelBuilder {
  /**
   * Optional callback run from handlePostBind. Only whether it is null counts in equals and
   * hashCode.
   */
  public OnModelBoundListener<HistoryEpoxyModel_, ConstraintLayout> onModelBoundListener_epoxyGeneratedModel;

  public HistoryEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.item_history;
  }

  @Override
  public HistoryEpoxyModel_ onBind(
      OnModelBoundListener<HistoryEpoxyModel_, ConstraintLayout> listener) {
    // Calling onMutation before the assignment lets the base model check the change while the old
    // value is still stored; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public HistoryEpoxyModel_ appointment(Appointment appointment) {
    onMutation();
    // Writes the base class field directly; equals, hashCode and toString all read this value.
    super.appointment = appointment;
    return this;
  }

  public HistoryEpoxyModel_ startAppointmentClickListener(
      Function1<Integer, Unit> startAppointmentClickListener) {
    onMutation();
    // Only whether this callback is null affects equals and hashCode, so passing a new lambda on
    // each rebuild does not make the model look changed.
    super.startAppointmentClickListener = startAppointmentClickListener;
    return this;
  }

  @Override
  public HistoryEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ConstraintLayout dataBindingBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(ConstraintLayout object, int position) {
    // The listener runs before the post-bind validation, so a listener that mutates this model is
    // caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ConstraintLayout dataBindingBinding) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    HistoryEpoxyModel_ that = (HistoryEpoxyModel_) o;
    // Only presence is compared: both set or both unset passes, whichever listener objects they
    // are.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe value comparison: two null appointments are equal, while a null and a non-null
    // appointment are not.
    if (appointment != null ? !appointment.equals(that.appointment) : that.appointment != null) {
      return false;
    }
    if ((startAppointmentClickListener == null) != (that.startAppointmentClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The constant 0 terms add nothing but still multiply by 31. With a base hash h, no listeners
    // and a null appointment, the result is h·31^6, that is h·887503681, wrapped to int.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (appointment != null ? appointment.hashCode() : 0);
    result = 31 * result + (startAppointmentClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the appointment is printed; the two callbacks are left out.
    return "HistoryEpoxyModel_{"
        + "appointment=" + appointment
        + "}"
        + super.toString();
  }
}
