/*
 * Holds the suspended state of SAXCoroutineParserKt.saxParser: the handler, the resume result and
 * a label. Resuming stores the result, sets the sign bit of the label and calls saxParser again,
 * passing this object as its continuation.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.welbera.dataprovider.utils.SAXCoroutineParserKt", f = "SAXCoroutineParser.kt", l = {114}, m = "saxParser")
public final class SaxParserContinuation extends ContinuationImpl {
    public SaxHandler handler;
    public Object result;
    public int label;

    public SaxParserContinuation(Continuation<? super SaxParserContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR sets only the sign bit, so the lower bits of the label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return SAXCoroutineParserKt.saxParser(null, null, this);
    }
}
