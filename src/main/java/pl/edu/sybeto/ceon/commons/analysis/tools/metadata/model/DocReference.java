package pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model;

/**
 * A citation: its original text and the metadata parsed from it.
 */
public class DocReference {

    private String text;

    private DocMetadata parsed;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DocMetadata getParsed() {
        return parsed;
    }

    public void setParsed(DocMetadata parsed) {
        this.parsed = parsed;
    }

}
