package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl.edu.sybeto.ceon.tools.textcat.LanguageIdentifier;

public class TrivialPrefixSwapperTest {

    @Test
    public void swapsArticleOfDetectedLanguage() {
        TrivialPrefixSwapper swapper = new TrivialPrefixSwapper(new LanguageIdentifier());
        assertEquals("Art of War, The", swapper.swapPrefix("The Art of War"));
        assertEquals("Kunst des Krieges, Die", swapper.swapPrefix("Die Kunst des Krieges"));
        assertEquals("Petit Prince, Le", swapper.swapPrefix("Le Petit Prince"));
        assertEquals("Pan Tadeusz czyli ostatni zajazd na Litwie",
                swapper.swapPrefix("Pan Tadeusz czyli ostatni zajazd na Litwie"));
    }

    @Test
    public void followsOwnRulesWithoutIdentifier() {
        TrivialPrefixSwapper swapper = new TrivialPrefixSwapper();
        assertEquals("Tale of 000002 Cities, The", swapper.swapPrefix("The Tale of 2 Cities", true, "EN"));
        assertEquals("Die Welt", swapper.swapPrefix("Die Welt", "en"));
        assertEquals("Die Welt", swapper.swapPrefix("Die Welt", "pl"));
        assertEquals("Homme 1234567, L'", swapper.swapPrefix(" L'Homme 1234567"));
        assertEquals("Tale of 2 Cities, The", swapper.swapPrefix("The Tale of 2 Cities", false, null));
        assertEquals("000042", swapper.sortableString(42));
    }

}
