/*
 * Unpacks a zipped theme from an input stream into an output directory as a coroutine body.
 * ZipFile needs a file, so the stream is first copied to a temporary file in a temp folder beside
 * the output directory. The output directory is then deleted, recreated and filled entry by entry,
 * with parent folders created as needed. Finally the temporary file and folder are removed and the
 * input stream is closed. An IOException at any step propagates as itself.
 */
package app.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.welbera.dataprovider.utils.ThemeExtensionsKt$processTheme$2", f = "ThemeExtensions.kt", l = {}, m = "invokeSuspend")
public final class ThemeExtractAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final InputStream input;
    public final File outDir;

    public ThemeExtractAction(File file, InputStream inputStream, Continuation<? super ThemeExtractAction> continuation) {
        super(2, (Continuation) continuation);
        this.outDir = file;
        this.input = inputStream;
    }

    @Override // kotlin.jvm.functions.Function2
    @Nullable
    public final Object invoke(CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        // Each call runs a fresh copy bound to the given continuation, sharing outDir and input.
        return ((ThemeExtractAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ThemeExtractAction(this.outDir, this.input, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The temp folder sits in outDir's parent; for example, outDir /a/themes/blue gives
            // the temporary file /a/themes/temp/tmp.qth.
            File file = new File(this.outDir.getParentFile(), "temp/");
            file.mkdirs();
            File file2 = new File(file, "tmp.qth");
            // A file left from an earlier run is replaced, so the copy starts from an empty file.
            if (file2.exists()) {
                file2.delete();
            }
            file2.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file2);
            kotlin.io.ByteStreamsKt.copyTo(this.input, outputStream, 8192);
            outputStream.close();
            // Old theme contents are removed entirely, so files absent from the new archive do not
            // survive.
            if (this.outDir.exists()) {
                kotlin.io.FilesKt.deleteRecursively(this.outDir);
            }
            this.outDir.mkdirs();
            ZipFile zipFile = new ZipFile(file2);
            File outDir = this.outDir;
            // The trailing separator makes the prefix check match whole directory names. With
            // outPath /a/blue/, the path /a/blue2/x fails the check; a prefix of /a/blue without
            // the separator would accept it.
            String outPath = outDir.getCanonicalPath() + File.separator;
            Enumeration enumeration = zipFile.entries();
            Iterator it = kotlin.sequences.SequencesKt.asSequence(kotlin.collections.CollectionsKt.iterator(enumeration)).iterator();
            while (it.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) it.next();
                // Each entry goes through DataUtilsKt.requireValid with the archive and a
                // per-entry message before anything is written for it.
                DataUtilsKt.requireValid(zipFile, "Writing " + zipEntry.getName() + " Now");
                // Canonical paths resolve ".." segments: an entry named ../x resolves to outDir's
                // parent and then fails the prefix check below.
                File file3 = new File(outDir, zipEntry.getName());
                // Entries that would land outside the output directory are skipped
                if (!file3.getCanonicalPath().startsWith(outPath)) {
                    continue;
                }
                File parentFile = file3.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // A directory entry writes nothing itself; folders come from the parent step above
                // when files inside them are written.
                if (!zipEntry.isDirectory()) {
                    file3.createNewFile();
                    FileOutputStream entryOutput = new FileOutputStream(file3);
                    kotlin.io.ByteStreamsKt.copyTo(zipFile.getInputStream(zipEntry), entryOutput, 8192);
                    entryOutput.close();
                }
            }
            file2.delete();
            // Deleting the temp folder succeeds only when nothing else is left in it.
            file.delete();
            this.input.close();
            return Unit.INSTANCE;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
