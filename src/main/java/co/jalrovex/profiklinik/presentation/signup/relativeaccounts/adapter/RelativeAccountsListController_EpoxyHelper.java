/*
 * Guards the controller's one auto model field, me. Before each reset it checks that the field
 * still holds the model it set last time, with id -1. It then puts a fresh
 * SignUpPatientEpoxyModel_ with id -1 there and keeps its own copy. Because the check runs before
 * the new model is made, a caller that reassigned controller.me or changed its id gets an
 * IllegalStateException on the next reset.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts.adapter;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class RelativeAccountsListController_EpoxyHelper extends ControllerHelper<RelativeAccountsListController> {
  private final RelativeAccountsListController controller;

  /**
   * Starts null, so the first check passes only if controller.me is also null at that point.
   */
  private EpoxyModel me;

  public RelativeAccountsListController_EpoxyHelper(RelativeAccountsListController controller) {
    this.controller = controller;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(me, controller.me, "me", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void saveModelsForNextValidation() {
    me = controller.me;
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.me = new SignUpPatientEpoxyModel_();
    controller.me.id(-1);
    saveModelsForNextValidation();
  }

  private void validateSameModel(EpoxyModel expectedObject, EpoxyModel actualObject,
      String fieldName, int id) {
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("

          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null model skips the id check, so when both references are null only the identity check
    // applies.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("

          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}
