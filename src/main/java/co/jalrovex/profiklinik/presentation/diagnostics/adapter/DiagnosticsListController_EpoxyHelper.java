/*
 * Keeps the controller's pageProgress auto-model managed: on each reset it first checks that the
 * model was not replaced or re-identified since the previous reset, then installs a fresh
 * PageProgressEpoxyModel_ with id -1 and remembers it for the next check. Misuse of the field
 * shows up as an IllegalStateException on the following reset.
 */
package co.jalrovex.profiklinik.presentation.diagnostics.adapter;

import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class DiagnosticsListController_EpoxyHelper extends ControllerHelper<DiagnosticsListController> {
  private final DiagnosticsListController controller;

  /**
   * Snapshot of controller.pageProgress taken at the end of the last reset. It stays null until
   * the first reset completes.
   */
  private EpoxyModel pageProgress;

  public DiagnosticsListController_EpoxyHelper(DiagnosticsListController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    pageProgress = controller.pageProgress;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(pageProgress, controller.pageProgress, "pageProgress", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Two checks: the field must still hold the exact instance saved last time, compared by
   * reference, and a non-null model must still carry the expected id. On the first reset both
   * sides are null while the controller field is still unset, so neither check throws.
   */
  private void validateSameModel(EpoxyModel expectedObject, EpoxyModel actualObject, String fieldName, int id) {
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation must come before the field is overwritten; otherwise a manual reassignment made
    // since the last reset could not be detected.
    validateModelsHaveNotChanged();
    controller.pageProgress = new PageProgressEpoxyModel_();
    // Must equal the -1 passed to validateSameModel, or the next reset would throw for a changed
    // id.
    controller.pageProgress.id(-1L);
    saveModelsForNextValidation();
  }
}
