package internal;

/** Play Core's asset-module service interface under a renamed name. */
public interface ModuleService {
}
