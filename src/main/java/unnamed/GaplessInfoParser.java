/*
 * Reads iTunes gapless playback values from tag metadata. scanTagsForSmpb walks the entries in
 * order and passes the text of each iTunSMPB comment or internal tag to parseSmpbComment, stopping
 * at the first one that parses. That parse stores the two hex fields as encoder delay and padding.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    // iTunes gapless data: encoder delay and padding as hex fields
    public static final Pattern SMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    /**
     * -1 means not found. Both fields stay -1 until a comment parses, and hasGaplessInfo is true
     * only once both hold parsed values.
     */
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean hasGaplessInfo() {
        return (this.encoderDelay == -1 || this.encoderPadding == -1) ? false : true;
    }

    public final void scanTagsForSmpb(TagMetadata metadata) {
        int i = 0;
        while (true) {
            TagEntry[] entries = metadata.entries;
            if (i >= entries.length) {
                return;
            }
            TagEntry entry = entries[i];
            if (entry instanceof CommentTag) {
                CommentTag commentFrame = (CommentTag) entry;
                if ("iTunSMPB".equals(commentFrame.description) && parseSmpbComment(commentFrame.text)) {
                    return;
                }
            } else if (entry instanceof InternalTag) {
                InternalTag internalFrame = (InternalTag) entry;
                // Internal tags must also carry the com.apple.iTunes domain. A failed parse moves
                // on to the next entry instead of stopping.
                if ("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description) && parseSmpbComment(internalFrame.text)) {
                    return;
                }
            }
            i++;
        }
    }

    public final boolean parseSmpbComment(String comment) {
        Matcher matcher = SMPB_PATTERN.matcher(comment);
        // The pattern is anchored and needs a leading space, and the first 8-digit group is
        // matched but not kept. For " 00000000 00000210 000007B4" the delay is 0x210 = 528 and the
        // padding 0x7B4 = 1972.
        if (!matcher.find()) {
            return false;
        }
        try {
            String delayHex = matcher.group(1);
            String info = MediaUtil.deviceInfo;
            int startAndEndTrimPadding = Integer.parseInt(delayHex, 16);
            // Eight hex digits can exceed int range. "FFFFFFFF" makes parseInt throw, and the
            // catch reports that as no match.
            int endTrimPadding = Integer.parseInt(matcher.group(2), 16);
            // The pattern allows no sign, so only an all-zero pair is rejected. A zero delay with
            // nonzero padding is still stored.
            if (startAndEndTrimPadding <= 0 && endTrimPadding <= 0) {
                return false;
            }
            this.encoderDelay = startAndEndTrimPadding;
            this.encoderPadding = endTrimPadding;
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
