// Stands in for the AndroidInfraRed library's TransmitInfo (com.obd.infrared, not served).
package command;

public final class IrCommand {
    public final int frequency;
    public final int[] pattern;
    public final Object[] obsoletePattern;

    public IrCommand(int frequency, int[] pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
        this.obsoletePattern = null;
    }

    public IrCommand(int frequency, Object[] obsoletePattern) {
        this.frequency = frequency;
        this.pattern = null;
        this.obsoletePattern = obsoletePattern;
    }
}
