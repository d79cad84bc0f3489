/*
 * Binds an Epoxy list model carrying an emptyText string and an emptyImage int to the
 * list_item_empty layout, which is inflated as a ConstraintLayout. The chained setters call
 * onMutation before writing a field. The pre-bind and post-bind hooks check that the state is
 * unchanged since the model was added to a controller. equals, hashCode and toString all cover
 * both fields on top of the parent's, so two models differ whenever either field does.
 */
package co.jalrovex.profiklinik.presentation.global.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EmptyStateEpoxyModel_ extends EmptyStateEpoxyModel
    implements GeneratedModel<ConstraintLayout> {

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_empty;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConstraintLayout dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ConstraintLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ConstraintLayout object) {
  }

  @Override
  public EmptyStateEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public EmptyStateEpoxyModel_ emptyText(String emptyText) {
    // onMutation comes before the assignment, so the mutation check sees the model as it was
    // before this call.
    onMutation();
    this.emptyText = emptyText;
    return this;
  }

  public EmptyStateEpoxyModel_ emptyImage(int emptyImage) {
    onMutation();
    this.emptyImage = emptyImage;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyStateEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyStateEpoxyModel_ that = (EmptyStateEpoxyModel_) o;
    // Two null texts count as equal, and a null text against a non-null one does not.
    if (emptyText != null ? !emptyText.equals(that.emptyText) : that.emptyText != null) {
      return false;
    }
    if (emptyImage != that.emptyImage) {
      return false;
    }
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
    // A null emptyText adds 0; with a text hashing to 5 and emptyImage 2, the last two steps give
    // (31*r+5)*31+2.
    result = 31 * result + (emptyText != null ? emptyText.hashCode() : 0);
    result = 31 * result + emptyImage;
    return result;
  }

  @Override
  public String toString() {
    return "EmptyStateEpoxyModel_{"
        +"emptyText=" + emptyText
        + ", emptyImage=" + emptyImage
        + "}"
        + super.toString();
  }
}
