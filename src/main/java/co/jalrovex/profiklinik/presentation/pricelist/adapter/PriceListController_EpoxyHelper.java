/*
 * Manages the two auto-model fields of PriceListController: the title model and the page-progress
 * model. resetAutoModels first checks that the models set on the previous reset are still the ones
 * on the controller, with their fixed ids. It then gives the controller new instances with ids -1
 * and -2 and remembers them for the next check.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter;

import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class PriceListController_EpoxyHelper extends ControllerHelper<PriceListController> {
  private final PriceListController controller;

  /**
   * Copies of the controller's fields from the last reset. Both start null, so the first
   * validation passes only while the controller's fields are also still null.
   */
  private EpoxyModel priceTitle;

  private EpoxyModel pageProgress;

  public PriceListController_EpoxyHelper(PriceListController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.priceTitle = new PriceTitleEpoxyModel_();
    controller.priceTitle.id(-1L);
    controller.pageProgress = new PageProgressEpoxyModel_();
    controller.pageProgress.id(-2L);
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    priceTitle = controller.priceTitle;
    pageProgress = controller.pageProgress;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(priceTitle, controller.priceTitle, "priceTitle", -1);
    validateSameModel(pageProgress, controller.pageProgress, "pageProgress", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel expectedObject, EpoxyModel actualObject,
      String fieldName, int id) {
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null model skips the id check; otherwise its id must still equal the one assigned in
    // resetAutoModels.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}
