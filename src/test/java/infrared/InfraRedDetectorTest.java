package infrared;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import holder.HolderWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfraRedDetectorTest {

    @Test
    public void noEmitterIsStateOne() {
        assertEquals(1, new InfraRedDetector(RuntimeEnvironment.getApplication()).detection);
    }

    @Test
    @Config(shadows = ConsumerIrShadow.class)
    public void emitterIsConfigured() {
        InfraRedDetector detector = new InfraRedDetector(RuntimeEnvironment.getApplication());
        assertEquals(HolderWrapper.ACTUAL, detector.detection);
        assertEquals(HolderWrapper.ACTUAL, HolderWrapper.configured);
    }
}
