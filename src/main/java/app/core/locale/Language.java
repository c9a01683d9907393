/*
 * Lists the supported app languages, each holding the language-region code that is stored in
 * preferences and sent as a request header.
 */
package app.core.locale;

public enum Language {
    PERSIAN("fa-ir"),
    ENGLISH("en-us")
    ;

    private final String languageCode;

    public final String getLanguageCode() {
        return languageCode;
    }

    Language(final String languageCode) {
        this.languageCode = languageCode;
    }
}
