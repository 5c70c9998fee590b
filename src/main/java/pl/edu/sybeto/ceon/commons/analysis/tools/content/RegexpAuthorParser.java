/*
 * Parses personal names with regular-expression rules from a configuration resource and builds
 * normalized forms for matching. Two RegexpParser instances are built from the same resource, one
 * rooted at the author rule and one at the surname rule. parse maps a matched tree onto a
 * DocAuthor. normalize reduces forenames to lowercase initials and strips non-letters from the
 * surname. getSurnameSortKey reads only the sortKey field of the surname tree.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.edu.sybeto.ceon.commons.CeonGeneralException;
import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocAuthor;
import pl.edu.sybeto.ceon.commons.analysis.tools.reparser.Node;
import pl.edu.sybeto.ceon.commons.analysis.tools.reparser.RegexpParser;

public class RegexpAuthorParser implements IAuthorParser {
    
    private static final Logger log = LoggerFactory.getLogger(RegexpAuthorParser.class);

    private final RegexpParser parser;
    
    private final RegexpParser surnameParser;
    
    /**
     * Both rule sets come from the same resource, so the resource must define both the author and
     * the surname entry points.
     */
    public RegexpAuthorParser(String configurationResource) throws CeonGeneralException {
        parser = new RegexpParser(configurationResource, "author");
        surnameParser = new RegexpParser(configurationResource, "surname");
    }
    
    @Override
    public DocAuthor parse(String text) {
        // A null tree means the text did not match, and the caller gets null rather than an empty
        // author.
        Node node = parser.parse(text);
        if (node == null) {
            return null;
        }
        if (! "author".equals(node.getName())) {
            throw new IllegalStateException("Unexpected node");
        }
        DocAuthor author = new DocAuthor();
        Node child = node.getFirstField("forenames");
        if (child != null) {
            // Runs of spaces are collapsed to one and the ends trimmed, so "Jan   Maria " becomes
            // "Jan Maria".
            author.setForenames(child.getValue().replaceAll(" ++", " ").trim());
        }
        child = node.getFirstField("surname");
        if (child != null) {
            author.setSurname(child.getValue().replaceAll(" ++", " ").trim());
            // The sort key comes from a nested sortKey field when the rules mark one; otherwise it
            // falls back to the cleaned surname itself.
            Node grandChild = child.getFirstField("sortKey");
            if (grandChild != null) {
                author.setSortKey(grandChild.getValue().replaceAll(" ++", " ").trim());
            } else {
                author.setSortKey(child.getValue().replaceAll(" ++", " ").trim());
            }
        }
        return author;
    }
    
    @Override
    public String getSurnameSortKey(String surname) {
        Node node = surnameParser.parse(surname);
        if (node == null) {
            return null;
        }
        if (! "surname".equals(node.getName())) {
            throw new IllegalStateException("Unexpected node");
        }
        Node child = node.getFirstField("sortKey");
        if (child == null) {
            return null;
        }
        // Unlike parse, this value is returned as matched, with no space collapsing or trimming.
        return child.getValue();
    }

    @Override
    public String normalize(DocAuthor author) {
        String forenames = author.getForenames();
        if (forenames == null) {
            forenames = "";
        }
        // Forenames become lowercase initials: "Anne-Marie Jo" turns into "Anne Marie Jo", then "A
        // M J", then "a m j". A null forename is treated as empty.
        forenames = forenames.replaceAll("[^\\p{L}]", " ");
        forenames = forenames.replaceAll("(\\p{L})\\p{L}++", "$1");
        forenames = forenames.replaceAll(" ++", " ");
        forenames = forenames.trim().toLowerCase(Locale.ENGLISH);
        String surname = author.getSurname();
        // Only letters and spaces survive in the surname, so "O'Neil" becomes "oneil". The surname
        // is expected to be non-null here.
        surname = surname.replaceAll("[^\\p{L} ]", "");
        surname = surname.replaceAll(" ++", " ");
        surname = surname.trim().toLowerCase(Locale.ENGLISH);
        // The separating space is added only when there are forenames, so a surname-only author
        // yields just "oneil".
        return forenames + (forenames.length() == 0 ? "" : " ") + surname;
    }

    @Override
    public String normalize(String text) {
        DocAuthor author = parse(text);
        if (author == null) {
            return text;
        } else {
            return normalize(author);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RegexpAuthorParser [parser=").append(parser).append(", surnameParser=").append(surnameParser).append("]");
        return builder.toString();
    }

}
