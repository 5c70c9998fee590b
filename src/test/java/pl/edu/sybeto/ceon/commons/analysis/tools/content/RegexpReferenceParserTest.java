package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocMetadata;
import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocReference;

public class RegexpReferenceParserTest {

    private static RegexpReferenceParser parser;

    @BeforeClass
    public static void loadGrammar() throws Exception {
        parser = new RegexpReferenceParser("citation.grammar");
    }

    @Test
    public void parsesArticleWithEveryAuthor() {
        String text = "Smith, J., Kowalski, A.B.: Parsing with regular expressions. Journal of Text Processing 12(3), 45-67 (2005)";
        DocReference reference = parser.parse(text);
        assertEquals(text, reference.getText());
        DocMetadata parsed = reference.getParsed();
        assertEquals(DocMetadata.Type.ARTICLE, parsed.getType());
        assertEquals(2, parsed.getAuthors().size());
        assertEquals("J.", parsed.getAuthors().get(0).getForenames());
        assertEquals("Smith", parsed.getAuthors().get(0).getSurname());
        assertEquals("A.B.", parsed.getAuthors().get(1).getForenames());
        assertEquals("Kowalski", parsed.getAuthors().get(1).getSurname());
        assertEquals("Parsing with regular expressions", parsed.getTitle());
        assertEquals("Journal of Text Processing", parsed.getJournal());
        assertEquals("12", parsed.getVolume());
        assertEquals("3", parsed.getNumber());
        assertEquals("45", parsed.getPageFrom());
        assertEquals("67", parsed.getPageTo());
        assertEquals("2005", parsed.getYear());
    }

    @Test
    public void leavesMissingNumberAndEndPageUnset() {
        DocMetadata parsed = parser.parse("Lee, C.: Short note. Letters in Parsing 3, 7 (1999)").getParsed();
        assertEquals("3", parsed.getVolume());
        assertNull(parsed.getNumber());
        assertEquals("7", parsed.getPageFrom());
        assertNull(parsed.getPageTo());
    }

    @Test
    public void parsesBook() {
        DocMetadata parsed = parser.parse("Knuth, D.E.: The Art of Computer Programming. Addison-Wesley, Reading (1968)")
                .getParsed();
        assertEquals(DocMetadata.Type.BOOK, parsed.getType());
        assertEquals("The Art of Computer Programming", parsed.getTitle());
        assertEquals("Addison-Wesley", parsed.getPublisher());
        assertEquals("Reading", parsed.getCity());
        assertEquals("1968", parsed.getYear());
    }

    @Test
    public void parsesChapterWithoutType() {
        DocMetadata parsed = parser.parse("Brown, A.: Tokens and types. In: Green, B. (ed.) Handbook of Languages, "
                + "pp. 10-20. Springer, Berlin (2001)").getParsed();
        assertNull(parsed.getType());
        assertEquals("Tokens and types", parsed.getChapter());
        assertEquals("Handbook of Languages", parsed.getTitle());
        assertEquals("Green, B.", parsed.getEditor());
        assertEquals("10", parsed.getPageFrom());
        assertEquals("20", parsed.getPageTo());
        assertEquals("Springer", parsed.getPublisher());
        assertEquals("Berlin", parsed.getCity());
        assertEquals("2001", parsed.getYear());
    }

    @Test
    public void givesNullForNoCitation() {
        assertNull(parser.parse("not a citation at all"));
    }

}
