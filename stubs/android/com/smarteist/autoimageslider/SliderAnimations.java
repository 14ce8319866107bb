// Stand-in for the smarteist auto image slider's page transformations (the library is not served here).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
