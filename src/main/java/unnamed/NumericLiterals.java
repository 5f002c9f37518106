/*
 * Decides, by one hand-written scan and without computing a value, whether a string has the shape
 * of a floating-point literal. Characters at or below the space are trimmed from both ends and an
 * optional sign is accepted. Then comes either a 0x-prefixed hexadecimal mantissa, which must be
 * followed by a p exponent, or a decimal mantissa with an optional e exponent. Digits may sit on
 * either side of a point but not be missing from both. A single trailing f or d suffix is allowed,
 * and a digitless decimal mantissa must match a special word picked by its length.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class NumericLiterals {

    // Checks whether the string, ignoring surrounding whitespace, is a decimal or hexadecimal floating-point literal
    public static final boolean isNumericLiteral(String str) {
        int end = str.length() - 1;
        int pos = 0;
        // The loop only repeats while skipping leading blanks; once a visible character is found
        // the body either returns or breaks, so an empty or all-blank string, or a lone sign, ends
        // up returning false.
        while (pos <= end) {
            if (str.charAt(pos) <= ' ') {
                pos++;
                continue;
            }
            for (; end > pos && str.charAt(end) <= ' '; end--) {
            }
            if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
                pos++;
            }
            if (pos <= end) {
                boolean hex;
                if (str.charAt(pos) == '0') {
                    int next = pos + 1;
                    // A lone 0, with or without a sign, is accepted at once.
                    if (next > end) {
                        return true;
                    }
                    if ((str.charAt(next) | 0x20) == 'x') {
                        pos += 2;
                        int digitsEnd;
                        for (digitsEnd = pos; digitsEnd <= end; digitsEnd++) {
                            char c = str.charAt(digitsEnd);
                            // Masking to 16 bits turns characters below '0' into large values, so
                            // one unsigned comparison checks 0 to 9. The same trick on (c | 0x20)
                            // - 'a' checks a to f in either case.
                            if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                break;
                            }
                        }
                        boolean hasIntegerDigits = pos != digitsEnd;
                        if (digitsEnd <= end) {
                            boolean hasFractionDigits;
                            if (str.charAt(digitsEnd) == '.') {
                                digitsEnd++;
                                for (pos = digitsEnd; pos <= end; pos++) {
                                    char c = str.charAt(pos);
                                    if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                        break;
                                    }
                                }
                                hasFractionDigits = digitsEnd != pos;
                            } else {
                                pos = digitsEnd;
                                hasFractionDigits = false;
                            }
                            if (!hasIntegerDigits && !hasFractionDigits) {
                                pos = -1;
                            }
                        } else {
                            pos = -1;
                        }
                        // A hex mantissa reaching the end of the string is rejected because a p
                        // exponent must follow; for 0x1 digitsEnd passes end and pos becomes -1.
                        if (pos == -1 || pos > end) {
                            return false;
                        }
                        hex = true;
                    } else {
                        hex = false;
                    }
                } else {
                    hex = false;
                }
                if (!hex) {
                    int digitsEnd;
                    for (digitsEnd = pos; digitsEnd <= end && (str.charAt(digitsEnd) - '0' & 0xffff) < 10; digitsEnd++) {
                    }
                    boolean hasIntegerDigits = pos != digitsEnd;
                    if (digitsEnd > end) {
                        pos = digitsEnd;
                    } else {
                        boolean hasFractionDigits;
                        if (str.charAt(digitsEnd) == '.') {
                            digitsEnd++;
                            for (pos = digitsEnd; pos <= end && (str.charAt(pos) - '0' & 0xffff) < 10; pos++) {
                            }
                            hasFractionDigits = digitsEnd != pos;
                        } else {
                            pos = digitsEnd;
                            hasFractionDigits = false;
                        }
                        // With no digits on either side of the point, the rest of the string must
                        // match a word chosen by its length, for example Infinity when exactly
                        // eight characters remain from pos.
                        if (!hasIntegerDigits && !hasFractionDigits) {
                            // Special literals without digits
                            String special;
                            if (end == pos + 2) {
                                special = "";
                            } else if (end == pos + 7) {
                                special = "Infinity";
                            } else {
                                special = null;
                            }
                            if (special != null && StringsKt.indexOf(str, special, pos, false) == pos) {
                                pos = end + 1;
                            } else {
                                pos = -1;
                            }
                        }
                    }
                    if (pos == -1) {
                        return false;
                    }
                    if (pos > end) {
                        return true;
                    }
                }
                // pos now sits on the first character after the mantissa; for 1e5 that is the e at
                // index 1, so expPos starts on the 5.
                int expPos = pos + 1;
                int marker = str.charAt(pos) | 0x20;
                // Exponent marker: 'p' for hexadecimal, 'e' for decimal
                if (marker == (hex ? 'p' : 'e')) {
                    if (expPos <= end) {
                        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
                            expPos = pos + 2;
                            if (expPos > end) {
                                return false;
                            }
                        }
                        while (expPos <= end) {
                            if ((str.charAt(expPos) - '0' & 0xffff) < 10) {
                                expPos++;
                                continue;
                            }
                            // A non-digit in the exponent is allowed only as the final character
                            // and must be f or d, so 1e5f passes while 1e5x and 1e5f0 fail.
                            if (expPos == end) {
                                int suffix = str.charAt(expPos) | 0x20;
                                return suffix == 'f' || suffix == 'd';
                            }
                            return false;
                        }
                        return true;
                    }
                    // A marker at the very end, as in 1e, has no exponent digits and is rejected.
                    return false;
                }
                // Without an exponent, only one trailing f or d is accepted, and only for decimal:
                // 1f is true, while 1x, 1ff and 0x1f are false.
                return !hex && (marker == 'f' || marker == 'd') && expPos > end;
            }
            break;
        }
        return false;
    }
}
