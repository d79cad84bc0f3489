/*
 * Manages HistoryController's pageProgress and empty model fields on the controller's behalf.
 * resetAutoModels first checks that the fields still hold the models it last assigned, with their
 * fixed ids. It then creates fresh models with ids -1 and -2 and saves them for the next check.
 * The saved copies in this helper are the state shared between the two steps, so code outside
 * resetAutoModels must not assign those fields.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter;

import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Helper class to manage auto models in {@link co.jalrovex.profiklinik.presentation.personal.history.adapter.HistoryController}
 */
public class HistoryController_EpoxyHelper extends ControllerHelper<HistoryController> {
  private final HistoryController controller;

  /**
   * Last model this helper put into controller.pageProgress; it starts null and is compared by
   * reference on the next reset.
   */
  private EpoxyModel pageProgress;

  private EpoxyModel empty;

  public HistoryController_EpoxyHelper(HistoryController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    pageProgress = controller.pageProgress;
    empty = controller.empty;
  }

  /**
   * The position argument is the expected id: -1 for pageProgress and -2 for empty, matching the
   * ids set in resetAutoModels.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(pageProgress, controller.pageProgress, "pageProgress", -1);
    validateSameModel(empty, controller.empty, "empty", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel,
      String modelName, int position) {
    // The comparison is by reference, so assigning an equal but distinct model object still
    // throws.
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
    // A null current model skips the id check. For example, an empty model whose id was changed
    // from -2 to 5 throws here.
    if (currentModel != null && currentModel.id() != position) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName  + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before replacement, so a field that was reassigned since the previous reset
    // is reported rather than silently overwritten.
    validateModelsHaveNotChanged();

    controller.pageProgress = new PageProgressEpoxyModel_();
    controller.pageProgress.id(-1L);
    controller.empty = new HistoryEmptyEpoxyModel_();
    controller.empty.id(-2L);

    // The save must follow the assignments above; otherwise the next validation would compare
    // against the older models and throw.
    saveModelsForNextValidation();
  }
}
