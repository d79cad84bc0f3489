/*
 * Describes one doctor row in an Epoxy list: the layout to inflate, the doctor, position and
 * callback it shows, and the equality rules Epoxy uses to decide whether a row changed. Each
 * setter calls onMutation before writing. addTo records the state when the model is added, and
 * both bind hooks throw if that state changed before or during binding. An optional bound listener
 * runs after each bind, ahead of the final check.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;
import co.jalrovex.profiklinik.domain.Doctor;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class DoctorEpoxyModel_ extends DoctorEpoxyModel implements GeneratedModel {
  /**
   * Optional; only whether it is set, not which listener it is, counts in equals and hashCode.
   */
  public OnModelBoundListener<DoctorEpoxyModel_, ConstraintLayout> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the recorded state is the one the controller now holds.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof DoctorEpoxyModel_)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    DoctorEpoxyModel_ that = (DoctorEpoxyModel_) o;
    // Listeners and callback are compared only by null-ness, so replacing one non-null callback
    // with another keeps two models equal and causes no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    if (doctor != null ? !doctor.equals(that.doctor) : that.doctor != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }

    return true;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.view_doctors_item;
  }

  @Override
  public void handlePostBind(final Object object_epoxyGeneratedModel, int position) {
    ConstraintLayout view = (ConstraintLayout) object_epoxyGeneratedModel;
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // Checked after the listener runs, so a listener that calls a setter on this model makes this
    // throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object object_epoxyGeneratedModel, final int position) {
    ConstraintLayout view = (ConstraintLayout) object_epoxyGeneratedModel;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 to match equals: two models with the same doctor and position 3 but different
    // non-null listeners hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Slots for the unbound and visibility listeners, which this model does not have
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (callback != null ? 1 : 0);
    result = 31 * result + (doctor != null ? doctor.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public DoctorEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DoctorEpoxyModel_{"
        + "callback=" + callback
        + ", doctor=" + doctor
        + ", position=" + position
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ConstraintLayout object_epoxyGeneratedModel) {
  }

  @Override
  public DoctorEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public DoctorEpoxyModel_ callback(DoctorsListController.DoctorsListControllerCallbacks callback) {
    // Runs before the field changes so Epoxy can reject edits to a model already added to a
    // controller.
    onMutation();
    this.callback = callback;
    return this;
  }

  public DoctorEpoxyModel_ position(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public DoctorEpoxyModel_ doctor(Doctor doctor) {
    onMutation();
    this.doctor = doctor;
    return this;
  }

  public DoctorEpoxyModel_ onBind(OnModelBoundListener<DoctorEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }
}
