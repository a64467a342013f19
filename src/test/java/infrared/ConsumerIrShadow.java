package infrared;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no consumer_ir service: this one has an emitter and records the last transmit. */
@Implements(ConsumerIrManager.class)
public class ConsumerIrShadow {
    public static int frequency;
    public static int[] pattern;

    @Implementation protected void __constructor__(Context context) {}

    @Implementation protected boolean hasIrEmitter() { return true; }

    @Implementation protected void transmit(int carrierFrequency, int[] pattern) {
        frequency = carrierFrequency;
        ConsumerIrShadow.pattern = pattern;
    }
}
