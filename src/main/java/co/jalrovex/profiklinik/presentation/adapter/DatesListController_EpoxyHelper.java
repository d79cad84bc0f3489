/*
 * Guards the laterSignUp model of DatesListController. resetAutoModels first checks the field
 * against the instance saved last time, then installs a new LaterSignUpEpoxyModel_ with id -1 and
 * saves that instance for the next check.
 */
package co.jalrovex.profiklinik.presentation.adapter;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class DatesListController_EpoxyHelper extends ControllerHelper<DatesListController> {
  private final DatesListController controller;

  private EpoxyModel laterSignUp;

  public DatesListController_EpoxyHelper(DatesListController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    this.laterSignUp = controller.laterSignUp;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(this.laterSignUp, controller.laterSignUp, "laterSignUp", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel expectedObject, EpoxyModel actualObject, String fieldName,
      int id) {
    // Compared by reference, so any direct assignment to the controller field since the last reset
    // fails here.
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null model skips the id check; otherwise its id must still be the -1 set in
    // resetAutoModels.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the field is replaced; reversing the order would compare the new
    // model with itself and miss outside changes.
    validateModelsHaveNotChanged();
    controller.laterSignUp = new LaterSignUpEpoxyModel_();
    controller.laterSignUp.id(-1L);
    saveModelsForNextValidation();
  }
}
