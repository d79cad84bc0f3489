/*
 * Binds an Epoxy list model that has no attributes of its own to the list_item_progress layout,
 * which is inflated as a LinearLayout. Epoxy calls addTo when the controller builds. It then calls
 * handlePreBind, the parent's bind and handlePostBind, and the two hooks check that the model's
 * state has not changed since it was added. Equality and hash come only from the parent, because
 * this subclass adds no fields.
 */
package co.jalrovex.profiklinik.presentation.global.adapter;

import android.widget.LinearLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EmptyProgressEpoxyModel_ extends EmptyProgressEpoxyModel
    implements GeneratedModel<LinearLayout> {

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_progress;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LinearLayout dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LinearLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LinearLayout object) {
  }

  @Override
  public EmptyProgressEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyProgressEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four slots that always contribute zero
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // For example, with super.hashCode() equal to 1 the result is 31^4 = 923521.
    return result;
  }

  @Override
  public String toString() {
    // Prints an empty brace pair followed by the parent's text, since no fields belong to this
    // subclass.
    return "EmptyProgressEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
