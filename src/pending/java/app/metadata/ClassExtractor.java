package app.metadata;

/**
 * Takes the annotation out of an annotation with its target.
 */
public final class ClassExtractor extends xb.m_2 implements wb.l_2 {
    public static final ClassExtractor INSTANCE = new ClassExtractor();

    @Override
    public final Object invoke(Object o) {
        lc.f_2 annotation = (lc.f_2) o;
        // Drops the target; from iterator() only untargeted entries reach here.
        return annotation.a;
    }

    public ClassExtractor() {
        super(1);
    }
}
