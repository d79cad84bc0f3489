/*
 * Owns the controller's two automatic models, the empty progress row and the empty state row. Each
 * reset first verifies that the controller still holds the exact objects this helper installed
 * last time, with their ids unchanged. It then replaces both with new models carrying fixed ids
 * and saves those references for the following reset.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter;

import co.jalrovex.profiklinik.presentation.global.adapter.EmptyProgressEpoxyModel_;
import co.jalrovex.profiklinik.presentation.global.adapter.EmptyStateEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class SpecialtiesListController_EpoxyHelper extends ControllerHelper<SpecialtiesListController> {
  private final SpecialtiesListController controller;

  private EpoxyModel emptyProgress;

  private EpoxyModel emptyState;

  public SpecialtiesListController_EpoxyHelper(SpecialtiesListController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    emptyProgress = controller.emptyProgress;
    emptyState = controller.emptyState;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(emptyProgress, controller.emptyProgress, "emptyProgress", -1);
    validateSameModel(emptyState, controller.emptyState, "emptyState", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel expectedObject, EpoxyModel actualObject,
      String fieldName, int id) {
    // Identity check: an equal but separately created model assigned to the field still counts as
    // a reassignment.
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. "
          + "The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // Null skips the id check; emptyProgress must keep id -1 and emptyState id -2.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. "
          + "The controller manages the ids of these models for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation comes first because the lines below overwrite both fields; on the first reset the
    // saved references are null, so it passes only while the controller's fields are still null.
    validateModelsHaveNotChanged();

    controller.emptyProgress = new EmptyProgressEpoxyModel_();
    controller.emptyProgress.id(-1L);
    controller.emptyState = new EmptyStateEpoxyModel_();
    controller.emptyState.id(-2L);

    saveModelsForNextValidation();
  }
}
