/*
 * parse resets both fields and refills them from body, so one instance can be reused across
 * blocks. Only the first <cmd> and the first </cmd> are used.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The inside of one &lt;pchat_ins&gt; block: {@code <cmd>name arg1 arg2</cmd>content}. args holds the
 * command and its space-separated arguments, content the trimmed text after {@code </cmd>}.
 */
public final class PlayInstruction {
    public final ArrayList<String> args = new ArrayList<>();
    public String content = "";

    public final void parse(String body) {
        args.clear();
        content = "";
        int start = body.indexOf("<cmd>");
        int end = body.indexOf("</cmd>");
        // When a tag is missing, or </cmd> comes before <cmd>, args stays empty and content stays
        // blank.
        if (start < 0 || end < start) return;
        for (String arg : body.substring(start + 5, end).trim().split("\\s+")) {
            // Example: " <cmd> move  a b </cmd> hi " gives args [move, a, b] and content "hi". The
            // empty check drops the lone token that split returns for an empty command.
            if (!arg.isEmpty()) args.add(arg);
        }
        content = body.substring(end + 6).trim();
    }
}
