package pl.edu.sybeto.yadda.tools.textcat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfile;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;

/**
 * Identifies a text's language with the n-gram profiles built into the optimaize language
 * detector.
 */
public class LanguageIdentifierBean implements ILanguageIdentifier {

    /**
     * A language code and its variant, e.g. "zh" and "TW".
     */
    public static class LangVariant {

        private final String language;

        /**
         * Null where the language has no variant.
         */
        private final String variant;

        public LangVariant(String language, String variant) {
            this.language = language;
            this.variant = variant;
        }

        public String getLanguage() {
            return language;
        }

        public String getVariant() {
            return variant;
        }

    }

    private final Set<String> languages = new TreeSet<String>();

    private final LanguageDetector detector;

    /**
     * Titles and other short texts call for the factory for short clean text.
     */
    private final TextObjectFactory textObjectFactory = CommonTextObjectFactories.forDetectingShortCleanText();

    public LanguageIdentifierBean() {
        List<LanguageProfile> profiles;
        try {
            profiles = new LanguageProfileReader().readAllBuiltIn();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the built-in language profiles", e);
        }
        for (LanguageProfile profile : profiles) {
            languages.add(profile.getLocale().getLanguage());
        }
        detector = LanguageDetectorBuilder.create(NgramExtractors.standard()).withProfiles(profiles).build();
    }

    @Override
    public Set<String> getRegisteredLanguages() {
        return languages;
    }

    @Override
    public String classify(String text) {
        LdLocale locale = detect(text);
        return locale == null ? null : locale.getLanguage();
    }

    /**
     * The text is already a Java string, so the encoding it was stored in changes nothing.
     */
    @Override
    public String classify(String text, String encoding) {
        return classify(text);
    }

    @Override
    public LangVariant classifyVariant(String text) {
        LdLocale locale = detect(text);
        if (locale == null) {
            return null;
        }
        // The variant is the rest of the locale, e.g. "TW" of "zh-TW".
        String language = locale.getLanguage();
        String tag = locale.toString();
        return new LangVariant(language, tag.length() > language.length() ? tag.substring(language.length() + 1) : null);
    }

    /**
     * Returns the locale of the most probable language, null where the detector gives none.
     */
    private LdLocale detect(String text) {
        List<DetectedLanguage> probabilities = detector.getProbabilities(textObjectFactory.forText(text));
        return probabilities.isEmpty() ? null : probabilities.get(0).getLocale();
    }

}
