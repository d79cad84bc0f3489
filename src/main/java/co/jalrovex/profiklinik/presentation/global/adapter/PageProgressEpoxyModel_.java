/*
 * Binds an attribute-free Epoxy list model to the list_item_pagination layout, which is inflated
 * as a LinearLayout. Adding it to a controller goes through the parent first and then through the
 * debug validation. The pre-bind and post-bind hooks each check, with a message naming their
 * stage, that the state is unchanged since the model was added. With no fields of its own, equals
 * and hashCode rely on the parent alone.
 */
package co.jalrovex.profiklinik.presentation.global.adapter;

import android.widget.LinearLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PageProgressEpoxyModel_ extends PageProgressEpoxyModel
    implements GeneratedModel<LinearLayout> {

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_pagination;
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
  public PageProgressEpoxyModel_ id(long id) {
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
    if (!(o instanceof PageProgressEpoxyModel_)) return false;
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
    // For example, with super.hashCode() equal to 2 the result is 2 * 31^4 = 1847042.
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the subclass has no fields; the parent's text follows them.
    return "PageProgressEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
