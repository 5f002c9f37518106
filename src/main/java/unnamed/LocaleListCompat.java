/*
 * A wrapper around androidx LocaleListCompat that builds lists from comma-separated language tags.
 * Null or empty input returns the shared EMPTY instance. Equality compares the wrapped objects,
 * while hashCode and toString use the unwrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final androidx.core.os.LocaleListCompat impl;

    static {
        // EMPTY wraps a list with no locales and is built once, so every empty result is this same
        // instance.
        EMPTY = new LocaleListCompat(androidx.core.os.LocaleListCompat.wrap(new LocaleList(new Locale[0])));
    }

    public LocaleListCompat(androidx.core.os.LocaleListCompat localeListWrapper) {
        this.impl = localeListWrapper;
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // For example, "en-US,fr" gives two locales, en-US then fr, in input order. Tags are not
        // trimmed before parsing.
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            localeArr[i] = Locale.forLanguageTag(split[i]);
        }
        return new LocaleListCompat(androidx.core.os.LocaleListCompat.wrap(new LocaleList(localeArr)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LocaleListCompat) {
            androidx.core.os.LocaleListCompat other = ((LocaleListCompat) obj).impl;
            // Any object that is not a LocaleListCompat, including null, falls through to false.
            if (this.impl.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return impl.unwrap().hashCode();
    }

    @Override
    public final String toString() {
        return impl.unwrap().toString();
    }
}
