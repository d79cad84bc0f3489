/*
 * Holds two attribute resource identifiers grouped under the name ProfileCardItemComponent.
 */
package co.jalrovex.profiklinik;

public final class R$styleable {
  public static final int[] ProfileCardItemComponent = {
    0x7f040198, 0x7f040331
  };
}
