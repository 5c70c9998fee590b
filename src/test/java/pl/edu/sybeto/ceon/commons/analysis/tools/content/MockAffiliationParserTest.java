package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocAffiliation;

public class MockAffiliationParserTest {

    @Test
    public void keepsWholeTextWithoutId() {
        DocAffiliation affiliation = new MockAffiliationParser().parse("Dept. of Physics, University of Warsaw");
        assertNull(affiliation.getId());
        assertEquals("Dept. of Physics, University of Warsaw", affiliation.getText());
    }

}
