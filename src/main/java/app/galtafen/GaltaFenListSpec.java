/*
 * Type marker binding Status to its differ and delta for list sync.
 */
package app.galtafen;

import app.schema.Status;
import app.sync.ListSpecBase;

public interface GaltaFenListSpec extends ListSpecBase<Status, GaltaFenDiffer, GaltaFenDelta> {
}
