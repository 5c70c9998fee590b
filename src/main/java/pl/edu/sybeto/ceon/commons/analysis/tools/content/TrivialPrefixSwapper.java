package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.edu.sybeto.ceon.tools.textcat.LanguageIdentifier;

/**
 * Swaps common prefixes at the beginning of a string.
 * It is primarily intended for titles and other descriptions.
 * The prefixes recognized are different for each specific language.
 * 
 * In general, the prefix shall not be a proper prefix, 
 * that is, the next character following the prefix
 * shall be a space (blank).
 */
public class TrivialPrefixSwapper implements IPrefixSwapper {
    
    private static final Logger log = LoggerFactory.getLogger(TrivialPrefixSwapper.class);
    
    /**
     * The generic pattern unites the English, French and German articles. It applies only when no
     * language is known.
     */
    private static Pattern prefixPatternGeneric = Pattern.compile("^(A |An |Das |Der |Die |L'|La |Le |Les |The )(.*)$");

    /**
     * Group 1 is the text before a digit run and group 2 is the run. Each find() consumes one such
     * pair.
     */
    private static Pattern digitPattern = Pattern.compile("([^0-9]*+)([0-9]++)");
    
    private static Pattern prefixPatternEN = Pattern.compile("^(A |An |The )(.*)$");
    private static Pattern prefixPatternFR = Pattern.compile("^(L'|La |Le |Les )(.*)$");
    private static Pattern prefixPatternDE = Pattern.compile("^(Das |Der |Die )(.*)$");
    
    /**
     * These languages never get the generic pattern. While defaultSansPrefix is true, no unlisted
     * language gets it either.
     */
    private static List<String> sansPrefix = Arrays.asList("pl", "ru");
    
    private static boolean defaultSansPrefix = true;

    private LanguageIdentifier langIdentifier = null;
    
    public TrivialPrefixSwapper() {
    }
	
    /**
     * @param langIdentifier
     *            language detector used when no language is given
     */
    public TrivialPrefixSwapper(LanguageIdentifier langIdentifier) {
        this.langIdentifier = langIdentifier;
    }

	@Override
	public String swapPrefix(String title) {
		return swapPrefix(title, true, null);
	}

	@Override
	public  String swapPrefix(String title, String lang) {
		return swapPrefix(title, true, lang);
	}

	/**
	 * Moves a leading article to the end of the title (null-safe).
	 * Languages without a specific pattern get no swap.
	 * 
	 * @param zeroPadding
	 *            whether numbers are padded with zeros to sort correctly  
	 * 
	 * @param lang
	 *            language of the title, detected if null
	 * 
	 */
	@Override
	public String swapPrefix(String title, boolean zeroPadding, String lang) {
		if (title == null) {
			return null;
		}
		
		// Trimming first lets the anchored patterns see a leading article.
		title = title.trim();
		Pattern pattern = null;		
		
		// prefix language detection
		if (lang == null && langIdentifier != null) {
		    lang = langIdentifier.classify(title);
		} else if (lang != null) {
		    // Given codes are lowercased to match "de", "en" and "fr". Detected codes are used as
		    // the identifier returns them.
		    lang = lang.toLowerCase();
		}
		
        if (lang != null) {
            if ("de".equals(lang)) {
                pattern = prefixPatternDE;
            }
            if ("en".equals(lang)) {
                pattern = prefixPatternEN;
            }
            if ("fr".equals(lang)) {
                pattern = prefixPatternFR;
            }
            
			if ( (pattern == null) && (!sansPrefix.contains(lang)) && (!defaultSansPrefix) ) {
			// if there is no specific pattern as a prefix
			// for a specific language detected above
			    pattern = prefixPatternGeneric;
			}
                
        } else {
            // No language given and no detector: fall back to the generic pattern.
            pattern = prefixPatternGeneric;
        }

		if (pattern != null) {
			Matcher matcher = pattern.matcher(title);
			
			if (matcher.matches()) {
				// E.g. "The Art of War" becomes "Art of War, The" and "L'Homme" becomes "Homme,
				// L'". Matching is case-sensitive, so "the art" stays as is.
				title = matcher.group(2).trim() + ", " + matcher.group(1).trim();
			}
		}

		if (zeroPadding) {
			Matcher matcher = digitPattern.matcher(title);
			StringBuilder newTitle = new StringBuilder();
			String remains = title;
			// Every digit run is padded, e.g. "Part 7" becomes "Part 000007". remains holds the
			// text after the last run, or the whole title when there are no digits.
			while (matcher.find()) {
				newTitle.append(matcher.group(1));
				String sortableDigits = padWithZeros(matcher.group(2));
				newTitle.append(sortableDigits);
				remains = title.substring(matcher.end());
			}
			newTitle.append(remains);
			title = newTitle.toString();
		}
		
		return title;
	}

	private String padWithZeros(String digits) {
		String result;
		final int MIN_LENGTH = 6;
		// Runs of six or more digits are kept unchanged, so such numbers compare by their text,
		// not by value.
		if (digits.length() < MIN_LENGTH) {
			result = StringUtils.repeat("0", MIN_LENGTH - digits.length()) + digits;
		} else {
			result = digits;
		}
		return result;
	}

	public LanguageIdentifier getLangIdentifier() {
		return langIdentifier;
	}

	public void setLangIdentifier(LanguageIdentifier langIdentifier) {
		this.langIdentifier = langIdentifier;
	}
	
	@Override
	public String sortableString(int i) {
	    // E.g. 42 becomes "000042".
	    return padWithZeros(Integer.toString(i));
	}

}
