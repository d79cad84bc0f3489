/*
 * Row model for the empty-history state, inflated from item_history_empty onto a LinearLayout. It
 * declares no fields of its own. Equality, hashing and the string form therefore add only a class
 * check and constant terms to the base model's result. Binding only verifies, through
 * validateStateHasNotChangedSinceAdded, that the model did not change after it was added.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter;

import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HistoryEmptyEpoxyModel_ extends HistoryEmptyEpoxyModel implements GeneratedModel<LinearLayout> {
  public HistoryEmptyEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.item_history_empty;
  }

  @Override
  public HistoryEmptyEpoxyModel_ id(long id) {
    // Returns this typed as the subclass, so calls chained after id keep this model's type.
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LinearLayout dataBindingBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(LinearLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LinearLayout dataBindingBinding) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryEmptyEpoxyModel_)) return false;
    // With no fields of its own, the result after the class check depends entirely on the base
    // equals.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each constant 0 term multiplies by 31 and adds nothing. Starting from a base hash of 1, the
    // four steps give 31^4 = 923521, with int overflow wrapping for larger bases.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model holds no fields; the base string is appended after
    // them.
    return "HistoryEmptyEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
