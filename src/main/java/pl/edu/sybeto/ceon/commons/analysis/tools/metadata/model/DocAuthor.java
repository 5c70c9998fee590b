package pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model;

public class DocAuthor {

    private String forenames;

    private String surname;

    /**
     * The part of the surname that authors are ordered by, e.g. "Berg" for "van der Berg".
     */
    private String sortKey;

    public String getForenames() {
        return forenames;
    }

    public void setForenames(String forenames) {
        this.forenames = forenames;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

}
