/*
 * Wraps a relationship link whose access type lives in the "accessType" model property, which the
 * two accessors read and write.
 */
package app.account.validation;

import app.model.LinkModel;

/**
 * An Access relationship of an AlvoTor diagram. Its access type: 1 read, 2 write, 3 access,
 * 4 read and write; 0 while none is set.
 */
public class AccessConnector extends LinkModel {

    public AccessConnector(String modelType, String name) {
        super(modelType, name);
    }

    public int getAccessType() {
        Object accessType = getModelProperty("accessType");
        // An unset property gives 0; a set one was stored as an autoboxed int by setAccessType, so
        // the Integer cast holds.
        return accessType == null ? 0 : (Integer) accessType;
    }

    public void setAccessType(int accessType) {
        setModelProperty("accessType", accessType);
    }
}
