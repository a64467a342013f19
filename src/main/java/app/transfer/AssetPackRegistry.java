package app.transfer;

/** Play Core's asset pack storage as the manager holds it (TimerTask's pack sync reads it; no members used here). */
public class AssetPackRegistry {
}
