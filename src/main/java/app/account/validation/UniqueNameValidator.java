/*
 * Extends a base name validator so that, once the base check accepts a diagram's new name or
 * nickname, the value is also rejected when another diagram in the same group already holds it.
 * Both checks walk the same chain: the current diagram id, the repository's data model, its
 * diagram factory, the diagram and then its group's diagrams. A null at any step, or an inactive
 * change scope, returns the base result unchanged.
 */
package app.account.validation;

import app.project.ProjectContext;
import diagram.data.DataModel;
import app.diagram.DiagramFactory;
import app.diagram.DiagramModel;
import app.diagram.DiagramModelGroup;

public class UniqueNameValidator extends NameValidator {

	public UniqueNameValidator(ProjectContext security) {
		super(security);
	}

	@Override
	protected boolean checkCanSetNickname(String newNickname) {
		// Activate only if new nickname is valid.
		boolean isValid = super.checkCanSetNickname(newNickname);
		// The base check runs first, so the group lookup happens only for values the base accepts;
		// a null nickname skips the lookup entirely.
		if (isValid && newNickname != null
				&& ModelChangeScope.isActive(true, true, true, true)) {

			String diagramId = getDiagramId();
			if (diagramId != null) {
				SkinParams skinParams = getModelRepository();
				if (skinParams != null) {
					DataModel dataModel = skinParams.getDataModel();
					if (dataModel != null) {
						DiagramFactory diagramFactory = dataModel.getDiagramFactory();
						if (diagramFactory != null) {
							DiagramModel diagram = diagramFactory
									.findDiagram(diagramId);
							if (diagram != null) {
								// Get diagram group.
								DiagramModelGroup diagramGroup = diagramFactory
										.getDiagramGroup(diagram.getGroupId());
								// A diagram in no group has none to clash with.
								DiagramModel[] diagramGroupDiagrams = diagramGroup != null
										? diagramGroup.getDiagrams() : null;
								if (diagramGroupDiagrams != null) {
									for (DiagramModel groupDiagram : diagramGroupDiagrams) {
										// Reference comparison skips the diagram being edited, so
										// keeping its current nickname passes. For example, if A
										// is "x" and B is "y", then setting A to "x" passes and
										// setting A to "y" fails.
										if (groupDiagram != diagram) {
											// Compare new nickname with existing
											// nicknames.
											String groupDiagramNickname = groupDiagram
													.getNickname();
											// The call is on the non-null new value, so a group
											// member with a null nickname never counts as a clash;
											// matching is exact and case-sensitive.
											if (newNickname
													.equals(groupDiagramNickname)) {
												// Name already exists. Set rule
												// fails.
												isValid = false;
												// One clash is enough to reject, so the rest of the
												// group is not scanned.
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return isValid;
	}

	@Override
	protected boolean checkCanSetName(String newName) {
		// Activate only if new name is valid.
		boolean isValid = super.checkCanSetName(newName);
		// Follows the same lookup chain as the nickname check but compares full names instead.
		if (isValid && newName != null
				&& ModelChangeScope.isActive(true, true, true, true)) {

			String diagramId = getDiagramId();
			if (diagramId != null) {
				SkinParams skinParams = getModelRepository();
				if (skinParams != null) {
					DataModel dataModel = skinParams.getDataModel();
					if (dataModel != null) {
						DiagramFactory diagramFactory = dataModel.getDiagramFactory();
						if (diagramFactory != null) {
							DiagramModel diagram = diagramFactory
									.findDiagram(diagramId);
							if (diagram != null) {
								// Get diagram group.
								DiagramModelGroup diagramGroup = diagramFactory
										.getDiagramGroup(diagram.getGroupId());
								// A diagram in no group has none to clash with.
								DiagramModel[] diagramGroupDiagrams = diagramGroup != null
										? diagramGroup.getDiagrams() : null;
								if (diagramGroupDiagrams != null) {
									for (DiagramModel groupDiagram : diagramGroupDiagrams) {
										if (groupDiagram != diagram) {
											// Compare new name with existing
											// names.
											String groupDiagramName = groupDiagram
													.getName();
											// A group member whose name is null never matches,
											// because equals is called on the non-null new name.
											if (newName
													.equals(groupDiagramName)) {
												// Name already exists. Set rule
												// fails.
												isValid = false;
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// False only when the base check rejected the name or another diagram in the group already
		// uses it.
		return isValid;
	}

}
