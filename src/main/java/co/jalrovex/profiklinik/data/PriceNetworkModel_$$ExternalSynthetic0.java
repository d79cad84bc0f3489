/*
 * Declares an empty public class with no fields, no methods and no explicit constructor.
 */
package co.jalrovex.profiklinik.data;

public class PriceNetworkModel_$$ExternalSynthetic0 {
}
