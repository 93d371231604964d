/*
 * Holds the suspended state of HomeViewModel.loadSections between suspension points. label records
 * where to resume, result holds the value delivered on resumption, and the other fields keep
 * values alive across suspensions.
 */
package app.home;

import app.sections.SectionHolder;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        f = "HomeViewModel.kt",
        l = {88, 108, 108, 111, 111, 115, 120, 130, 140, 143, 145},
        m = "loadSections",
        c = "com.welbera.androidiptv.main.home.HomeViewModel"
)
public final class LoadSectionsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeViewModel viewModel;
    // Additional fields used by loadSections implementation:
    public HomeViewModel capturedViewModel;
    public Object sectionSource;
    public SectionHolder sectionHolder;
    public Iterator iterator;
    public Integer sectionIndex;

    public LoadSectionsContinuation(HomeViewModel outer,
                                    Continuation<? super LoadSectionsContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = outer;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit leaves label's lower bits, the resume point, unchanged;
        // loadSections is then re-entered with this same object rather than a new continuation.
        label |= 0x80000000;
        // Re-enter the suspend function with this continuation
        return HomeViewModel.loadSections(this.viewModel, this);
    }
}
