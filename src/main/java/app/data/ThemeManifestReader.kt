/*
 * Opens the theme's download URL and passes the stream with the target directory to
 * ThemeExtractAction on the IO dispatcher, then parses manifest.xml from that directory into a
 * ThemeManifest. The pull parser walks the children of the root theme tag. The preview, drawable
 * and color sections each run their own inner loop up to their closing tag, and any other element
 * is passed over by skip. The manifest name comes from the AppTheme, not from the XML.
 */
package app.data

import android.graphics.Color
import android.util.Xml
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.ThemeManifest
import com.welbera.dataprovider.models.ThemeManifest.DrawableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.IOException
import java.net.URL

object ThemeManifestReader {

    /**
     * Throws IOException when directory is not a directory or holds no manifest.xml; these checks
     * run only after the extraction step.
     */
    suspend fun read(theme: AppTheme, directory: File): ThemeManifest {
        val stream = URL(theme.downloadUrl).openStream()
        withContext(Dispatchers.IO) {
            ThemeExtractAction(directory, stream, null).invokeSuspend(Unit)
        }
        val name = theme.name
        if (!directory.isDirectory)
            throw IOException("File is not a directory")
        val manifestFile = File(directory, "manifest.xml")
        if (!manifestFile.exists())
            throw IOException("Not a valid theme directory")
        val manifest = ThemeManifest()
        manifest.path = directory.path
        val ips = manifestFile.inputStream()
        val parser: XmlPullParser = Xml.newPullParser()
        parser.setInput(ips, null)
        // Moves to the first tag, skipping whitespace, so require can check the root element.
        parser.nextTag()
        // Starts by looking for the theme tag
        parser.require(XmlPullParser.START_TAG, null, "theme")
        manifest.version = parser.getAttributeValue(null, "version")
        // Every child is consumed up to its own end tag by a section loop or by skip, so the first
        // END_TAG seen here is the closing theme tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "preview" -> {
                    val previews = arrayListOf<String>()
                    parser.require(XmlPullParser.START_TAG, null, "preview")
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.eventType != XmlPullParser.START_TAG) continue
                        // Elements other than item inside a section are passed over whole,
                        // including their children.
                        if (parser.name != "item") { skip(parser); continue }
                        parser.require(XmlPullParser.START_TAG, null, "item")
                        previews += readText(parser)
                    }
                    manifest.previews = previews
                }
                "drawable" -> {
                    val drawables = hashMapOf<String, DrawableItem>()
                    parser.require(XmlPullParser.START_TAG, null, "drawable")
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.eventType != XmlPullParser.START_TAG) continue
                        if (parser.name != "item") { skip(parser); continue }
                        parser.require(XmlPullParser.START_TAG, null, "item")
                        // Items sharing a name overwrite earlier ones in the map; a type other
                        // than image or color becomes DEFAULT.
                        val k = parser.getAttributeValue(null, "name")
                        val typeValue = parser.getAttributeValue(null, "type")
                        val type = when (typeValue) {
                            "image" -> DrawableItem.Type.IMAGE
                            "color" -> DrawableItem.Type.COLOR
                            else -> DrawableItem.Type.DEFAULT
                        }
                        // DEFAULT items are skipped and get a null value, so the null check below
                        // leaves them out of the map.
                        val value = when (type) {
                            DrawableItem.Type.IMAGE -> readText(parser)
                            DrawableItem.Type.COLOR -> readText(parser)
                            else -> { skip(parser); null }
                        }
                        parser.validateIfNeeded("Color Value $value")
                        val drawable = DrawableItem(type, value)
                        if (drawable.value != null) {
                            drawables[k] = drawable
                            parser.validateIfNeeded(drawables.toString())
                        }
                    }
                    manifest.drawables = drawables
                    directory.validateIfNeeded(manifest.drawables.toString())
                }
                "color" -> {
                    val colors = hashMapOf<String, Int>()
                    parser.require(XmlPullParser.START_TAG, null, "color")
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.eventType != XmlPullParser.START_TAG) continue
                        if (parser.name != "item") { skip(parser); continue }
                        parser.require(XmlPullParser.START_TAG, null, "item")
                        val k = parser.getAttributeValue(null, "name")
                        // The text default or a blank text maps to 0, and 0 is never stored, so a
                        // parsed color equal to 0, such as #00000000, is dropped too;
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // parse.
                        val v = with(readText(parser)) {
                            if (this == "default" || isBlank())
                                0
                            else
                                Color.parseColor(this)
                        }
                        if (v != 0)
                            colors[k] = v.toInt()
                    }
                    manifest.colors = colors
                }
                else -> skip(parser)
            }
        }
        ips.close()
        manifest.name = name
        return manifest
    }

    /**
     * Expects the parser on a START_TAG and leaves it on the matching END_TAG; for <a><b/></a>,
     * depth goes 1, 2, 1, 0 and stops at </a>.
     */
    private fun skip(parser: XmlPullParser) {
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

}
