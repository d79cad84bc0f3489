/*
 * Epoxy model for a heading row that inflates list_item_price_title and adds no fields of its own.
 * It carries no data beyond what PriceTitleEpoxyModel holds. Binding still runs the usual pre- and
 * post-bind state checks, and equals and hashCode defer to the base class apart from a type check.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter;

import android.widget.LinearLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PriceTitleEpoxyModel_ extends PriceTitleEpoxyModel implements GeneratedModel<LinearLayout> {
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LinearLayout dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LinearLayout dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_price_title;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(LinearLayout object) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requiring this exact type means a plain PriceTitleEpoxyModel never equals this model, even
    // when the base state matches.
    if (!(o instanceof PriceTitleEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // empty slots kept so the hash layout stays the same
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public PriceTitleEpoxyModel_ id(long id) {
    // Returns this type, so id calls can be chained with other setters without a cast.
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "PriceTitleEpoxyModel_{"
        + "}" + super.toString();
  }
}
