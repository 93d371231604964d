// Stand-in for com.github.anastr:speedviewlib's TubeSpeedometer (the library is not served): the
// Gauge stand-in under the name the layouts and bindings use.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class TubeSpeedometer extends Gauge {
    public TubeSpeedometer(Context context) {
        super(context);
    }

    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
