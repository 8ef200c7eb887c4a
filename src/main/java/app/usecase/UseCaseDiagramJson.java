/*
 * Maps the whole use case JSON document. Gson fills the lists of node and link subtypes, and the
 * getters return the live lists, not copies.
 */
package app.usecase;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Use case diagram JSON as Gson reads it: a title, actors, use cases and four kinds of link. An
 * array the JSON leaves out stays empty.
 */
public class UseCaseDiagramJson {
    private String title;
    /**
     * The lists start empty, so a document that leaves out an array still gives callers an empty
     * list rather than null.
     */
    private List<ActorJson> actors = new ArrayList<>();
    private List<UseCaseJson> useCases = new ArrayList<>();
    private List<AssociationJson> associations = new ArrayList<>();
    private List<IncludeJson> includes = new ArrayList<>();
    /**
     * extends is a Java keyword, so the field has another name and the annotation maps the JSON
     * key to it.
     */
    @SerializedName("extends")
    private List<ExtendJson> extendsList = new ArrayList<>();
    private List<GeneralizationJson> generalizations = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<ActorJson> getActors() {
        return actors;
    }

    public List<UseCaseJson> getUseCases() {
        return useCases;
    }

    public List<AssociationJson> getAssociations() {
        return associations;
    }

    public List<IncludeJson> getIncludes() {
        return includes;
    }

    public List<ExtendJson> getExtends() {
        return extendsList;
    }

    public List<GeneralizationJson> getGeneralizations() {
        return generalizations;
    }
}
