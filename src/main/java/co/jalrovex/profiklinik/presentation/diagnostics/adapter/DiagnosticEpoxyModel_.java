/*
 * Epoxy model for one diagnostic card, inflating the product-card layout and carrying a
 * diagnostic, its list position, a controller callback and an optional bound listener. Each fluent
 * setter calls onMutation before writing, so Epoxy can reject changes to a model already added to
 * a controller. addTo records the model's state. The pre-bind and post-bind hooks then compare
 * against that record and throw if the model changed after being added or during binding. equals
 * and hashCode define when Epoxy treats the card as changed and rebinds it.
 */
package co.jalrovex.profiklinik.presentation.diagnostics.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;
import co.jalrovex.profiklinik.domain.Diagnostic;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class DiagnosticEpoxyModel_ extends DiagnosticEpoxyModel
    implements GeneratedModel {
  /**
   * Optional hook run after each bind. It is compared only by presence in equals and hashCode, so
   * swapping one listener for another does not by itself trigger a rebind.
   */
  public OnModelBoundListener<DiagnosticEpoxyModel_, ConstraintLayout> onModelBoundListener_epoxyGeneratedModel;

  public DiagnosticEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug record captures the state the model had when it joined
    // the controller. Later hooks validate against that record.
    addWithDebugValidation(controller);
  }

  /**
   * callback and the listener count only as null versus non-null, diagnostic uses its own equals,
   * and position is compared by value. Two cards with the same diagnostic and position but
   * different callbacks are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
    	return true;
    }
    if (!(o instanceof DiagnosticEpoxyModel_)) {
    	return false;
    }
    if (!super.equals(o)) {
    	return false;
    }
    DiagnosticEpoxyModel_ that = (DiagnosticEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    if (diagnostic != null ? !diagnostic.equals(that.diagnostic) : that.diagnostic != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    ConstraintLayout castedObject = ((ConstraintLayout) object);
    // The listener gets this model, the bound ConstraintLayout and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, castedObject, position);
    }
    // Checked after the listener runs, so a listener that mutates the model makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object object, final int position) {
    ConstraintLayout castedHolder = ((ConstraintLayout) object);
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Mirrors equals: diagnostic and position feed the hash by value, the listener and callback as 1
   * or 0. Each 31 * result + (0) line still multiplies the running value by 31 without adding
   * anything.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (callback == null ? 0 :1);
    result = 31 * result + (diagnostic != null ? diagnostic.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public DiagnosticEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DiagnosticEpoxyModel_{" +
        "callback=" + callback +
        ", diagnostic=" + diagnostic +
        ", position=" + position +
        "}" + super.toString();
  }

  /**
   * No view state is cleared on unbind.
   */
  @Override
  public void unbind(ConstraintLayout object) {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.view_product_card;
  }

  @Override
  public DiagnosticEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * position is part of equals, so setting a new value makes Epoxy see the card as changed.
   */
  public DiagnosticEpoxyModel_ position(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public DiagnosticEpoxyModel_ diagnostic(Diagnostic diagnostic) {
    onMutation();
    this.diagnostic = diagnostic;
    return this;
  }

  public DiagnosticEpoxyModel_ callback(DiagnosticsListController.DiagnosticsListControllerCallbacks callback) {
    onMutation();
    this.callback = callback;
    return this;
  }

  public DiagnosticEpoxyModel_ onBind(OnModelBoundListener<DiagnosticEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }
}
