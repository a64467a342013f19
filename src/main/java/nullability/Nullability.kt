/*
 * Three report levels with their lowercase text, and settings: a global level, a nullable
 * migration level and per-name levels.
 */
package nullability

/** kotlin-reflect's JSR-305 report levels and settings, under renamed names. */
enum class ReportLevel(@JvmField val description: String) {
    IGNORE("ignore"), WARN("warn"), STRICT("strict")
}

class NullabilityStatus(
    @JvmField val globalLevel: ReportLevel,
    @JvmField val migrationLevel: ReportLevel?,
    @JvmField val userDefinedLevels: Map<String, ReportLevel>
)
