/*
 * Epoxy model for the later sign-up item, inflated from R.layout.item_later_signup into a
 * ConstraintLayout, with clickListener as its only own field. equals and hashCode treat the
 * listener only as set or unset, on top of the superclass result. The bind hooks check that the
 * model has not been altered since it was added to a controller.
 */
package co.jalrovex.profiklinik.presentation.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LaterSignUpEpoxyModel_ extends LaterSignUpEpoxyModel implements GeneratedModel<ConstraintLayout> {

  public LaterSignUpEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state so handlePreBind and handlePostBind can detect later edits.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LaterSignUpEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    LaterSignUpEpoxyModel_ that = (LaterSignUpEpoxyModel_) o;
    // Two models with different non-null listeners are equal, so changing the listener alone does
    // not mark the item as changed.
    if ((clickListener == null) != (that.clickListener == null)) {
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
    // With superclass hash h, a model with a listener hashes to 31·(h·31^4)+1 and one without to
    // 31·(h·31^4), matching equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LaterSignUpEpoxyModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(ConstraintLayout object) {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_later_signup;
  }

  @Override
  public LaterSignUpEpoxyModel_ id(long id) {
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
  public LaterSignUpEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * onMutation runs before the write so Epoxy can refuse edits to a model already added to a
   * controller; returning this allows chaining.
   */
  public LaterSignUpEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }
}
