/*
 * Keeps a ResourceManager as a public property and declares no methods.
 */
package co.jalrovex.profiklinik.presentation.mapper

import co.jalrovex.core.presentation.ResourceManager

class RelativeModelMapper(val resourceManager: ResourceManager) {



}
