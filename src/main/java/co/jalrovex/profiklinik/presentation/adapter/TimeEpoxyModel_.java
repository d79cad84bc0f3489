/*
 * Epoxy model for one time slot, inflated from R.layout.item_time into a ConstraintLayout. The
 * time, position and callback setters call onMutation before writing. equals and hashCode build on
 * the superclass result and use time by value, position as an int and callback only as present or
 * absent. The bind hooks check that the model has not been altered since it was added to a
 * controller.
 */
package co.jalrovex.profiklinik.presentation.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;
import co.jalrovex.profiklinik.domain.AppointmentTime;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TimeEpoxyModel_ extends TimeEpoxyModel implements GeneratedModel<ConstraintLayout> {

  public TimeEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the state that handlePreBind and handlePostBind later compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimeEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TimeEpoxyModel_ that = (TimeEpoxyModel_) o;
    // Times are compared by value, and nulls match only each other.
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    // Position takes part in equality, so the same time at a different index counts as a different
    // model.
    if (position != that.position) return false;
    // Only the presence of a callback matters; swapping one non-null callback for another keeps
    // the models equal.
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"MethodCallSideOnly"})
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots for the model listeners, which are never set
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (time != null ? time.hashCode() : 0);
    // With time null, position 2 and a callback set, the result is ((h·31^4·31+0)·31+2)·31+1 for
    // superclass hash h, with int arithmetic wrapping on overflow.
    result = 31 * result + position;
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimeEpoxyModel_{" +
        "time=" + time +
        ", position=" + position +
        ", callback=" + callback +
        "}" + super.toString();
  }

  @Override
  public void unbind(ConstraintLayout object) {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_time;
  }

  @Override
  public TimeEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePostBind(final ConstraintLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConstraintLayout object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TimeEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Setters call onMutation before writing, so edits to a model already added to a controller can
   * be caught, and return this for chaining.
   */
  public TimeEpoxyModel_ position(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public TimeEpoxyModel_ time(AppointmentTime time) {
    onMutation();
    this.time = time;
    return this;
  }

  public TimeEpoxyModel_ callback(TimesListController.TimesListControllerCallback callback) {
    onMutation();
    this.callback = callback;
    return this;
  }
}
