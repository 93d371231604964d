package androidx.activity;

import androidx.lifecycle.e0_2;

public interface l_2 extends e0_2 {
    OnBackPressedDispatcher c();
}
