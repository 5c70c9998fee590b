/*
 * Turns one citation string into structured bibliographic metadata using regular-expression rules
 * from a configuration resource. parse runs the citation rule, checks the root node, and hands the
 * tree to processReference, which maps named child fields onto a DocMetadata. The result is
 * wrapped in a DocReference that also keeps the original text. Field values are copied as matched,
 * with no trimming or space collapsing.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.edu.sybeto.ceon.commons.analysis.AnalysisException;
import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocAuthor;
import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocMetadata;
import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocReference;
import pl.edu.sybeto.ceon.commons.analysis.tools.reparser.Node;
import pl.edu.sybeto.ceon.commons.analysis.tools.reparser.RegexpParser;

public class RegexpReferenceParser implements IReferenceParser {
    
    private static final Logger log = LoggerFactory.getLogger(RegexpReferenceParser.class);

    private RegexpParser parser;

    /**
     * Loads the rule set rooted at the citation entry point, and propagates AnalysisException from
     * loading.
     */
    public RegexpReferenceParser(String resource) throws AnalysisException {
        parser = new RegexpParser(resource, "citation");
    }
    
    @Override
    public DocReference parse(String text) {
        // A null tree means the text matched no citation rule; the caller gets null, not an empty
        // reference.
        Node n = parser.parse(text);
        if (n == null) {
            return null;
        }
        // A root other than citation means the rule set is inconsistent with this code, so it
        // fails loudly instead of mapping the wrong fields.
        if (! "citation".equals(n.getName())) {
            throw new IllegalStateException("Unexpected node name");
         }
        DocReference ref = new DocReference();
        // The raw input is stored alongside the parsed metadata so callers can still show the
        // citation as written.
        ref.setText(text);
        DocMetadata parsed = processReference(n);
        if (parsed == null) {
            return null;
        }
        ref.setParsed(parsed);
        return ref;
    }

    private DocMetadata processReference(Node n) {
        DocMetadata parsed = new DocMetadata();
        // Only the node types article and book set a document type; any other type leaves it at
        // the DocMetadata default.
        if ("article".equals(n.getType())) {
            parsed.setType(DocMetadata.Type.ARTICLE);
        }
        if ("book".equals(n.getType())) {
            parsed.setType(DocMetadata.Type.BOOK);
        }
        List<DocAuthor> parsedAuthors = new ArrayList<DocAuthor>();
        Node authorsNode = n.getFirstField("authors");
        if (authorsNode != null) {
            // One DocAuthor is created per author child, in tree order. Initials are stored as
            // forenames, and an author node with neither initials nor surname still adds an empty
            // DocAuthor.
            for (Node authorNode : authorsNode.getFields("author")) {
                DocAuthor parsedAuthor = new DocAuthor();
                Node initialsNode = authorNode.getFirstField("initials");
                if (initialsNode != null) {
                    parsedAuthor.setForenames(initialsNode.getValue());
                }
                Node surnameNode = authorNode.getFirstField("surname");
                if (surnameNode != null) {
                    parsedAuthor.setSurname(surnameNode.getValue());
                }
                parsedAuthors.add(parsedAuthor);
            }
            // The list is set only when at least one author was found, so a citation without
            // authors leaves the authors property at its default.
            if (!parsedAuthors.isEmpty()) {
                parsed.setAuthors(parsedAuthors);
            }
        }
        // Each remaining field is optional and copied only when present; an absent field leaves
        // its property untouched.
        Node titleNode = n.getFirstField("title");
        if (titleNode != null) {
            parsed.setTitle(titleNode.getValue());
        }
        Node chapterNode = n.getFirstField("chapter");
        if (chapterNode != null) {
            parsed.setChapter(chapterNode.getValue());
        }
        Node journalNode = n.getFirstField("journal");
        if (journalNode != null) {
            parsed.setJournal(journalNode.getValue());
        }
        Node volumeNode = n.getFirstField("volume");
        if (volumeNode != null) {
            parsed.setVolume(volumeNode.getValue());
        }
        Node numberNode = n.getFirstField("number");
        if (numberNode != null) {
            parsed.setNumber(numberNode.getValue());
        }
        Node yearNode = n.getFirstField("year");
        if (yearNode != null) {
            parsed.setYear(yearNode.getValue());
        }
        Node pagesNode = n.getFirstField("pages");
        if (pagesNode != null) {
            // Start and end pages are read independently, so a citation giving only "p. 15" sets
            // pageFrom to 15 and leaves pageTo unset.
            if (pagesNode.getFirstField("spage") != null) {
                parsed.setPageFrom(pagesNode.getFirstField("spage").getValue());
            }
            if (pagesNode.getFirstField("epage") != null) {
                parsed.setPageTo(pagesNode.getFirstField("epage").getValue());
            }
        }
        Node publisherNode = n.getFirstField("publisher");
        if (publisherNode != null) {
            parsed.setPublisher(publisherNode.getValue());
        }
        Node cityNode = n.getFirstField("city");
        if (cityNode != null) {
            parsed.setCity(cityNode.getValue());
        }
        Node editorNode = n.getFirstField("editor");
        if (editorNode != null) {
            parsed.setEditor(editorNode.getValue());
        }
        return parsed;
    }
    
}
