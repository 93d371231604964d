/*
 * A singleton predicate for sequence filtering: invoke takes an lc.f_2 and returns whether its b
 * field is null.
 */
package app.metadata;

/**
 * Matches annotations without a use-site target.
 */
public final class WithoutReceiverFilter extends xb.m_2 implements wb.l_2 {
    public static final WithoutReceiverFilter INSTANCE = new WithoutReceiverFilter();

    @Override
    public final Object invoke(Object o) {
        lc.f_2 annotation = (lc.f_2) o;
        return annotation.b == null;
    }

    public WithoutReceiverFilter() {
        super(1);
    }
}
