package pl.edu.sybeto.ceon.tools.textcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import pl.edu.sybeto.yadda.tools.textcat.ILanguageIdentifier;
import pl.edu.sybeto.yadda.tools.textcat.LanguageIdentifierBean.LangVariant;

public class LanguageIdentifierTest {

    @Test
    public void identifiesLanguages() {
        ILanguageIdentifier identifier = new LanguageIdentifier();
        assertTrue(identifier.getRegisteredLanguages().containsAll(Arrays.asList("de", "en", "fr", "pl")));
        assertEquals("de", identifier.classify("Der Hund schläft unter dem alten Baum."));
        assertEquals("en", identifier.classify("The quick brown fox jumps over the lazy dog."));
        assertEquals("fr", identifier.classify("Le chien dort sous le vieil arbre.", "UTF-8"));
        assertNull(identifier.classify("12345"));
        LangVariant chinese = identifier.classifyVariant("這是一個繁體中文的句子，我們正在測試語言識別。");
        assertEquals("zh", chinese.getLanguage());
        assertEquals("TW", chinese.getVariant());
        assertNull(identifier.classifyVariant("The quick brown fox jumps over the lazy dog.").getVariant());
        assertNull(identifier.classifyVariant("12345"));
    }

}
