package pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Bibliographic metadata of a document. All values are kept as the text they were parsed from.
 */
public class DocMetadata {

    public enum Type {
        ARTICLE,
        BOOK
    }

    /**
     * Null when the type is not known.
     */
    private Type type;

    private List<DocAuthor> authors = new ArrayList<DocAuthor>();

    private String title;

    /**
     * The title of a chapter in the book named by title.
     */
    private String chapter;

    private String journal;

    private String volume;

    private String number;

    private String year;

    private String pageFrom;

    private String pageTo;

    private String publisher;

    private String city;

    private String editor;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<DocAuthor> getAuthors() {
        return authors;
    }

    public void setAuthors(List<DocAuthor> authors) {
        this.authors = authors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getJournal() {
        return journal;
    }

    public void setJournal(String journal) {
        this.journal = journal;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    public String getPageTo() {
        return pageTo;
    }

    public void setPageTo(String pageTo) {
        this.pageTo = pageTo;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

}
