// Stand-in for the smarteist auto image slider's indicator animation type (the library is not served here).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
