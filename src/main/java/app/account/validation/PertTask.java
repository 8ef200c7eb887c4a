/*
 * Models a PERT chart task, storing its number (boxed as an Integer) and its early start and
 * finish times as text in the properties map.
 */
package app.account.validation;

/**
 * A task of a PERT chart: its number in the chart and its early start and finish, each a time
 * in milliseconds as text.
 */
public class PertTask extends ModelElement {

    public PertTask(String modelType, String name) {
        super(modelType, name);
    }

    public void setTaskId(int taskId) {
        setModelProperty("taskId", taskId);
    }

    public void setEarlyStart(String earlyStart) {
        setModelProperty("earlyStart", earlyStart);
    }

    public void setEarlyFinish(String earlyFinish) {
        setModelProperty("earlyFinish", earlyFinish);
    }
}
