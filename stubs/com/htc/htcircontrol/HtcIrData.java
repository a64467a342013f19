// Stands in for the HTC IR SDK's HtcIrData (HTCIR.jar, not served): a carrier frequency and its
// pattern, sent to the HTC CIR service.
package com.htc.htcircontrol;

import java.io.Serializable;

public final class HtcIrData implements Serializable {
    public final int a;
    public final int[] b;

    public HtcIrData(int frequency, int[] pattern) {
        a = frequency;
        b = pattern;
    }
}
