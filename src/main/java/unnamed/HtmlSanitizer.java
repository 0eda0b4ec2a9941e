/*
 * Turns a character stream with marker-delimited tags into HTML. Plain characters collect in
 * textBuffer; ≡ (U+2261) starts a tag name and ∎ (U+220E) ends it. A recognized tag either records
 * a formatting scope, writes a void element, or flushes pending text. Unknown tags stay in the
 * text as literal characters. openTags is a stack shared by flush, reopenTags and closeOpenTags,
 * so each flushed run of text is wrapped in the tags open at that moment and closed right after.
 * processChar must receive characters in order, because state carries the parser's position
 * between calls.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

public class HtmlSanitizer {
    public static final HashSet formattingTags;
    public static final HashSet voidTags;
    /**
     * Takes the values 1, 2 or 3 and is mapped through StringUtils.ordinal before the switch. A ≡
     * sets 2 and starts collecting a name, a finished tag sets 3, and plain text sets 1.
     */
    public int state = 1;
    /**
     * Newest tag sits at the head, and each entry keeps its attributes, for example "font
     * color=red".
     */
    public final ArrayDeque openTags = new ArrayDeque();
    public final StringBuilder textBuffer = new StringBuilder();
    public final StringBuilder tagBuffer = new StringBuilder();
    public final StringBuilder output = new StringBuilder();
    public volatile Thread worker = null;
    public boolean dirty = false;

    /**
     * Writes the buffered text wrapped in the open formatting tags, e.g. open [b] and text "a<b"
     * give "<b>a&lt;b</b>". An empty buffer writes nothing.
     */
    public final synchronized void flush() {
        if (this.textBuffer.length() == 0) {
            return;
        }

        this.reopenTags(this.output);
        this.output.append(HtmlSanitizer.escape(this.textBuffer.toString()));
        this.closeOpenTags(this.output);
        this.textBuffer.setLength(0);
        this.dirty = true;
    }

    /**
     * Iterates from head to tail, so the newest tag closes first, and attributes are dropped: the
     * stack [em, font color=red] writes "</em></font>".
     */
    public final void closeOpenTags(StringBuilder sb) {
        if (!this.openTags.isEmpty()) {
            Iterator it = this.openTags.iterator();

            while (it.hasNext()) {
                String tag = (String) it.next();
                int spaceIdx = tag.indexOf(' ');
                String closeTag = spaceIdx > 0
                        ? "</" + tag.substring(0, spaceIdx) + ">"
                        : StringUtils.concat("</", tag, ">");

                sb.append(closeTag);
            }

        }
    }

    /**
     * Walks the array from its tail, so the oldest tag opens first and the result mirrors
     * closeOpenTags. Attributes are kept, escaped like text: "font color=red" becomes
     * "<font color=red>".
     */
    public final void reopenTags(StringBuilder sb) {
        if (!this.openTags.isEmpty()) {
            String[] tagsArray = (String[]) this.openTags.toArray(new String[0]);

            for (int i = tagsArray.length - 1; i >= 0; --i) {
                String tag = tagsArray[i];
                int spaceIdx = tag.indexOf(' ');
                String openTag = spaceIdx > 0
                        ? TextHelper.concat4("<", tag.substring(0, spaceIdx), HtmlSanitizer.escape(tag.substring(spaceIdx)), ">")
                        : StringUtils.concat("<", tag, ">");

                sb.append(openTag);
            }

        }
    }

    public final void processChar(char c) {
        int stateAction = StringUtils.ordinal(this.state);

        switch (stateAction) {
            // reading text
            case 0: {
                // A marker discards any old name and starts collecting a new tag name.
                if (c == '\u2261') {
                    this.state = 2;
                    this.tagBuffer.setLength(0);
                } else {
                    this.textBuffer.append(c);
                    this.dirty = true;
                }
                break;
            }

            // reading a tag name
            case 1: {
                if (c == '\u220e') {
                    String tag = this.tagBuffer.toString();
                    int spaceIdx;

                    // "tag" writes nothing itself. It only forces pending text out, splitting the
                    // text into separately wrapped runs.
                    if (tag.equals("tag")) {
                        if (this.textBuffer.length() > 0) {
                            this.flush();
                        }

                        this.state = 3;
                        break;
                    }

                    // "/" closes every formatting scope at once by clearing the stack; there is no
                    // way to close a single tag.
                    if (tag.equals("/")) {
                        this.flush();
                        this.openTags.clear();
                        this.state = 1;
                        break;
                    }

                    // void tag?
                    boolean isVoid = voidTags.contains(tag);

                    if (!isVoid) {
                        spaceIdx = tag.indexOf(' ');

                        if (spaceIdx > 0) {
                            isVoid = voidTags.contains(tag.substring(0, spaceIdx));
                        }
                    }

                    if (isVoid) {
                        this.flush();
                        spaceIdx = tag.indexOf(' ');

                        // Pending text is flushed first so it stays ahead of the element.
                        // Attributes are dropped, so "hr size=2" writes "<hr>".
                        String openTag = spaceIdx > 0
                                ? StringUtils.concat("<", tag.substring(0, spaceIdx), ">")
                                : StringUtils.concat("<", tag, ">");

                        this.output.append(openTag);
                        this.dirty = true;
                        this.state = 3;
                        break;
                    }

                    // formatting tag?
                    boolean isFormatting = formattingTags.contains(tag);

                    if (!isFormatting) {
                        spaceIdx = tag.indexOf(' ');

                        if (spaceIdx > 0) {
                            isFormatting = formattingTags.contains(tag.substring(0, spaceIdx));
                        }
                    }

                    if (isFormatting) {
                        // The tag is only recorded here; it is written around text at the next
                        // flush.
                        this.openTags.push(tag);
                        this.state = 3;
                        break;
                    }

                    // print raw
                    this.textBuffer.append('\u2261').append(tag).append('\u220e');
                    // The unknown tag has been re-added to the text with both markers, so flush
                    // escapes it like any other characters.
                    this.dirty = true;
                    this.state = 1;
                } else {
                    // Names are capped at 64 chars. The next character that is not an end marker
                    // spills the marker, the name and that character into the text, and the parser
                    // goes back to state 1.
                    if (this.tagBuffer.length() >= 64) {
                        this.textBuffer.append('\u2261').append(this.tagBuffer).append(c);
                        this.dirty = true;
                        this.state = 1;
                    } else {
                        this.tagBuffer.append(c);
                    }
                }
                break;
            }

            // right after a tag
            case 2: {
                // In state 3 another marker starts a new tag right away; any other character is
                // text and returns the parser to state 1.
                if (c == '\u2261') {
                    this.state = 2;
                    this.tagBuffer.setLength(0);
                } else {
                    this.state = 1;
                    this.textBuffer.append(c);
                    this.dirty = true;
                }
                break;
            }
        }
    }

    static {
        // Lookups are exact and case-sensitive, so "B" is neither a formatting nor a void tag and
        // ends up as literal text.
        formattingTags = new HashSet();
        formattingTags.add("em");
        formattingTags.add("b");
        formattingTags.add("font");

        voidTags = new HashSet();
        voidTags.add("br");
        voidTags.add("hr");
    }

    /**
     * Only <, > and & become entities; every other char is copied, quotes included, so "a&b" gives
     * "a&amp;b".
     */
    public static String escape(String origin) {
        StringBuilder sb = new StringBuilder(origin.length());

        for (int idx = 0; idx < origin.length(); ++idx) {
            char c = origin.charAt(idx);

            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }

        return sb.toString();
    }
}
