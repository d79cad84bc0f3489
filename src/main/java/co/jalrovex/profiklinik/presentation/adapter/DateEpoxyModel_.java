/*
 * Epoxy model for one date item, inflated from R.layout.item_date into a LinearLayout. The date,
 * position, selected and callback setters call onMutation before writing. equals and hashCode
 * combine those fields with the superclass result so Epoxy can tell models apart between builds.
 * Both bind hooks check that the model has not been altered since it was added to a controller.
 */
package co.jalrovex.profiklinik.presentation.adapter;

import android.widget.LinearLayout;

import co.jalrovex.profiklinik.R;
import co.jalrovex.profiklinik.domain.AppointmentDate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DateEpoxyModel_ extends DateEpoxyModel implements GeneratedModel<LinearLayout> {

  public DateEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model's state so the bind hooks can detect later edits.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DateEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    DateEpoxyModel_ that = (DateEpoxyModel_) o;
    // Dates are compared by value, and a null date matches only another null date.
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (position != that.position) return false;
    if (selected != that.selected) return false;
    // The callback counts only as present or absent, so replacing one non-null callback with
    // another keeps the models equal.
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
    // Each field folds in as 31 * result + value, covering the same fields equals checks. For
    // example, position 3 followed by selected true adds 3, then 1 after the next multiply; int
    // overflow wraps silently.
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + position;
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DateEpoxyModel_{" +
        "date=" + date +
        ", position=" + position +
        ", selected=" + selected +
        ", callback=" + callback +
        "}" + super.toString();
  }

  @Override
  public void unbind(LinearLayout object) {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_date;
  }

  @Override
  public DateEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePostBind(final LinearLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LinearLayout object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DateEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Each setter calls onMutation before writing so Epoxy can object to changes to a model already
   * added to a controller, and returns this for chaining.
   */
  public DateEpoxyModel_ position(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public DateEpoxyModel_ date(AppointmentDate date) {
    onMutation();
    this.date = date;
    return this;
  }

  public DateEpoxyModel_ callback(DatesListController.DateListControllerCallback callback) {
    onMutation();
    this.callback = callback;
    return this;
  }

  public DateEpoxyModel_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }
}
