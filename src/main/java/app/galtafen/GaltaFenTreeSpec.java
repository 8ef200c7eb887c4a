package app.galtafen;

import app.schema.Status;
import app.sync.TreeSpecBase;

/**
 * Type marker that binds Status, differ, delta and GaltaFenList for tree sync.
 */
public interface GaltaFenTreeSpec extends TreeSpecBase<Status, GaltaFenDiffer, GaltaFenDelta, GaltaFenList> {
}
