/*
 * Keeps the controller's two automatic models, the page progress row and the empty state row,
 * under this helper's control. Each reset first checks that neither field was reassigned or given
 * a new id since the last reset. It then installs fresh models with fixed ids and remembers them
 * for the next check.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter;

import co.jalrovex.profiklinik.presentation.global.adapter.EmptyStateEpoxyModel_;
import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class DoctorsListController_EpoxyHelper extends ControllerHelper<DoctorsListController> {
  private final DoctorsListController controller;

  private EpoxyModel pageProgress;

  private EpoxyModel emptyState;

  public DoctorsListController_EpoxyHelper(DoctorsListController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    pageProgress = controller.pageProgress;
    emptyState = controller.emptyState;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(pageProgress, controller.pageProgress, "pageProgress", -1);
    validateSameModel(emptyState, controller.emptyState, "emptyState", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel expectedObject, EpoxyModel actualObject,
      String fieldName, int id) {
    // Compares references, not equals, so assigning an equal but different model still throws.
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. "
          + "The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null field skips the id check; otherwise pageProgress must still carry -1 and emptyState
    // -2.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. "
          + "The controller manages the ids of these models for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Must run before the fields are replaced; on the first reset both saved references are null,
    // so it passes only while the controller's fields are null too.
    validateModelsHaveNotChanged();

    controller.pageProgress = new PageProgressEpoxyModel_();
    controller.pageProgress.id(-1L);
    controller.emptyState = new EmptyStateEpoxyModel_();
    controller.emptyState.id(-2L);

    saveModelsForNextValidation();
  }
}
