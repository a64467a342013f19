package modules;

/** Play Core's split-install module installer under a renamed name. */
public interface ModuleInstaller {
}
