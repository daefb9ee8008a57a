/*
 * Checks both directions of EmojiManager: text holding an emoji goes out changed and comes back
 * equal, while null or empty input gives "" and text that isn't Base64 comes back unchanged.
 */
package qd.eiboran.com.mqtt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat text with emoji goes out Base64-encoded and comes back readable. */
@RunWith(RobolectricTestRunner.class)
public class EmojiManagerTest {

    @Test
    public void emojiTextSurvivesTheRoundTrip() {
        // Character.toChars turns the code point in EmojiUtil.Emoji1 into chars, two of them (a
        // surrogate pair) for a code point above U+FFFF.
        String text = "hi " + new String(Character.toChars(EmojiUtil.Emoji1[0]));
        String sent = EmojiManager.handleInputEmoji(text);
        assertNotEquals(text, sent);
        assertEquals(text, EmojiManager.handleOutputEmoji(sent));
    }

    @Test
    public void emptyAndPlainTextAreHandled() {
        assertEquals("", EmojiManager.handleInputEmoji(null));
        assertEquals("", EmojiManager.handleOutputEmoji(""));
        // not Base64: shown as it came
        assertEquals("hello!", EmojiManager.handleOutputEmoji("hello!"));
    }
}
