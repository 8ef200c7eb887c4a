/*
 * Lists the three challenge kinds: typeId is sent to the backend to choose the challenge, and
 * label goes into the status text.
 */
package v.captcha;

public enum ChallengeType {
    SLIDE("slide-default", "Slide"),
    ROTATE("rotate-default", "Rotate"),
    CLICK("click-shape-default", "Click");

    public final String typeId;
    public final String label;

    ChallengeType(String typeId, String label) {
        this.typeId = typeId;
        this.label = label;
    }
}
