package pl.edu.sybeto.ceon.commons.analysis.tools.reparser;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import pl.edu.sybeto.ceon.commons.analysis.AnalysisException;

public class RegexpParserTest {

    private static void assertRefused(String resource, String root, String message) {
        try {
            new RegexpParser(resource, root);
            fail("expected an AnalysisException");
        } catch (AnalysisException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void refusesMissingResourceOrRootRule() {
        assertRefused("no-such.grammar", "author", "no-such.grammar");
        assertRefused("author.grammar", "citation", "citation");
    }

}
