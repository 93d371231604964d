/*
 * Reads the text of the current element with a pull parser. If the next event is TEXT (constant
 * 4), it returns that text and moves on to the following tag; otherwise it returns an empty
 * string.
 */
package app.data;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtilsKt {
    @NotNull
    public static final String readText(@NotNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        String str = "";
        // For an empty element, next() lands on its end tag and "" is returned. The parser is then
        // left on that end tag, the same place the text branch reaches through nextTag.
        if (xmlPullParser.next() == 4) {
            String text = xmlPullParser.getText();
            str = text;
            xmlPullParser.nextTag();
        }
        return str;
    }
}
