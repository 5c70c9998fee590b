/*
 * Does no analysis: each call returns a new DocAffiliation built from null and the raw text.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocAffiliation;

public class MockAffiliationParser implements IAffiliationParser {

    @Override
    public DocAffiliation parse(String text) {
        return new DocAffiliation(null, text);
    }

}
