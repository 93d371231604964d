/*
 * Runs a SAX parse of an input stream as a coroutine body. Each invocation builds a fresh copy
 * bound to the given continuation through create. invokeSuspend then hands the stream to the
 * handler's own parser, with the same handler receiving every event. The parse has no suspension
 * points: it runs to the end within one step, on whatever thread executes the coroutine.
 */
package app.data;

import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xml.sax.SAXException;

@DebugMetadata(c = "com.welbera.dataprovider.utils.SAXCoroutineParser$parse$2", f = "SAXCoroutineParser.kt", l = {}, m = "invokeSuspend")
public final class SaxParseAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SaxHandler handler;
    public final InputStream stream;

    public SaxParseAction(SaxHandler saxHandler, InputStream inputStream) {
        this(saxHandler, inputStream, null);
    }

    public SaxParseAction(SaxHandler saxHandler, InputStream inputStream, Continuation<? super SaxParseAction> continuation) {
        super(2, (Continuation) continuation);
        this.handler = saxHandler;
        this.stream = inputStream;
    }

    @Override // kotlin.jvm.functions.Function2
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        // Builds the bound copy and runs it at once, with Unit as the resume value.
        return ((SaxParseAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The copy shares the same handler and stream; only the continuation differs.
        return (Continuation<Unit>) (Continuation) new SaxParseAction(this.handler, this.stream, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        try {
            // If the coroutine was resumed with a failure, that failure is rethrown here, before
            // any parsing starts.
            ResultKt.throwOnFailure(obj);
            this.handler.parser.parse(this.stream, this.handler);
            return Unit.INSTANCE;
        } catch (IOException | SAXException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
