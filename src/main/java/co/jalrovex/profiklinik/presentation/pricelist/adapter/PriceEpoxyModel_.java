/*
 * Epoxy model for a price row using list_item_price, holding a name, a price and a category set
 * through chainable methods that each call onMutation first. It adds an optional
 * OnModelBoundListener. onBind stores it, and handlePostBind calls it with the model, view and
 * position after each bind, then checks that the model was not changed during that call. equals
 * and hashCode compare the listener only by presence, along with price, name and category.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jalrovex.profiklinik.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class PriceEpoxyModel_ extends PriceEpoxyModel implements GeneratedModel<ConstraintLayout> {
  /**
   * Called after each bind. It is null by default, in which case binding skips the callback.
   */
  public OnModelBoundListener<PriceEpoxyModel_, ConstraintLayout> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConstraintLayout dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ConstraintLayout dataBinding, int position) {
    // The listener runs before the post-bind validation, so any change it makes to this model's
    // state is seen by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PriceEpoxyModel_ onBind(OnModelBoundListener<PriceEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PriceEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public PriceEpoxyModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public PriceEpoxyModel_ price(double price) {
    onMutation();
    super.setPrice(price);
    return this;
  }

  public PriceEpoxyModel_ category(String category) {
    onMutation();
    super.setCategory(category);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_price;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ConstraintLayout object) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PriceEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PriceEpoxyModel_ that = (PriceEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
    // keeps equals consistent with the bit-based hash below.
    if (Double.compare(that.getPrice(), getPrice()) != 0) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // empty slots kept so the hash layout stays the same
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Folds the price's 64 bits into an int by XOR of the high and low halves. For example, 1.0
    // has bits 0x3FF0000000000000, so the high half 0x3FF00000 XOR a low half of 0 gives
    // 1072693248.
    result = 31 * result + (int)(Double.doubleToLongBits(getPrice()) ^ (Double.doubleToLongBits(getPrice()) >>> 32));
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    return result;
  }

  @Override
  public PriceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "PriceEpoxyModel_{" +
        "price=" + getPrice() +
        ", name=" + name +
        ", category=" + getCategory() +
        "}" + super.toString();
  }
}
