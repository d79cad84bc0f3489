/*
 * Describes one specialty row in an Epoxy list: the layout to inflate, the category and callback
 * it holds, and how Epoxy tells rows apart. Setters call onMutation before writing. addTo records
 * the state when the model is added, and both bind hooks throw if that state changed before or
 * during binding. With no bound listener, the post-bind hook only runs that check.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter;

import android.widget.LinearLayout;

import co.jalrovex.profiklinik.R;
import co.jalrovex.profiklinik.domain.Category;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SpecialtyEpoxyModel_ extends SpecialtyEpoxyModel implements GeneratedModel {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state just added so the bind hooks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof SpecialtyEpoxyModel_)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    SpecialtyEpoxyModel_ that = (SpecialtyEpoxyModel_) o;
    // Category is compared by value, the callback only by null-ness, so swapping one non-null
    // callback for another keeps the models equal.
    if (category != null ? !category.equals(that.category) : that.category != null) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_specialty;
  }

  @Override
  public void handlePostBind(final Object object_epoxyGeneratedModel, int position) {
    LinearLayout view = (LinearLayout) object_epoxyGeneratedModel;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object object_epoxyGeneratedModel, final int position) {
    LinearLayout view = (LinearLayout) object_epoxyGeneratedModel;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Slots for the bound, unbound and visibility listeners, which this model does not have
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (category != null ? category.hashCode() : 0);
    // Must agree with equals: any non-null callback adds 1, null adds 0.
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public SpecialtyEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "SpecialtyEpoxyModel_{"
        + "category=" + category
        + ", callback=" + callback
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(Object object_epoxyGeneratedModel) {
    LinearLayout view = (LinearLayout) object_epoxyGeneratedModel;
  }

  @Override
  public SpecialtyEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public SpecialtyEpoxyModel_ category(Category category) {
    // Runs before the write so a change to a model already added to a controller can be rejected.
    onMutation();
    this.category = category;
    return this;
  }

  public SpecialtyEpoxyModel_ callback(SpecialtiesListController.SpecialtiesListControllerCallbacks callback) {
    onMutation();
    this.callback = callback;
    return this;
  }
}
