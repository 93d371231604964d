/*
 * Adapts SAX parsing to replaceable callbacks: each ContentHandler event the parser reports is
 * forwarded to a matching function field. Callers assign these fields before parsing; an
 * unassigned field does nothing. The handler also owns a namespace-aware SAXParser built in the
 * constructor, so one object supplies both the parser and the handler that a parse call needs. The
 * coroutine context is stored but not used by this class's own methods.
 */
package app.data;

import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class SaxHandler extends DefaultHandler {

    @NotNull
    public final CoroutineContext context;

    @NotNull
    public final SAXParser parser;

    // Callbacks default to no-ops
    @NotNull
    public Function3<? super String, ? super String, ? super String, Unit> onEndElementAction = (uri, localName, qName) -> Unit.INSTANCE;

    @NotNull
    public Function0<Unit> onStartDocumentAction = () -> Unit.INSTANCE;

    @NotNull
    public Function4<? super String, ? super String, ? super String, ? super Attributes, Unit> onStartElementAction = (uri, localName, qName, attributes) -> Unit.INSTANCE;

    @NotNull
    public Function3<? super char[], ? super Integer, ? super Integer, Unit> onCharactersAction = (ch, start, length) -> Unit.INSTANCE;

    @NotNull
    public Function0<Unit> onEndDocumentAction = () -> Unit.INSTANCE;

    /**
     * Factory configuration failures are rethrown unchecked, so the constructor needs no throws
     * clause.
     */
    public SaxHandler(@NotNull CoroutineContext context) {
        this.context = context;
        SAXParserFactory newInstance = SAXParserFactory.newInstance();
        // The handlers match element names by localName, which the parser reports only when it
        // is namespace aware.
        newInstance.setNamespaceAware(true);
        SAXParser newSAXParser;
        try {
            newSAXParser = newInstance.newSAXParser();
        } catch (ParserConfigurationException | SAXException e) {
            throw sneakyThrow(e);
        }
        this.parser = newSAXParser;
    }

    // External entities and DTDs are never fetched
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.EntityResolver
    public InputSource resolveEntity(String publicId, String systemId) {
        // An empty source lets parsing go on as if the entity held no text.
        return new InputSource(new StringReader(""));
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startDocument() {
        this.onStartDocumentAction.invoke();
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(@NotNull String uri, @NotNull String localName, @NotNull String qName, @NotNull Attributes attributes) {
        this.onStartElementAction.invoke(uri, localName, qName, attributes);
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(@NotNull String uri, @NotNull String localName, @NotNull String qName) {
        this.onEndElementAction.invoke(uri, localName, qName);
    }

    /**
     * Only ch[start] through ch[start + length - 1] belong to this event, and SAX may split one
     * text node across several calls. A callback must therefore copy its slice and join
     * consecutive pieces itself.
     */
    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void characters(@NotNull char[] ch, int start, int length) {
        this.onCharactersAction.invoke(ch, Integer.valueOf(start), Integer.valueOf(length));
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endDocument() {
        this.onEndDocumentAction.invoke();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is not checked at runtime, so the original exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) throwable;
    }
}
