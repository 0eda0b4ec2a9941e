/*
 * Provides search, split and trim helpers over CharSequence. Searches take a fast path through
 * String.indexOf when the text is a String and the match is case-sensitive. Otherwise they scan
 * start positions one by one with regionMatches or CharCompare.charEquals. Methods with a trailing
 * int mask treat bit 2 as "start index omitted" and replace the given start with a default. The
 * split helpers build on indexOfString, and trim and isBlank share CharPredicates.isWhitespace.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class StringsKt extends StringsBase {
    public static boolean contains(CharSequence charSequence, char c) {
        charSequence.getClass();
        return indexOfChar(charSequence, c, 0, 2) >= 0;
    }

    /**
     * Note the argument order: this looks for str inside charSequence, case-sensitively, from
     * index 0.
     */
    public static boolean containsString(String str, CharSequence charSequence) {
        charSequence.getClass();
        return indexOfStringIgnoreFlags(charSequence, str, 0, 2) >= 0;
    }

    /**
     * Returns the first index at or after i where str occurs in charSequence, or -1; z makes the
     * comparison ignore case.
     */
    public static final int indexOfString(CharSequence charSequence, String str, int i, boolean z) {
        charSequence.getClass();
        str.getClass();
        if (z || !(charSequence instanceof String)) {
            if (i < 0) {
                i = 0;
            }
            int length = charSequence.length();
            int length2 = charSequence.length();
            if (length > length2) {
                length = length2;
            }
            // Candidate starts run from i to the text length. Starts too near the end for str to
            // fit are rejected by the region match, not by the range. E.g. finding "ab" in "xAb"
            // from 0 with z true tries 0, then matches at 1.
            IntProgression intProgression = new IntRange(i, length, 1);
            boolean z2 = charSequence instanceof String;
            int i2 = intProgression.step;
            int i3 = intProgression.last;
            int i4 = i;
            if (z2) {
                if ((i2 > 0 && i4 <= i3) || (i2 < 0 && i3 <= i4)) {
                    while (!StringsBase.stringRegionMatches(str, 0, (String) charSequence, i4, str.length(), z)) {
                        if (i4 == i3) {
                            return -1;
                        }
                        i4 += i2;
                    }
                    return i4;
                }
            } else if ((i2 > 0 && i4 <= i3) || (i2 < 0 && i3 <= i4)) {
                while (!regionMatches(str, 0, charSequence, i4, str.length(), z)) {
                    if (i4 == i3) {
                        return -1;
                    }
                    i4 += i2;
                }
                return i4;
            }
            return -1;
        }
        return ((String) charSequence).indexOf(str, i);
    }

    /**
     * With mask bit 2 set, the search starts at 0 whatever i is.
     */
    public static int indexOfChar(CharSequence charSequence, char c, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        charSequence.getClass();
        return !(charSequence instanceof String) ? indexOfAny(charSequence, new char[]{c}, i, false) : ((String) charSequence).indexOf(c, i);
    }

    public static int indexOfStringIgnoreFlags(CharSequence charSequence, String str, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return indexOfString(charSequence, str, i, false);
    }

    /**
     * Returns the first index at or after i that holds any char of cArr, or -1; chars are compared
     * with CharCompare.charEquals, with z as the ignore-case switch.
     */
    public static final int indexOfAny(CharSequence charSequence, char[] cArr, int i, boolean z) {
        int i2 = 0;
        charSequence.getClass();
        if (z || cArr.length != 1 || !(charSequence instanceof String)) {
            if (i < 0) {
                i = 0;
            }
            // A negative start is clamped to 0; a start past the last index, or empty text, gives
            // -1.
            int length = charSequence.length() - 1;
            if (i <= length) {
                while (true) {
                    char charAt = charSequence.charAt(i);
                    int length2 = cArr.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length2) {
                            break;
                        } else if (CharCompare.charEquals(cArr[i3], charAt, z)) {
                            // Set once a char matches and never reset, which works because the
                            // method returns right after.
                            i2 = 1;
                            break;
                        } else {
                            i3++;
                        }
                    }
                    if (i2 != 0) {
                        return i;
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
            return -1;
        }
        int length3 = cArr.length;
        if (length3 != 0) {
            if (length3 == 1) {
                i2 = cArr[0];
            } else {
                Preconditions.fail("Array has more than one element.");
            }
            return ((String) charSequence).indexOf(i2, i);
        }
        throw new NoSuchElementException("Array is empty.");
    }

    /**
     * An empty string counts as blank because the loop never runs.
     */
    public static boolean isBlank(String str) {
        str.getClass();
        for (int i = 0; i < str.length(); i++) {
            if (!CharPredicates.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bit 2 of the mask starts the backward search at the last char; for an empty string that is
     * -1, and String.lastIndexOf then returns -1.
     */
    public static int lastIndexOfChar(String str, char c, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = str.length() - 1;
        }
        return str.lastIndexOf(c, i);
    }

    /**
     * Collects the values the CharIterator yields: the shared empty list for empty input, a
     * single-element list for one value, and an ArrayList otherwise.
     */
    public static final List charsOf(CharSequence charSequence) {
        CharIterator charIterator = new CharIterator(charSequence);
        if (charIterator.hasNext()) {
            Object next = charIterator.next();
            if (!charIterator.hasNext()) {
                return ListsKt.listOf(next);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(next);
            while (charIterator.hasNext()) {
                arrayList.add(charIterator.next());
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Left-pads with '0' to eight chars, e.g. "123" becomes "00000123"; strings of eight or more
     * chars come back unchanged.
     */
    public static String padZeros(String str) {
        CharSequence subSequence;
        if (8 <= str.length()) {
            subSequence = str.subSequence(0, str.length());
        } else {
            StringBuilder sb = new StringBuilder(8);
            int length = 8 - str.length();
            if (1 <= length) {
                int i = 1;
                while (true) {
                    sb.append('0');
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
            sb.append((CharSequence) str);
            subSequence = sb;
        }
        return subSequence.toString();
    }

    /**
     * Compares i3 chars of charSequence from i with charSequence2 from i2; out-of-range offsets or
     * lengths give false rather than an exception.
     */
    public static final boolean regionMatches(CharSequence charSequence, int i, CharSequence charSequence2, int i2, int i3, boolean z) {
        charSequence.getClass();
        charSequence2.getClass();
        if (i2 < 0 || i < 0 || i > charSequence.length() - i3 || i2 > charSequence2.length() - i3) {
            return false;
        }
        for (int i4 = 0; i4 < i3; i4++) {
            if (!CharCompare.charEquals(charSequence.charAt(i + i4), charSequence2.charAt(i2 + i4), z)) {
                return false;
            }
        }
        return true;
    }

    public static String removePrefix(String str, String str2) {
        return StringsBase.startsWith(str, str2, false) ? str.substring(str2.length()) : str;
    }

    /**
     * Splits on every case-sensitive occurrence of str2 and keeps empty pieces: "a,,b," split on
     * "," gives a, empty, b, empty. If str2 does not occur, the result is a one-element list
     * holding str.
     */
    public static final List split(String str, String str2) {
        int indexOfString = indexOfString(str, str2, 0, false);
        if (indexOfString != -1) {
            ArrayList arrayList = new ArrayList(10);
            int i = 0;
            do {
                arrayList.add(str.subSequence(i, indexOfString).toString());
                // The next search starts right after the delimiter, so matches never overlap.
                i = str2.length() + indexOfString;
                indexOfString = indexOfString(str, str2, i, false);
            } while (indexOfString != -1);
            arrayList.add(str.subSequence(i, str.length()).toString());
            return arrayList;
        }
        return ListsKt.listOf(str.toString());
    }

    public static List splitByChars(String str, char[] cArr) {
        // A single delimiter uses the plain string split. More delimiters go through
        // DelimitedSequence, whose ranges are inclusive, hence last + 1 below.
        if (cArr.length == 1) {
            return split(str, String.valueOf(cArr[0]));
        }
        DelimitedSequence delimitedSequence = new DelimitedSequence(str, new DelimiterArray(cArr, 1), 0);
        IndicesIterable indicesIterable = new IndicesIterable(delimitedSequence);
        ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(indicesIterable));
        Iterator it = indicesIterable.iterator();
        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) it;
            if (indexedIterator.hasNext()) {
                IntRange intRange = (IntRange) indexedIterator.next();
                intRange.getClass();
                arrayList.add(str.subSequence(intRange.first, intRange.last + 1).toString());
            } else {
                return arrayList;
            }
        }
    }

    public static String substringAfter(String str, String str2) {
        // Mask 6 includes bit 2, so the search starts at 0. With no match the whole string comes
        // back: "k=v" after "=" gives "v", and "kv" gives "kv".
        int indexOfStringIgnoreFlags = indexOfStringIgnoreFlags(str, str2, 0, 6);
        if (indexOfStringIgnoreFlags == -1) {
            return str;
        }
        return str.substring(str2.length() + indexOfStringIgnoreFlags, str.length());
    }

    /**
     * Advances i past leading whitespace; once a non-whitespace char is seen, z switches on and
     * length moves back past trailing whitespace. E.g. "  ab " ends with i 2 and length 3, giving
     * "ab". An all-whitespace string ends with i past length and gives an empty sequence.
     */
    public static CharSequence trim(String str) {
        str.getClass();
        int length = str.length() - 1;
        int i = 0;
        boolean z = false;
        while (i <= length) {
            boolean z2 = CharPredicates.isWhitespace(str.charAt(!z ? i : length));
            if (z) {
                if (!z2) {
                    break;
                }
                length--;
            } else if (z2) {
                i++;
            } else {
                z = true;
            }
        }
        return str.subSequence(i, length + 1);
    }
}
