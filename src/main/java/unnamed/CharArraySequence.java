/*
 * Presents a char array as a CharSequence: charAt and length read the array directly, subSequence
 * copies a range into a new String, and toString builds its string once.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public String cachedString;
    public char[] chars;

    @Override
    public final char charAt(int index) {
        return chars[index];
    }

    @Override
    public final int length() {
        return chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return new String(this.chars, start, end - start);
    }

    @Override
    public final String toString() {
        // The string is built on the first call and reused afterwards, so it shows chars as they
        // were at that first call.
        String cachedString = this.cachedString;
        if (cachedString == null) {
            cachedString = new String(this.chars);
            this.cachedString = cachedString;
        }
        return cachedString;
    }
}
