/*
 * Describes one relative-account row drawn from the relative_account_item layout. Each of the
 * three setters calls onMutation before it writes its field. The pre-bind and post-bind hooks
 * check that the model's state did not change after it was added or while it was being bound.
 * equals and hashCode compare userName and isSelected by value, but they check clickListener only
 * for null, so they agree with each other.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SignUpPatientEpoxyModel_ extends SignUpPatientEpoxyModel implements GeneratedModel {

  public SignUpPatientEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SignUpPatientEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SignUpPatientEpoxyModel_ isSelected(boolean isSelected) {
    // onMutation runs before the field is written so that Epoxy can reject a change to a model
    // already added to a controller.
    onMutation();
    super.setSelected(isSelected);
    return this;
  }

  public SignUpPatientEpoxyModel_ userName(String userName) {
    onMutation();
    super.setUserName(userName);
    return this;
  }

  public SignUpPatientEpoxyModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.relative_account_item;
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    ConstraintLayout dataBindingBinding = (ConstraintLayout) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final Object object,
      final int position) {
    ConstraintLayout dataBindingBinding = (ConstraintLayout) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ConstraintLayout object) {
    ConstraintLayout dataBindingBinding = (ConstraintLayout) object;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SignUpPatientEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SignUpPatientEpoxyModel_ that = (SignUpPatientEpoxyModel_) o;
    if (userName != null ? !userName.equals(that.userName) : that.userName != null) {
      return false;
    }
    if (isSelected() != that.isSelected()) {
      return false;
    }
    // A listener counts only as present or absent. Two models with different non-null listeners
    // are equal here, so swapping the listener alone does not make the row count as changed.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four empty slots come before the model fields.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (userName != null ? userName.hashCode() : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    // This matches equals: a listener adds 1 if set and 0 if not. For example, with userName null,
    // isSelected false and a listener set, the last three steps add 0, 0 and 1.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out; only userName and the selection flag are printed before the
    // parent's text.
    return "SignUpPatientEpoxyModel_{" +
        "userName=" + userName +
        ", isSelected=" + isSelected() +
        "}" + super.toString();
  }
}
