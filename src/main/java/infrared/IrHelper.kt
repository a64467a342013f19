/*
 * Another name for InfraRedDetector; both denote the same type.
 */
package infrared

typealias IrHelper = InfraRedDetector
