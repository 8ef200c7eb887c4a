package app.bmm.importer;

/**
 * The business-motivation views whose tables are imported.
 */
public enum ViewKind {
    MISSION, MISSION_ALTERNATE, OBJECTIVES, OBJECTIVES_ALTERNATE, ORGANIZATION, INTERNAL_INFLUENCER, ASSESSMENT
}
