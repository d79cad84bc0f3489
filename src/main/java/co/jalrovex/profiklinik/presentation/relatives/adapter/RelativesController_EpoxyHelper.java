/*
 * Guards and refreshes the controller's addAction auto model. resetAutoModels first checks that
 * the controller field still holds the model saved last time, with its id unchanged. It then puts
 * a new AddActionEpoxyModel_ with id -1 into the field and saves that reference for the next
 * check. The check and the save share the addAction field, so they must stay in this order around
 * the assignment.
 */
package co.jalrovex.profiklinik.presentation.relatives.adapter;

import co.jalrovex.profiklinik.presentation.global.adapter.AddActionEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Stores and validates the auto models of a {@link RelativesController}, checking that they are
 * not reassigned or given other ids, and sets their ids.
 */
public class RelativesController_EpoxyHelper extends ControllerHelper<RelativesController> {
  private final RelativesController controller;

  /**
   * Reference to the model most recently assigned by resetAutoModels. It is compared by identity
   * on the next reset.
   */
  private EpoxyModel addAction;

  public RelativesController_EpoxyHelper(RelativesController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    addAction = controller.addAction;
  }

  private void validateModelsHaveNotChanged() {
    // Passes -1 because that is the id resetAutoModels gives the model. Any other id shows the
    // model was changed outside this helper.
    validateSameModel(addAction, controller.addAction, "addAction", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel expectedObject, EpoxyModel actualObject,
      String fieldName, int id) {
    // Identity check: replacing the field with a different object, even an equal one, fails here.
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. "
          + "The controller manages these fields for you. " + "("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }

    // The id check runs only when the field is non-null. A null field that matches a null saved
    // reference passes both checks.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed "
              + "manually. The controller manages the ids of these models for you. " + "("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.addAction = new AddActionEpoxyModel_()
        .id(-1L);
    // Saving after the assignment means the next validation compares against the model created
    // here.
    saveModelsForNextValidation();
  }
}
