package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocAuthor;

public class RegexpAuthorParserTest {

    private static RegexpAuthorParser parser;

    @BeforeClass
    public static void loadGrammar() throws Exception {
        parser = new RegexpAuthorParser("author.grammar");
    }

    private static void assertAuthor(String forenames, String surname, String sortKey, DocAuthor author) {
        assertEquals(forenames, author.getForenames());
        assertEquals(surname, author.getSurname());
        assertEquals(sortKey, author.getSortKey());
    }

    @Test
    public void parsesNames() {
        assertAuthor("John", "Smith", "Smith", parser.parse("John Smith"));
        assertAuthor("John", "Smith", "Smith", parser.parse("Smith, John"));
        assertAuthor("Jean-Paul", "van der Berg", "Berg", parser.parse("Jean-Paul  van der Berg"));
        assertAuthor("J. R. R.", "Tolkien", "Tolkien", parser.parse("J. R. R. Tolkien"));
        assertAuthor(null, "Smith", "Smith", parser.parse("Smith"));
        assertNull(parser.parse("12345"));
    }

    @Test
    public void givesSurnameSortKey() {
        assertEquals("Cruz", parser.getSurnameSortKey("de la Cruz"));
        assertEquals("Smith", parser.getSurnameSortKey("Smith"));
    }

    @Test
    public void normalizes() {
        assertEquals("j p van der berg", parser.normalize("Jean-Paul  van der Berg"));
        assertEquals("smith", parser.normalize("Smith"));
        assertEquals("12345", parser.normalize("12345"));
    }

}
