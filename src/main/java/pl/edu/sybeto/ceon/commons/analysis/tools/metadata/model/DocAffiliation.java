package pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model;

public class DocAffiliation {

    /**
     * May be null when the affiliation has no identifier.
     */
    private final String id;

    private final String text;

    public DocAffiliation(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

}
