/*
 * Epoxy list model for one category row inflated from list_item_specialty, adding chainable
 * setters for the category id, name and click listener. Each setter calls onMutation before
 * writing the field, so Epoxy can detect changes made after the model was added to a controller.
 * handlePreBind and handlePostBind then check that the model's state stayed the same between
 * adding and binding. equals and hashCode feed Epoxy's comparison of old and new model lists.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter;

import android.widget.LinearLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CategoryEpoxyModel_ extends CategoryEpoxyModel implements GeneratedModel<LinearLayout> {
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LinearLayout dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LinearLayout dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CategoryEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public CategoryEpoxyModel_ categoryId(int categoryId) {
    onMutation();
    super.setCategoryId(categoryId);
    return this;
  }

  public CategoryEpoxyModel_ clickListener(Function1<? super Integer, Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public CategoryEpoxyModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_specialty;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, debug validation records its current state, so a later
    // mutation before or during binding can be reported.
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
    if (!(o instanceof CategoryEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CategoryEpoxyModel_ that = (CategoryEpoxyModel_) o;
    // The listener counts only as present or absent, so replacing one non-null listener with
    // another leaves the models equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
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
    // Matches equals: a non-null listener adds 1, so the hash changes only when the listener is
    // set or cleared, not when it is replaced.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + getCategoryId();
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public CategoryEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "CategoryEpoxyModel_{" +
        "categoryId=" + getCategoryId() +
        ", name=" + name +
        "}" + super.toString();
  }
}
