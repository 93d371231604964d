package app.ui.theme;

import androidx.recyclerview.widget.RecyclerView;

import xb.m_2;

public final class RecycledPoolFactory extends m_2 implements wb.a_2 {
    public static final RecycledPoolFactory INSTANCE = new RecycledPoolFactory();
    public RecycledPoolFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new RecyclerView.s_2. Only the factory itself is shared.
        return new RecyclerView.s_2();
    }
}
