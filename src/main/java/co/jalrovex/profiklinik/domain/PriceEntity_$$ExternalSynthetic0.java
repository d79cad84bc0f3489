/*
 * Declares an empty public class with no fields or methods, so it holds no state and takes part in
 * no call path.
 */
package co.jalrovex.profiklinik.domain;

public class PriceEntity_$$ExternalSynthetic0 {
}
