/*
 * Builds an infrared helper from a context and this class's logger, runs its detection once in the
 * constructor, stores the result in detection and passes it back to configure.
 */
package infrared;

import android.content.Context;

import androidx.fragment.app.e_2;

import holder.HolderWrapper;
import app.log.Logger;

public final class InfraRedDetector {

    public final Logger logger = new Logger(InfraRedDetector.class.getSimpleName());
    public final HolderWrapper infraRed;

    public final int detection;
    public int lastDetection;

    public InfraRedDetector(Context context){
        infraRed = new HolderWrapper(context, logger);
        int w = infraRed.detect();
        e_2.s(w, "infraRed.detect()");
        this.detection = w;
        this.infraRed.configure(detection);
    }

}
