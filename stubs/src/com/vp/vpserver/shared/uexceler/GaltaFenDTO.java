package com.vp.vpserver.shared.uexceler;

/**
 * Stands in for the team server's shared DTO of a user-story status, as the server's status list
 * carries it in JSON: statusId, name, description, bgColor and fgColor ("#rrggbb"),
 * allConfirmationCompleted, readOnlyExceptConfirmation and readOnly.
 */
public class GaltaFenDTO {
    private int statusId;
    private String name;
    private String description;
    private String bgColor;
    private String fgColor;
    private boolean allConfirmationCompleted;
    private boolean readOnlyExceptConfirmation;
    private boolean readOnly;

    public int getStatusId() {
        return statusId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getFgColor() {
        return fgColor;
    }

    public boolean isAllConfirmationCompleted() {
        return allConfirmationCompleted;
    }

    public boolean isReadOnlyExceptConfirmation() {
        return readOnlyExceptConfirmation;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
